/*
 * A list item wrapping one RewardsViewModel.RewardUiModel, which is set and read through its
 * accessors; getViewType always returns 1.
 */
package unnamed;

/**
 * A reward or redemption row of the rewards list (view type 1; the header row is 0).
 */
public class RewardItem extends BaseListItem {

    private RewardsViewModel.RewardUiModel uiModel;

    public RewardsViewModel.RewardUiModel getUiModel() {
        return uiModel;
    }

    public void setUiModel(RewardsViewModel.RewardUiModel uiModel) {
        this.uiModel = uiModel;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
