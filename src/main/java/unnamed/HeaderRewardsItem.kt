/*
 * List item holding optional header rewards data, always view type 0.
 */
package unnamed

import com.jalroza.domain.models.HeaderRewards

class HeaderRewardsItem: BaseListItem() {
  var headerRewards: HeaderRewards? = null

  override val viewType: Int
    get() = 0
}
