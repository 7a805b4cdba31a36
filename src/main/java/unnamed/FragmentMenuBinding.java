package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentMenuBinding extends PlainLayoutBinding {

    protected MenuViewModel mVm;
    protected BasketViewModel mBasketViewModel;

    public FragmentMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setVm(MenuViewModel vm) {
        this.mVm = vm;
    }

    public MenuViewModel getVm() {
        return mVm;
    }

    public void setBasketViewModel(BasketViewModel basketViewModel) {
        this.mBasketViewModel = basketViewModel;
    }

    public BasketViewModel getBasketViewModel() {
        return mBasketViewModel;
    }
}
