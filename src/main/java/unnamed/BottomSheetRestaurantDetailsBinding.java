package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BottomSheetRestaurantDetailsBinding extends PlainLayoutBinding {

    protected StoreHoursViewModel mViewModel;
    protected MenuViewModel mMenuViewModel;

    public BottomSheetRestaurantDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setViewModel(StoreHoursViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public void setMenuViewModel(MenuViewModel menuViewModel) {
        this.mMenuViewModel = menuViewModel;
    }
}
