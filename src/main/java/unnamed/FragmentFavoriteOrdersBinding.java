package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentFavoriteOrdersBinding extends PlainLayoutBinding {

    protected FavoriteOrdersViewModel mFavoriteOrdersViewModel;
    protected BasketViewModel mBasketViewModel;

    public FragmentFavoriteOrdersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setFavoriteOrdersViewModel(FavoriteOrdersViewModel favoriteOrdersViewModel) {
        this.mFavoriteOrdersViewModel = favoriteOrdersViewModel;
    }

    public FavoriteOrdersViewModel getFavoriteOrdersViewModel() {
        return mFavoriteOrdersViewModel;
    }

    public void setBasketViewModel(BasketViewModel basketViewModel) {
        this.mBasketViewModel = basketViewModel;
    }

    public BasketViewModel getBasketViewModel() {
        return mBasketViewModel;
    }
}
