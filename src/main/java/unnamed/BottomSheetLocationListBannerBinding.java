/*
 * Holds the location row's views as final fields and lets generic data binding set its
 * StoreHoursViewModel by variable id. A generated subclass implements setViewModel and setHandler
 * and applies them to the views. That subclass passes every view in through the constructor, and
 * setVariable routes the one id it knows to setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The generated base of the bottom_sheet_location_list_banner binding (LocationRowBinding): its
 * views and its StoreHoursViewModel.
 */
public abstract class BottomSheetLocationListBannerBinding extends ViewDataBinding {

    public final Button btnSchedule;
    public final ViewPager2 hours;
    public final TabLayout hoursTabs;
    public final ImageButton favoriteButton;
    public final LinearLayout layoutRowLocationHeader;
    public final ConstraintLayout layoutRowLocationRestaurant;
    public final ConstraintLayout locationDetails;
    public final ImageView stateToggle;
    public final TextView restaurantCity;
    public final TextView phoneNumberText;
    public final TextView restaurantPhone;
    public final TextView restaurantStatus;
    public final TextView directionsText;
    public final TextView storeDistance;
    public final TextView storeDisplay;
    /**
     * Protected so the subclass's setViewModel can store the model here and its binding pass can
     * read it; nothing in this base reads it.
     */
    protected StoreHoursViewModel viewModel;

    /**
     * Views are assigned once and never replaced; localFieldCount is passed through to
     * ViewDataBinding.
     */
    protected BottomSheetLocationListBannerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Button btnSchedule,
            ViewPager2 hours,
            TabLayout hoursTabs,
            ImageButton favoriteButton,
            LinearLayout layoutRowLocationHeader,
            ConstraintLayout layoutRowLocationRestaurant,
            ConstraintLayout locationDetails,
            ImageView stateToggle,
            TextView restaurantCity,
            TextView phoneNumberText,
            TextView restaurantPhone,
            TextView restaurantStatus,
            TextView directionsText,
            TextView storeDistance,
            TextView storeDisplay) {
        super(bindingComponent, root, localFieldCount);
        this.btnSchedule = btnSchedule;
        this.hours = hours;
        this.hoursTabs = hoursTabs;
        this.favoriteButton = favoriteButton;
        this.layoutRowLocationHeader = layoutRowLocationHeader;
        this.layoutRowLocationRestaurant = layoutRowLocationRestaurant;
        this.locationDetails = locationDetails;
        this.stateToggle = stateToggle;
        this.restaurantCity = restaurantCity;
        this.phoneNumberText = phoneNumberText;
        this.restaurantPhone = restaurantPhone;
        this.restaurantStatus = restaurantStatus;
        this.directionsText = directionsText;
        this.storeDistance = storeDistance;
        this.storeDisplay = storeDisplay;
    }

    public abstract void setViewModel(StoreHoursViewModel viewModel);

    /**
     * setVariable never reaches this method, so a LocationViewModel handler is set only by calling
     * it directly.
     */
    public abstract void setHandler(LocationViewModel handler);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only this id is taken; other ids return false so generic binding code knows the variable
        // is not in this layout. A value of another type at this id throws ClassCastException.
        if (variableId == 5) {
            setViewModel((StoreHoursViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
