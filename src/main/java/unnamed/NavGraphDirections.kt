/*
 * Builds the NavDirections for the global terms and privacy actions. Both use one private data
 * class that pairs the action's resource id with a pageType, which reaches the destination in a
 * Bundle under the key "pageType".
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.beanstalkdata.tacocabanaordering.R

/**
 * The global actions of nav_graph that carry arguments.
 */
class NavGraphDirections private constructor() {

  private data class ActionGlobalPage(private val actionId: Int, val pageType: String) : NavDirections {
    override fun getActionId(): Int = actionId

    override fun getArguments(): Bundle = Bundle().apply { putString("pageType", pageType) }
  }

  companion object {
    fun actionGlobalTerms(pageType: String): NavDirections = ActionGlobalPage(R.id.action_global_terms, pageType)

    fun actionGlobalPrivacy(pageType: String): NavDirections = ActionGlobalPage(R.id.action_global_privacy, pageType)
  }
}
