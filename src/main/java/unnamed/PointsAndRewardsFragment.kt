/*
 * Shows rewards and points as two pages stacked in one frame, with tabs that switch which page is
 * visible. The balance feeds the reward dollars and the point total, and the purchase history
 * feeds both pages' rows. Each result is pushed into its view model first, and the views then read
 * the values back from it. Redeem taps go to RewardsViewModel, whose events either navigate to the
 * QR sheet or show a toast. Both service subscriptions are handed to addDisposable.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beanstalkdata.tacocabanaordering.R
import com.google.android.material.tabs.TabLayout
import org.koin.android.ext.android.inject

/**
 * The rewards screen: a rewards tab (RewardsViewModel: reward dollars, the rewards earned and past
 * activities, redeem) and a points tab (PointsHistoryViewModel: points, the visits that earned
 * them), from the member's balance and loyalty history. A push message's KEY=REWARDS_SCREEN lands here.
 */
class PointsAndRewardsFragment : BaseViewModelFragment() {

    /**
     * Both view models are scoped to this fragment, so they survive configuration changes along
     * with it.
     */
    private val rewardsViewModel: RewardsViewModel by viewModels()
    private val pointsViewModel: PointsHistoryViewModel by viewModels()
    private val balanceService: BalanceService by inject()
    private val historyService: PurchaseHistoryService by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_points_and_rewards, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the rewards model's base events are connected here; the points model's are not.
        connectBaseEvents(rewardsViewModel)
        val page = view.findViewById<FrameLayout>(R.id.points_rewards_page)
        // Both pages are inflated with the frame as parent for their layout parameters, then added
        // below, stacked in the same frame.
        val rewards = layoutInflater.inflate(R.layout.fragment_rewards, page, false)
        val points = layoutInflater.inflate(R.layout.fragment_points, page, false)
        page.addView(rewards)
        page.addView(points)
        view.findViewById<TabLayout>(R.id.points_rewards_tabs).apply {
            // Registered before the tabs are added, because adding the first tab selects it and
            // fires onTabSelected, which hides the points page. If the listener were added later,
            // both pages would stay visible until the first tap.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Positions follow the addTab order below: 0 is rewards and 1 is points.
                    rewards.isVisible = tab.position == 0
                    points.isVisible = tab.position == 1
                }
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
            addTab(newTab().setText(R.string.tab_rewards))
            addTab(newTab().setText(R.string.tab_points))
        }

        val rewardRows = TextRowsAdapter()
        rewards.findViewById<RecyclerView>(R.id.rewards_list).setRows(rewardRows)
        val pointRows = TextRowsAdapter()
        points.findViewById<RecyclerView>(R.id.points_list).setRows(pointRows)
        // A tap only asks the view model, which answers with one of the three events observed
        // next.
        rewards.findViewById<View>(R.id.rewards_redeem).setOnClickListener { rewardsViewModel.checkRedeemable() }
        rewardsViewModel.redeemEvent.observe(viewLifecycleOwner) { findNavController().navigate(R.id.qrCodeSheet) }
        rewardsViewModel.notEligibleEvent.observe(viewLifecycleOwner) { toast(R.string.not_eligible) }
        rewardsViewModel.unverifiedEvent.observe(viewLifecycleOwner) { toast(R.string.unverified) }

        // Only a success is acted on; any other status leaves the page as it was.
        addDisposable(balanceService.execute(BalanceService.BalanceRequest()).subscribe { status ->
            if (status is com.jalroza.domain.utils.Status.OnSuccess) {
                // A missing banked amount counts as zero.
                val dollars = status.value.balance.bankedCurrency ?: 0.0
                // Dollars are the truncated whole part, and cents are the rounded hundredths
                // padded to two digits; for example, 7.5 gives "7" and "50".
                rewardsViewModel.setRewardsAmount(dollars.toLong().toString(), String.format("%02d", Math.round(dollars * 100) % 100))
                // Runs after the amounts are set, so it sees the new balance.
                rewardsViewModel.updateCanRedeem()
                rewards.findViewById<TextView>(R.id.rewards_total).text = "$" + rewardsViewModel.rewardsDollars.get() + "." + rewardsViewModel.rewardsCents.get()
                pointsViewModel.setTotalPoints((status.value.balance.unbankedPoints?.toInt() ?: 0).toString())
                // Points are truncated to an integer, and missing points show as 0.
                points.findViewById<TextView>(R.id.points_total).text = getString(R.string.points_quantity, status.value.balance.unbankedPoints?.toInt() ?: 0)
            }
        })
        addDisposable(historyService.execute(PurchaseHistoryService.HistoryRequest()).subscribe { status ->
            if (status is com.jalroza.domain.utils.Status.OnSuccess) {
                // Loaded before rewardItems and historyEmpty are read.
                rewardsViewModel.loadPurchaseHistory(status.value.events)
                // Header rows show their title, and reward rows show the title, amount and date
                // separated by two spaces. Any other item shows as an empty line.
                rewardRows.rows = rewardsViewModel.rewardItems.map { item ->
                    when (item) {
                        is HeaderRewardsItem -> item.headerRewards?.title.orEmpty()
                        is RewardItem -> item.uiModel.let { "${it.title}  ${it.dollarsAmount}  ${it.date}" }
                        else -> ""
                    }
                }
                rewards.findViewById<View>(R.id.rewards_empty).isVisible = rewardsViewModel.historyEmpty.get()
                // Loaded before historyItems and emptyState are read.
                pointsViewModel.loadHistory(status.value.events)
                pointRows.rows = pointsViewModel.historyItems.map { item ->
                    (item as SelectedOptionItem).selectedOption!!.let { "${it.title}  ${it.dollarsAmount}  ${it.date}" }
                }
                points.findViewById<View>(R.id.points_empty).isVisible = pointsViewModel.emptyState.get()
            }
        })
    }

    private fun toast(text: Int) = Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()

    private fun RecyclerView.setRows(rows: TextRowsAdapter) {
        layoutManager = LinearLayoutManager(context)
        adapter = rows
    }

    /** One line of text a row. */
    private class TextRowsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Assigning rows redraws the whole list through notifyDataSetChanged.
         */
        var rows: List<String> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(0, 16, 0, 16) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = rows[position]
        }

        override fun getItemCount() = rows.size
    }
}
