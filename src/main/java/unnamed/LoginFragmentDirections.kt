/*
 * Builds navigation directions from the login screen to the terms-and-conditions screen, carrying
 * a policy type string in the argument bundle.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.beanstalkdata.tacocabanaordering.R

class LoginFragmentDirections private constructor() {
  companion object {
    fun actionLoginFragmentToTermsAndConditonsFragment(PolicyType: String): NavDirections =
        ActionLoginFragmentToTermsAndConditonsFragment(PolicyType)
  }

  private class ActionLoginFragmentToTermsAndConditonsFragment(
    private val PolicyType: String
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The key "PolicyType" is the name the destination must use to read this argument back.
      result.putString("PolicyType", this.PolicyType)
      return result
    }

    override fun getActionId(): Int = R.id.action_loginFragment_to_termsAndConditonsFragment

    /**
     * Two directions are equal only when they are the same class and carry the same policy type,
     * which matches hashCode below.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as ActionLoginFragmentToTermsAndConditonsFragment

      if (PolicyType != other.PolicyType) return false

      return true
    }

    override fun hashCode(): Int {
      return PolicyType.hashCode()
    }

    override fun toString(): String {
      return "ActionLoginFragmentToTermsAndConditonsFragment(PolicyType=" + PolicyType + ")"
    }
  }
}
