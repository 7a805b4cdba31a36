/*
 * Implements AccountService over the private SharedPreferences file named account, with one key
 * per value.
 */
package unnamed

import android.content.Context

/**
 * Keeps the session in SharedPreferences, so it outlives the process.
 */
class AccountServiceImpl(context: Context) : AccountService {

    private val prefs = context.getSharedPreferences("account", Context.MODE_PRIVATE)

    override fun getUserId(): String = prefs.getString("userId", null).orEmpty()

    override fun getAccessToken(): String = prefs.getString("accessToken", null).orEmpty()

    override fun getCardId(): String = prefs.getString("cardId", null).orEmpty()

    /**
     * Storing the token and removing the card happen in one edit, so readers never see the new
     * token with the old card. apply() updates memory at once and writes to disk later.
     */
    override fun saveToken(token: String) = prefs.edit().putString("accessToken", token).remove("cardId").apply()

    override fun saveUserId(userId: String) = prefs.edit().putString("userId", userId).apply()

    override fun saveCardId(cardId: String) = prefs.edit().putString("cardId", cardId).apply()
}
