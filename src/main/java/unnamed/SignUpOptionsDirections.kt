/*
 * Navigation action from sign-up options to the terms screen, carrying the policy type as its only
 * argument. The private constructor leaves the companion factory as the way to build it.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.beanstalkdata.tacocabanaordering.R

class SignUpOptionsDirections private constructor() {
  data class ActionSignUpOptionsFragmentToTermsAndConditonsFragment(
    val PolicyType: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_signUpOptionsFragment_to_termsAndConditonsFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // This key must match the argument name declared for the destination.
      result.putString("PolicyType", this.PolicyType)
      return result
    }
  }

  companion object {
    fun actionToTermsAndConditions(PolicyType: String): NavDirections =
        ActionSignUpOptionsFragmentToTermsAndConditonsFragment(PolicyType)
  }
}
