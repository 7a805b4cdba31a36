/*
 * Feeds tab fragments to a ViewPager2; the caller sets the page count.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabPagerAdapter(fragment: Fragment, private var count: Int) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int  = count

    /**
     * Position 0 gets FirstTabFragment; every other position, even beyond 1, gets
     * SecondTabFragment.
     */
    override fun createFragment(position: Int): BaseViewModelFragment =
        when(position){
            //Here we create our required
            // Fragment according to position
            0 -> FirstTabFragment()
            else -> SecondTabFragment()
        }
}
