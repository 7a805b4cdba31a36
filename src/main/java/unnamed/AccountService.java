/*
 * The session store's contract: use cases read getAccessToken() on each backend call, and
 * AccountServiceImpl keeps the values in SharedPreferences.
 */
package unnamed;

/**
 * The signed-in member's session: the user id and access token the backend gave, and the id of the
 * member's card (the user code of the profile). Each reads "" when none is stored; a new token drops
 * the card of the session before. Written in Java so that Kotlin callers
 * may read userId or call getUserId() alike.
 */
public interface AccountService {

    String getUserId();

    String getAccessToken();

    String getCardId();

    void saveToken(String token);

    void saveUserId(String userId);

    void saveCardId(String cardId);
}
