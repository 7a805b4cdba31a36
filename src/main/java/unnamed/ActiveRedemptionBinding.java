/*
 * Keeps the active-redemption screen in step with a HomeViewModel through data binding. Each
 * update method marks one dirty bit under the object lock. executeBindings later takes and clears
 * all the bits at once. It re-reads only the observables whose masks meet that snapshot,
 * re-registers them in their slots and pushes the values into the views. setViewModel and
 * invalidateAll add the bits 8192 and 16384, which every value mask includes, so either call
 * refreshes every view. Clicks on four views reach onClick through ClickHandler ids and are passed
 * on to the view model's event methods.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jalroza.domain.models.ActiveRedemption;
import com.jalroza.domain.models.OrderDetails;
import com.jalroza.ui.views.activeredemption.ActiveRedemptionView;

import java.time.OffsetDateTime;
import java.util.List;

/**
 * Binds a HomeViewModel to the active-redemption layout. Bits 1 through 2048 of dirtyFlags
 * belong to registration slots 0 to 11, 8192 marks a new view model and 16384 a full invalidate.
 * During a pass, 32768 and 65536 record whether there are active orders (false or true).
 */
public class ActiveRedemptionBinding extends BaseBinding implements ClickHandler.ClickHandlerListener {

    /**
     * Null is passed to mapBindings as the included-layouts argument, so no included layouts are
     * set up.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to indices 12 to 14 of the bindings
     * array. The bound views take indices 0 to 11.
     */
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    // One bit per observable that changed since the last binding pass
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    /**
     * Each of the four listeners is a ClickHandler with a fixed id. They are created once in the
     * constructor and attached only in a pass whose snapshot holds 16384.
     */
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener4;
    public final View.OnClickListener clickListener2;

    static {
        // The three-argument constructor casts index 12 to Guideline, 13 to ImageView and 14 to
        // Barrier.
        viewIdIndexMap.put(com.beanstalkdata.tacocabanaordering.R.id.title_guideline, 12);
        viewIdIndexMap.put(com.beanstalkdata.tacocabanaordering.R.id.papel_header, 13);
        viewIdIndexMap.put(com.beanstalkdata.tacocabanaordering.R.id.recents_barrier, 14);
    }

    public ActiveRedemptionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills an array of 15 views, and the other constructor takes
        // its fields from that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, viewIdIndexMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16384L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.updateDollarsVisible((ObservableBoolean)object, fieldId);
            case 1:
                return this.updateOrderListener((ObservableField)object, fieldId);
            case 2:
                return this.updateOrders((ObservableField)object, fieldId);
            case 3:
                return this.updateDollars((ObservableField)object, fieldId);
            case 4:
                return this.updateImageUrl((ObservableField)object, fieldId);
            case 5:
                return this.updateMealPeriod((ObservableField)object, fieldId);
            case 6:
                return this.updateHasActiveOrders((ObservableBoolean)object, fieldId);
            case 7:
                return this.updatePointsVisible((ObservableBoolean)object, fieldId);
            case 8:
                return this.updateRedemptionVisible((ObservableBoolean)object, fieldId);
            case 9:
                return this.updateRedemption((ObservableField)object, fieldId);
            case 10:
                return this.updatePoints((ObservableField)object, fieldId);
            case 11:
                return this.updateAmount((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8192L;
        }

        this.notifyPropertyChanged(55);
        super.requestRebind();
    }

