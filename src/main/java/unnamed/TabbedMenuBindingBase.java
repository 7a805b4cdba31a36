/*
 * Holds the views and view models of one layout binding; a subclass supplies the three setters and
 * the binding logic. Data binding passes variables in by id through setVariable, which routes each
 * id to its setter. The constructor links the included details binding to this one.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

/**
 * The generated base of the fragment_location binding (TabbedMenuBinding): its views, the included
 * restaurant-details binding and its three view models.
 */
public abstract class TabbedMenuBindingBase extends ViewDataBinding {

    public final Button actionButton;
    public final ConstraintLayout constraintLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final View divider;
    public final BottomSheetRestaurantDetailsBinding detailsBinding;
    public final SearchView searchView;
    public final TabLayout tabLayout;
    public final TabItem tabList;
    public final TabItem tabMap;
    public final ViewPager2 viewPager;
    /**
     * The three view models stay null until their setters run.
     */
    protected StoreHoursViewModel viewModel;
    protected MenuViewModel menuViewModel;
    protected DetailsViewModel detailsViewModel;

    /**
     * Every view arrives already found in the inflated layout. localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected TabbedMenuBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Button actionButton,
            ConstraintLayout constraintLayout,
            CoordinatorLayout coordinatorLayout,
            View divider,
            BottomSheetRestaurantDetailsBinding detailsBinding,
            SearchView searchView,
            TabLayout tabLayout,
            TabItem tabList,
            TabItem tabMap,
            ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.constraintLayout = constraintLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.divider = divider;
        this.detailsBinding = detailsBinding;
        // Makes this binding the container of the included one, so rebind requests from the
        // included binding go through this one.
        setContainedBinding(this.detailsBinding);
        this.searchView = searchView;
        this.tabLayout = tabLayout;
        this.tabList = tabList;
        this.tabMap = tabMap;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(StoreHoursViewModel viewModel);

    public abstract void setMenuViewModel(MenuViewModel menuViewModel);

    public abstract void setDetailsViewModel(DetailsViewModel detailsViewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 27, 29 and 55 select the three setters. A value of the wrong class throws
        // ClassCastException, while null passes the cast.
        if (variableId == 27) {
            setViewModel((StoreHoursViewModel) variable);
        } else if (variableId == 29) {
            setMenuViewModel((MenuViewModel) variable);
        } else if (variableId == 55) {
            setDetailsViewModel((DetailsViewModel) variable);
        } else {
            // Any other id is refused with false and leaves the binding unchanged.
            return false;
        }
        return true;
    }
}
