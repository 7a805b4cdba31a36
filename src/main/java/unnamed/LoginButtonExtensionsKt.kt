/*
 * Wires a Facebook LoginButton to the app's FacebookLoginListener. It forces web-only login and
 * registers a callback with the given CallbackManager that forwards cancel, error and success to
 * the listener unchanged. The CallbackManager must still receive the activity results for any of
 * these to fire.
 */
@file:JvmName("LoginButtonExtensionsKt")

package unnamed

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton

fun LoginButton.registerCallback(callbackManager: CallbackManager, listener: FacebookLoginListener) {
    this.loginBehavior = LoginBehavior.WEB_ONLY
    this.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
        override fun onCancel() {
            listener.onCancel()
        }

        override fun onError(error: FacebookException?) {
            listener.onError(error)
        }

        override fun onSuccess(result: LoginResult?) {
            listener.onSuccess(result)
        }
    })
}