    /**
     * Every update method has the same shape. Only fieldId 0, a change of the whole observable,
     * sets the slot's bit and returns true. Any other id returns false and leaves the flags alone.
     * Slot 9 sets 512, which makes the redemption header take a new redemption and expiry.
     */
    public final boolean updateRedemption(ObservableField<ActiveRedemption> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 sets 16, which the image mask 24592 tests before the background image is set on
     * iconView.
     */
    public final boolean updateImageUrl(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        HomeViewModel viewModel;
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.fireDismissEvent();
                }
                break;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.fireCouponEvent();
                }
                break;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.fireRefreshEvent();
                }
                break;
            case 4:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.fireRedeemEvent();
                }
        }

    }

    /**
     * Slot 6 sets 64. Its mask 26688 also covers the bag action, so this change can flip that
     * view.
     */
    public final boolean updateHasActiveOrders(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 sets 256, which only the redemption header's visibility check reads.
     */
    public final boolean updateRedemptionVisible(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 sets 128, which drives scanPayButton's visibility.
     */
    public final boolean updatePointsVisible(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 sets 1, which drives redeemButton's visibility.
     */
    public final boolean updateDollarsVisible(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 sets 2. It shares mask 24582 with the orders slot, so the listener and the orders are
     * always read together.
     */
    public final boolean updateOrderListener(ObservableField<OrderDetailsListener> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10 sets 1024, which rebuilds the points text on scanPayButton.
     */
    public final boolean updatePoints(ObservableField<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
                return true;
            }
        }
        return false;
    }

    public final boolean updateOrders(ObservableField<List<OrderDetails>> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 sets 8, which rebuilds the dollar text on redeemButton.
     */
    public final boolean updateDollars(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 sets 32, which resets orderButton's text from the meal period.
     */
    public final boolean updateMealPeriod(ObservableField<MealPeriod> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11 sets 2048. That bit feeds both the amount mask 26624 and the bag action mask 26688.
     */
    public final boolean updateAmount(ObservableField<Double> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        HomeViewModel viewModel = this.viewModel;
        Double amount = null;
        ObservableField<Double> amountField = null;
        String imageUrl;
        boolean hasActiveOrders;
        boolean redemptionVisible;
        String pointsText;
        boolean hasAmount;
        OrderDetailsListener orderListener;
        ActiveRedemption redemption;
        List<OrderDetails> orders;
        OffsetDateTime expiringAt;
        int statusTextRes;
        boolean dollarsVisible;
        String dollarsText;
        boolean noAmount;
        double amountValue;
        boolean pointsVisible;
        // 28671 is the twelve slot bits plus 8192 and 16384. When none of them is set, the else
        // branch keeps every value at its default and reads no observable.
        if ((28671L & dirty) != 0L) {
            if ((dirty & 24577L) != 0L) {
                ObservableBoolean dollarsVisibleField = viewModel != null ? viewModel.getCurrencyVisible() : null;
                // Reading the field and calling updateRegistration in the same step moves slot 0
                // onto the current model's observable. With a null model it is registered as null.
                this.updateRegistration(0, dollarsVisibleField);
                dollarsVisible = dollarsVisibleField != null ? dollarsVisibleField.get() : false;
            } else {
                dollarsVisible = false;
            }

            if ((dirty & 24582L) != 0L) {
                ObservableField<OrderDetailsListener> orderListenerField;
                ObservableField<List<OrderDetails>> ordersField;
                if (viewModel != null) {
                    orderListenerField = viewModel.getSelfState();
                    ordersField = viewModel.getActiveOrders();
                } else {
                    orderListenerField = null;
                    ordersField = null;
                }
                this.updateRegistration(1, orderListenerField);
                this.updateRegistration(2, ordersField);
                orderListener = orderListenerField != null ? orderListenerField.get() : null;
                orders = ordersField != null ? ordersField.get() : null;
            } else {
                orderListener = null;
                orders = null;
            }

            if ((dirty & 24584L) != 0L) {
                ObservableField<String> dollarsField = viewModel != null ? viewModel.getBankedCurrencyText() : null;
                this.updateRegistration(3, dollarsField);
                String dollars = dollarsField != null ? dollarsField.get() : null;
                // The format string is resolved from redeemButton's resources, the view that shows
                // the result.
                dollarsText = this.redeemButton.getResources().getString(com.beanstalkdata.tacocabanaordering.R.string.dollar_quantity, dollars);
            } else {
                dollarsText = null;
            }

            if ((dirty & 24592L) != 0L) {
                ObservableField<String> imageUrlField = viewModel != null ? viewModel.getOfferImageUrl() : null;
                this.updateRegistration(4, imageUrlField);
                imageUrl = imageUrlField != null ? imageUrlField.get() : null;
            } else {
                imageUrl = null;
            }

            if ((dirty & 24608L) != 0L) {
                ObservableField<MealPeriod> statusField = viewModel != null ? viewModel.getMealPeriod() : null;
                this.updateRegistration(5, statusField);
                MealPeriod mealPeriod = statusField != null ? statusField.get() : null;
                // 0 stands for no meal period and later makes orderButton's text clear.
                statusTextRes = mealPeriod != null ? mealPeriod.getTextRes() : 0;
            } else {
                statusTextRes = 0;
            }

            // 26688 includes the amount bit 2048, because the bag action's visibility combines
            // the active-orders flag with the amount.
            long hasActiveOrdersDirty = dirty & 26688L;
            if (hasActiveOrdersDirty != 0L) {
                ObservableBoolean hasActiveOrdersField = viewModel != null ? viewModel.getHasActiveOrders() : null;
                this.updateRegistration(6, hasActiveOrdersField);
                hasActiveOrders = hasActiveOrdersField != null ? hasActiveOrdersField.get() : false;
                // Store the active-orders flag in dirty as 65536 for true or 32768 for false, so
                // the checks after this block can read it.
                if (hasActiveOrdersDirty != 0L) {
                    if (hasActiveOrders) {
                        dirty |= 65536L;
                    } else {
                        dirty |= 32768L;
                    }
                }
            } else {
                hasActiveOrders = false;
            }

            if ((dirty & 24704L) != 0L) {
                ObservableBoolean pointsVisibleField = viewModel != null ? viewModel.getPointsVisible() : null;
                this.updateRegistration(7, pointsVisibleField);
                pointsVisible = pointsVisibleField != null ? pointsVisibleField.get() : false;
            } else {
                pointsVisible = false;
            }

            if ((dirty & 24832L) != 0L) {
                ObservableBoolean redemptionVisibleField = viewModel != null ? viewModel.getHasRedemptionChanged() : null;
                this.updateRegistration(8, redemptionVisibleField);
                redemptionVisible = redemptionVisibleField != null ? redemptionVisibleField.get() : false;
            } else {
                redemptionVisible = false;
            }

            if ((dirty & 25088L) != 0L) {
                ObservableField<ActiveRedemption> redemptionField = viewModel != null ? viewModel.getActiveRedemption() : null;
                this.updateRegistration(9, redemptionField);
                redemption = redemptionField != null ? redemptionField.get() : null;
                // expiringAt comes from the same redemption object, so the header's two setters
                // always agree.
                expiringAt = redemption != null ? redemption.getExpiringAt() : null;
            } else {
                redemption = null;
                expiringAt = null;
            }

            if ((dirty & 25600L) != 0L) {
                ObservableField<Integer> pointsField = viewModel != null ? viewModel.getUnbankedPoints() : null;
                this.updateRegistration(10, pointsField);
                Integer points = pointsField != null ? pointsField.get() : null;
                pointsText = this.scanPayButton.getResources().getString(com.beanstalkdata.tacocabanaordering.R.string.points_quantity, points);
            } else {
                pointsText = null;
            }

            if ((dirty & 26624L) != 0L) {
                if (viewModel != null) {
                    amountField = viewModel.getBasketTotal();
                } else {
                    amountField = null;
                }
                this.updateRegistration(11, amountField);
                if (amountField != null) {
                    amount = amountField.get();
                }
                // safeUnbox turns a null total into 0.0. A total of 12.5 gives hasAmount true and
                // noAmount false. A null or 0.0 total gives the reverse.
                amountValue = ViewDataBinding.safeUnbox(amount);
                hasAmount = amountValue > 0.0;
                noAmount = amountValue <= 0.0;
            } else {
                hasAmount = false;
                noAmount = false;
                amountValue = 0.0;
                amount = null;
            }
        } else {
            dollarsVisible = false;
            hasActiveOrders = false;
            redemptionVisible = false;
            pointsVisible = false;
            hasAmount = false;
            statusTextRes = 0;
            noAmount = false;
            amountValue = 0.0;
            pointsText = null;
            orderListener = null;
            redemption = null;
            expiringAt = null;
            orders = null;
            imageUrl = null;
            dollarsText = null;
            amount = null;
        }

        // With active orders, the bag action also depends on the amount
        if ((dirty & 65536L) != 0L) {
            // If only the active-orders flag changed, the amount block was skipped and noAmount is
            // still false. Reading the amount again here fixes that. For example, with an amount of
            // 0.0 and the flag turning true, noAmount becomes true.
            ObservableField<Double> activeOrdersAmountField = viewModel != null ? viewModel.getBasketTotal() : amountField;
            // Re-registering slot 11 here keeps the basket total observed in a pass where the
            // amount block was skipped.
            this.updateRegistration(11, activeOrdersAmountField);
            amountValue = ViewDataBinding.safeUnbox(activeOrdersAmountField != null ? activeOrdersAmountField.get() : amount);
            noAmount = amountValue <= 0.0;
        }

        // This is the same mask as the active-orders block, so the bag action is recomputed
        // whenever the flag, the total, the model or an invalidate changes.
        long bagActionDirty = dirty & 26688L;
        // This parses as (flag set && hasActiveOrders) ? noAmount : false. The bag action shows only
        // with active orders and an amount of zero or less.
        boolean showBagAction = bagActionDirty != 0L && hasActiveOrders ? noAmount : false;
        if ((dirty & 24832L) != 0L) {
            VisibilityAdapter.setVisible(this.redemptionHeader, redemptionVisible);
        }

        // Listeners are set only when 16384 is present, as after the constructor's invalidateAll.
        // A new view model needs no new listeners because onClick reads this.viewModel at click
        // time.
        if ((dirty & 16384L) != 0L) {
            this.redemptionHeader.setOnClickListener(this.clickListener4);
            this.bag.setOnClickListener(this.clickListener1);
            this.addPointsButton.setOnClickListener(this.clickListener2);
            this.bagAction.setOnClickListener(this.clickListener3);
        }

        if ((dirty & 25088L) != 0L) {
            this.redemptionHeader.setRedemption(redemption);
            this.redemptionHeader.setExpiringAt(expiringAt);
        }

        if ((26624L & dirty) != 0L) {
            // Bag gets hasAmount while addPointsButton and both dividers get noAmount, so the two
            // groups always receive opposite values in this block.
            AmountAdapter.setAmount(this.bag, amountValue);
            VisibilityAdapter.setVisible(this.bag, hasAmount);
            VisibilityAdapter.setVisible(this.addPointsButton, noAmount);
            VisibilityAdapter.setVisible(this.divider, noAmount);
            VisibilityAdapter.setVisible(this.divider2, noAmount);
        }

        if (bagActionDirty != 0L) {
            VisibilityAdapter.setVisible(this.bagAction, showBagAction);
        }

        if ((dirty & 24592L) != 0L) {
            HomeBindingsKt.setBackgroundImageUrl(this.iconView, imageUrl);
        }

        if ((dirty & 24582L) != 0L) {
            // Both values are null when there is no view model, and setCurrentOrders receives them
            // together.
            HomeBindingsKt.setCurrentOrders(this.recentOrders, orders, orderListener);
        }

        if ((25600L & dirty) != 0L) {
            TextViewBindingAdapter.setText(this.scanPayButton, pointsText);
        }

        if ((24704L & dirty) != 0L) {
            VisibilityAdapter.setInvisibleUnless(this.scanPayButton, pointsVisible);
        }

        if ((dirty & 24584L) != 0L) {
            TextViewBindingAdapter.setText(this.redeemButton, dollarsText);
        }

        if ((dirty & 24577L) != 0L) {
            VisibilityAdapter.setInvisibleUnless(this.redeemButton, dollarsVisible);
        }

        if ((dirty & 24608L) != 0L) {
            // A resource id of 0 clears the text instead of being passed to setText(int).
            if (statusTextRes != 0) this.orderButton.setText(statusTextRes); else this.orderButton.setText(null);
        }

    }

    public ActiveRedemptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of registration slots and matches cases 0 to 11 in onFieldChange. The
        // array indices fix which view each base-class field holds.
        super(bindingComponent, root, 12, (ActiveRedemptionView)bindings[11], (Button)bindings[5], (Button)bindings[7], (Button)bindings[8], (View)bindings[6], (View)bindings[10], (ImageView)bindings[13], (RecyclerView)bindings[9], (Barrier)bindings[14], (Guideline)bindings[12], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[4]);
        // Clears the tags that mapBindings used to find each view.
        this.redemptionHeader.setTag(null);
        this.bag.setTag(null);
        this.addPointsButton.setTag(null);
        this.bagAction.setTag(null);
        this.divider.setTag(null);
        this.divider2.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView)bindings[1];
        this.iconView.setTag(null);
        this.recentOrders.setTag(null);
        this.scanPayButton.setTag(null);
        this.redeemButton.setTag(null);
        this.orderButton.setTag(null);
        this.setRootTag(root);
        // Ids 1 to 4 must match the cases in onClick.
        this.clickListener3 = new ClickHandler(this, 3);
        this.clickListener1 = new ClickHandler(this, 1);
        this.clickListener4 = new ClickHandler(this, 4);
        this.clickListener2 = new ClickHandler(this, 2);
        // Called last, so the first pass runs with every field, listener and view already in
        // place.
        this.invalidateAll();
    }
}
