/*
 * Binds an order confirmation screen: it watches observables on a presenter and a cart view model,
 * records which ones changed as bits in mDirtyFlags, and in executeBindings rereads only the
 * values behind set bits and writes them to the views and the included rewards layout. Each
 * observable is registered under a numbered slot, and onFieldChange turns a change in slot n into
 * dirty bit 1 << n, while setViewModel, setPresenter and invalidateAll set bits 0x20000, 0x80000
 * and 0x100000. executeBindings takes and clears the flags under the lock, derives extra bits for
 * this pass only, such as past versus current order and whether order details exist, then applies
 * the view updates. Button taps come back through five ClickHandler callbacks into onClick, which
 * forwards them to the presenter.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.beanstalkdata.tacocabanaordering.R;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jalroza.domain.models.OrderDetails;
import com.jalroza.domain.models.Vehicle;
import com.jalroza.ui.common.SummaryView;

/**
 * The view fields set through super, and the mViewModel and mPresenter fields, belong to
 * FragmentCheckoutConfirmationBinding. As a ClickHandler listener this class receives the taps
 * from the five callback fields below.
 */
public class OrderConfirmationBinding extends FragmentCheckoutConfirmationBinding implements ClickHandler.ClickHandlerListener {

    /**
     * Describes the included rewards layout so mapBindings can create its binding while it walks
     * the view tree.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no bound expressions to fixed slots (30 and 32 to 41), so
     * mapBindings still places them in the bindings array for the constructor to cast.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ScrollView mboundView0;
    /**
     * Bits 0 to 16 mirror observable slots 0 to 16, 0x20000 means a new view model, 0x80000 a new
     * presenter and 0x100000 a full rebind. All reads and writes happen under synchronized (this).
     * The starting value of -1 only lasts until the constructor calls invalidateAll, which
     * replaces it with 0x100000.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each callback wraps this binding and an id. The id picks the case in onClick: 1 call vendor,
     * 2 done, 3 save to favourites, 4 reorder, 5 order help.
     */
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback5;

    static {
        // The size 42 must match the count passed to mapBindings, because slots up to 41 are cast
        // in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        // The rewards_join_message layout sits inside the view in slot 1, and its binding takes
        // slot 31, which the constructor passes on as includeRewardsJoin.
        sIncludes.setIncludes(1, new String[]{"rewards_join_message"}, new int[]{31}, new int[]{R.layout.rewards_join_message});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.need_help_message, 30);
        sViewsWithIds.put(R.id.iv_order_conf, 32);
        sViewsWithIds.put(R.id.curbsideHeader, 33);
        sViewsWithIds.put(R.id.curbsideMessage, 34);
        sViewsWithIds.put(R.id.v_divider_1, 35);
        sViewsWithIds.put(R.id.v_divider_2, 36);
        sViewsWithIds.put(R.id.order_details_header, 37);
        sViewsWithIds.put(R.id.summary_header_label, 38);
        sViewsWithIds.put(R.id.totalDots, 39);
        sViewsWithIds.put(R.id.totalLabel, 40);
        sViewsWithIds.put(R.id.v_divider, 41);
    }

    public OrderConfirmationBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and fills a 42-entry array with the tagged views,
        // the included binding and the views listed in sViewsWithIds, then hands it to the main
        // constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 42, sIncludes, sViewsWithIds));
    }

    public OrderConfirmationBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 17 is the number of observable slots this binding tracks; local field ids 0 to 16 in
        // onFieldChange and updateRegistration index those slots. Each bindings index is the
        // binding slot of that view, so reordering these arguments rebinds the wrong views.
        super(bindingComponent, view, 17, (Button) bindings[28], (Button) bindings[27], (Button) bindings[29], (Button) bindings[8], (TextView) bindings[3], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[23], (TextView) bindings[33], (ConstraintLayout) bindings[7], (TextView) bindings[34], (TextView) bindings[6], (Button) bindings[9], (ImageView) bindings[32], (RewardsJoinMessageBinding) bindings[31], (View) bindings[30], (TextView) bindings[37], (RecyclerView) bindings[26], (RecyclerView) bindings[21], (TextView) bindings[38], (SummaryView) bindings[22], (TextView) bindings[14], (TextView) bindings[24], (TextView) bindings[39], (TextView) bindings[40], (TextView) bindings[13], (TextView) bindings[10], (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[25], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[20], (TextView) bindings[19], (TextView) bindings[15], (View) bindings[41], (View) bindings[35], (View) bindings[36], (View) bindings[18]);
        // Each bound view's tag is reset to null after the view has been placed in its slot. The
        // root tag is then set to this binding.
        this.reorderButton.setTag(null);
        this.saveToFavsButton.setTag(null);
        this.orderHelpButton.setTag(null);
        this.callVendorButton.setTag(null);
        this.statusText.setTag(null);
        this.changeConstraintLayout.setTag(null);
        this.curbsideMessageView.setTag(null);
        this.curbsideLayout.setTag(null);
        this.headerLabel.setTag(null);
        this.doneButton.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.stepsRecyclerView.setTag(null);
        this.itemsRecyclerView.setTag(null);
        this.summaryView.setTag(null);
        this.deliverByText.setTag(null);
        this.discountText.setTag(null);
        this.placeLabel.setTag(null);
        this.deliveryModeText.setTag(null);
        this.messageText.setTag(null);
        this.vendorPhoneText.setTag(null);
        this.orderNumberText.setTag(null);
        this.placedText.setTag(null);
        this.orderInfoText.setTag(null);
        this.vendorAddressText.setTag(null);
        this.addressText.setTag(null);
        this.dispatchAddressText.setTag(null);
        this.vehicleText.setTag(null);
        this.vehicleLabel.setTag(null);
        this.vendorLabel.setTag(null);
        this.vendorDivider.setTag(null);
        // Links this binding to its root view so the data binding library can find it from the
        // view later.
        setRootTag(view);
        // The ids given here must stay in step with the cases in onClick. The listeners are
        // attached only in the 0x100000 block of executeBindings.
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback4 = new ClickHandler(this, 4);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback5 = new ClickHandler(this, 5);
        // Sets the full-rebind bit so the first executeBindings pass reads every value and writes
        // every view.
        invalidateAll();
    }

    @Override
    public void setHandler(ConfirmationHandler handler) {}

    @Override
    public boolean hasPendingBindings() {
        // The lock is shared with the onChange handlers, the setters and executeBindings, so the
        // check never sees a half-updated flag word.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A change still pending in the included rewards binding also counts, because
        // executeBindings runs that binding at its end.
        if (this.includeRewardsJoin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x100000 is part of every mask that executeBindings
            // tests against the stored flags, so any other bits set before would be covered
            // anyway.
            this.mDirtyFlags = 1048576L;
        }
        // The included binding is invalidated too, so its own views are rewritten. requestRebind
        // then schedules executeBindings.
        this.includeRewardsJoin.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot id is the one passed to updateRegistration in executeBindings. Each case hands
        // on to a handler that sets bit 1 << slot, for example slot 5 (vendor address) sets 32. An
        // unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeCurbsideLayout((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeCurbsideVehicle((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeVendorPhone((ObservableField) object, fieldId);
            case 3:
                return onChangeIsChangeVisible((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeOrderDetails((ObservableField) object, fieldId);
            case 5:
                return onChangeAddress((ObservableField) object, fieldId);
            case 6:
                return onChangeIsConfirmed((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeBasket((ObservableField) object, fieldId);
            case 8:
                return onChangeIsSummaryVisible((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeItems((ObservableList) object, fieldId);
            case 10:
                return onChangeIncludeRewardsJoin((RewardsJoinMessageBinding) object, fieldId);
            case 11:
                return onChangeSteps((ObservableList) object, fieldId);
            case 12:
                return onChangeIsPastOrder((ObservableBoolean) object, fieldId);
            case 13:
                return onChangeIsConfirmedForSave((ObservableBoolean) object, fieldId);
            case 14:
                return onChangeMessage((ObservableField) object, fieldId);
            case 15:
                return onChangeIsCurbsideMessageVisible((ObservableBoolean) object, fieldId);
            case 16:
                return onChangeVehicle((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each onChange handler follows one pattern. Only fieldId 0, the id the observable types
     * report for a whole-value change, marks the slot's bit; any other id returns false and leaves
     * the flags alone. Returning true lets the library schedule a rebind.
     */
    public final boolean onChangeCurbsideLayout(ObservableBoolean isCurbside, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeCurbsideVehicle(ObservableBoolean isCurbside, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeVendorPhone(ObservableField<String> vendorPhone, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeIsChangeVisible(ObservableBoolean isChangeVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeOrderDetails(ObservableField<OrderDetails> orderDetails, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    public final boolean onChangeAddress(ObservableField<String> address, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    public final boolean onChangeIsConfirmed(ObservableBoolean isConfirmed, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    public final boolean onChangeBasket(ObservableField<BasketUiModel> basket, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    public final boolean onChangeIsSummaryVisible(ObservableBoolean isSummaryVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Any change to the items list, whether items are added, removed or replaced, sets bit 512,
     * and setItems then runs again with the whole list.
     */
    public final boolean onChangeItems(ObservableList<OrderItem> items, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Bit 1024 appears in none of the masks that executeBindings tests. On its own it only leads
     * to a pass whose one effect is the executeBindingsOn call for the included binding at the
     * end.
     */
    public final boolean onChangeIncludeRewardsJoin(RewardsJoinMessageBinding includeRewardsJoin, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    public final boolean onChangeSteps(ObservableList<CheckoutConfirmationViewModel.PaymentInfoUI> steps, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    public final boolean onChangeIsPastOrder(ObservableBoolean isPastOrder, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    public final boolean onChangeIsConfirmedForSave(ObservableBoolean isConfirmed, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    public final boolean onChangeMessage(ObservableField<String> message, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        return true;
    }

    public final boolean onChangeIsCurbsideMessageVisible(ObservableBoolean isCurbsideMessageVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        return true;
    }

    public final boolean onChangeVehicle(ObservableField<Vehicle> vehicle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        return true;
    }

    @Override
    public void setViewModel(CartViewModel viewModel) {
        // Bit 0x20000 is part of the basket masks (0x120000 and 0x1a1010), so a new view model
        // rereads the basket total, discount, basket info and place label.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 131072;
        }
        // Reports the change to property listeners under id 9 before a rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setPresenter(CheckoutConfirmationViewModel presenter) {
        // Bit 0x80000 is part of every presenter mask, so a new presenter makes the next pass
        // fetch and re-register every presenter observable and hand the presenter to the included
        // rewards binding.
        this.mPresenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 524288;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock. A change that arrives during the
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both references are copied once, so the whole pass uses the same view model and
        // presenter even if a setter runs meanwhile.
        CartViewModel viewModel = this.mViewModel;
        CheckoutConfirmationViewModel presenter = this.mPresenter;
        BasketUiModel viewModelBasket;
        double basketTotal;
        BasketInfo basketInfo;
        boolean hasDiscount;
        BehaviorRelay<BasketUiModel> basketData;
        // 0x1a1010 combines full rebind, new presenter, new view model, isPastOrder (slot 12) and
        // order details (slot 4). These are the inputs of the place label, which needs the view
        // model's basket info.
        if ((dirtyFlags & 0x1a1010L) != 0L) {
            if (viewModel != null) {
                basketData = viewModel.getBasketRelay();
            } else {
                basketData = null;
            }
            if (basketData != null) {
                // The relay's latest value is read but the relay is never registered. A new basket
                // it emits shows only after setViewModel or invalidateAll.
                viewModelBasket = basketData.getValue();
            } else {
                viewModelBasket = null;
            }
            // 0x120000 is only full rebind or new view model, so total and discount come from the
            // view model's basket and are not tied to presenter changes.
            if ((dirtyFlags & 0x120000L) != 0L) {
                Boolean discount;
                Double total;
                if (viewModelBasket != null) {
                    discount = viewModelBasket.hasDiscount();
                    total = viewModelBasket.getTotal();
                } else {
                    discount = null;
                    total = null;
                }
                // safeUnbox turns a missing basket into false and 0.0, so the summary shows a zero
                // total without a discount.
                hasDiscount = ViewDataBinding.safeUnbox(discount);
                basketTotal = ViewDataBinding.safeUnbox(total);
            } else {
                hasDiscount = false;
                basketTotal = 0.0;
            }
            if (viewModelBasket != null) {
                // Basket info always comes from the view model's basket, even for past orders, and
                // feeds setPlaceLabel.
                basketInfo = viewModelBasket.getBasketInfo();
            } else {
                basketInfo = null;
            }
        } else {
            hasDiscount = false;
            basketData = null;
            viewModelBasket = null;
            basketTotal = 0.0;
            basketInfo = null;
        }
        ObservableBoolean summaryVisibleObservable;
        boolean isPastOrder;
        ObservableField<OrderDetails> orderDetailsObservable;
        int summaryVisibility;
        int saveToFavsVisibility;
        String vendorPhone;
        boolean hasOrderDetails;
        String address;
        Vehicle vehicle;
        String message;
        OrderDetails orderDetails;
        OrderDetails.OrderMode orderMode;
        ItemSelection.Selection itemSelection;
        boolean summaryVisible;
        ObservableList<OrderItem> items;
        ObservableList<CheckoutConfirmationViewModel.PaymentInfoUI> steps;
        boolean curbsideLayoutVisible;
        boolean curbsideMessageVisible;
        boolean changeVisible;
        boolean vendorInfoVisible;
        boolean vehicleVisible;
        // 0x1bfbff covers slots 0 to 16 except slot 10, plus the view model, presenter and
        // full-rebind bits. If none of them is set, the else branch leaves all presenter values at
        // their defaults.
        if ((dirtyFlags & 0x1bfbffL) != 0L) {
            // For example, a curbside change reported in slot 0 sets bit 1. 0x180001 then matches,
            // and this block alone rereads the flag; the view write under the same mask updates
            // curbsideLayout.
            if ((dirtyFlags & 0x180001L) != 0L) {
                ObservableBoolean curbside;
                if (presenter != null) {
                    curbside = presenter.getCurbsideMode();
                } else {
                    curbside = null;
                }
                // presenter.getCurbsideMode() is registered twice, under slots 0 and 1. A single change
                // therefore marks both the curbside layout (bit 1) and the vehicle views (bit 2)
                // dirty.
                updateRegistration(0, curbside);
                if (curbside != null) {
                    curbsideLayoutVisible = curbside.get();
                } else {
                    curbsideLayoutVisible = false;
                }
            } else {
                curbsideLayoutVisible = false;
            }
            if ((dirtyFlags & 0x180002L) != 0L) {
                ObservableBoolean curbside;
                if (presenter != null) {
                    curbside = presenter.getCurbsideMode();
                } else {
                    curbside = null;
                }
                updateRegistration(1, curbside);
                if (curbside != null) {
                    vehicleVisible = curbside.get();
                } else {
                    vehicleVisible = false;
                }
            } else {
                vehicleVisible = false;
            }
            if ((dirtyFlags & 0x180004L) != 0L) {
                ObservableField<String> vendorPhoneField;
                if (presenter != null) {
                    vendorPhoneField = presenter.getVendorPhone();
                } else {
                    vendorPhoneField = null;
                }
                // Registering slot 2 again each time replaces whatever observable slot 2 watched
                // before. A new presenter's vendor phone is then what sets bit 4.
                updateRegistration(2, vendorPhoneField);
                if (vendorPhoneField != null) {
                    vendorPhone = vendorPhoneField.get();
                } else {
                    vendorPhone = null;
                }
            } else {
                vendorPhone = null;
            }
            if ((dirtyFlags & 0x180008L) != 0L) {
                ObservableBoolean changeVisibleField;
                if (presenter != null) {
                    // getCurbsideMode() is also read here under slot 3, and again under slot 15
                    // for the curbside message. One curbside change therefore marks bits 1, 2, 8
                    // and 32768 together.
                    changeVisibleField = presenter.getCurbsideMode();
                } else {
                    changeVisibleField = null;
                }
                updateRegistration(3, changeVisibleField);
                if (changeVisibleField != null) {
                    changeVisible = changeVisibleField.get();
                } else {
                    changeVisible = false;
                }
            } else {
                changeVisible = false;
            }
            // 0x180010 means order details changed, or the presenter was set, or there is a full
            // rebind. The text block later in this method uses the same mask.
            long detailsDirty = dirtyFlags & 0x180010L;
            if (detailsDirty != 0L) {
                if (presenter != null) {
                    orderDetailsObservable = presenter.getOrderDetails();
                } else {
                    orderDetailsObservable = null;
                }
                updateRegistration(4, orderDetailsObservable);
                if (orderDetailsObservable != null) {
                    orderDetails = orderDetailsObservable.get();
                } else {
                    orderDetails = null;
                }
                if (orderDetails != null) {
                    orderMode = orderDetails.getMode();
                } else {
                    orderMode = null;
                }
                // hasOrderDetails decides whether the detail texts show real values or the empty
                // string resource.
                hasOrderDetails = orderDetails != null;
                if (detailsDirty != 0L) {
                    // mark which detail strings have to be read below
                    if (hasOrderDetails) {
                        // These bits exist only for this pass and pick which detail strings are
                        // read. With details, the four real values are read under the mask
                        // 0x1411400000 below. Without them, the partner bits (0x200000 etc.) are
                        // set and the empty string resource is used instead where the texts are
                        // built.
                        dirtyFlags = dirtyFlags | 0x400000L | 0x10000000L | 0x400000000L | 0x1000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200000L | 0x8000000L | 0x200000000L | 0x800000000L;
                    }
                }
            } else {
                orderDetailsObservable = null;
                orderDetails = null;
                orderMode = null;
                hasOrderDetails = false;
            }
            if ((dirtyFlags & 0x180020L) != 0L) {
                ObservableField<String> addressField;
                if (presenter != null) {
                    addressField = presenter.getVendorAddress();
                } else {
                    addressField = null;
                }
                updateRegistration(5, addressField);
                if (addressField != null) {
                    address = addressField.get();
                } else {
                    address = null;
                }
            } else {
                address = null;
            }
            // Only the items list is registered. itemSelection is read as a plain value, so it is
            // picked up again only when the items, the presenter or the whole binding is dirty.
            if ((dirtyFlags & 0x180200L) != 0L) {
                if (presenter != null) {
                    itemSelection = presenter.getProductListener();
                    items = presenter.getCartItems();
                } else {
                    items = null;
                    itemSelection = null;
                }
                updateRegistration(9, items);
            } else {
                items = null;
                itemSelection = null;
            }
            if ((dirtyFlags & 0x180040L) != 0L) {
                ObservableBoolean confirmed;
                if (presenter != null) {
                    confirmed = presenter.getPlacedVisible();
                } else {
                    confirmed = null;
                }
                // presenter.getPlacedVisible() is also registered twice, under slots 6 and 13. One
                // change updates both the vendor-info visibility and the save-to-favourites
                // visibility.
                updateRegistration(6, confirmed);
                // The vendor info views show while the order is not confirmed. A null observable
                // counts as not confirmed, so with no placed-visible flag they are shown: null
                // gives false, and negated that is true.
                vendorInfoVisible = !(confirmed != null ? confirmed.get() : false);
            } else {
                vendorInfoVisible = false;
            }
            long summaryDirty = dirtyFlags & 0x180100L;
            if (summaryDirty != 0L) {
                if (presenter != null) {
                    // getFormFlag() drives the summary's visibility, the save button under this
                    // mask, and the vendor address for current orders.
                    summaryVisibleObservable = presenter.getFormFlag();
                } else {
                    summaryVisibleObservable = null;
                }
                updateRegistration(8, summaryVisibleObservable);
                if (summaryVisibleObservable != null) {
                    summaryVisible = summaryVisibleObservable.get();
                } else {
                    summaryVisible = false;
                }
                if (summaryDirty != 0L) {
                    dirtyFlags |= summaryVisible ? 4294967296L : 2147483648L;
                }
                if (summaryVisible) {
                    summaryVisibility = View.VISIBLE;
                } else {
                    // View.INVISIBLE keeps the hidden summary's space in the layout. The save
                    // button below uses View.GONE, which removes its space.
                    summaryVisibility = View.INVISIBLE;
                }
            } else {
                summaryVisibleObservable = null;
                summaryVisibility = 0;
                summaryVisible = false;
            }
            if ((dirtyFlags & 0x180800L) != 0L) {
                if (presenter != null) {
                    steps = presenter.getPaymentInfos();
                } else {
                    steps = null;
                }
                updateRegistration(11, steps);
            } else {
                steps = null;
            }
            // isPastOrder is read whenever something that depends on it may change: order details,
            // basket, summary flag, view model or presenter. 0x1a1190 is the union of those bits
            // with slot 12 (4096).
            if ((dirtyFlags & 0x1a1190L) != 0L) {
                ObservableBoolean pastOrder;
                if (presenter != null) {
                    pastOrder = presenter.getAnalyticsSuppressed();
                } else {
                    pastOrder = null;
                }
                updateRegistration(12, pastOrder);
                if (pastOrder != null) {
                    isPastOrder = pastOrder.get();
                } else {
                    isPastOrder = false;
                }
                if ((dirtyFlags & 0x1a1010L) != 0L) {
                    // 0x1000000 makes the order mode be read from the details for past orders. For
                    // current orders basketMode below stays null, so the place label is bound
                    // without a mode.
                    dirtyFlags |= isPastOrder ? 16777216L : 8388608L;
                }
                // Past orders show the presenter's basket (bit 0x4000000) and current orders the
                // view model's basket (bit 0x2000000). summaryBasket below picks between the two.
                if ((dirtyFlags & 0x1a1080L) != 0L) {
                    if (isPastOrder) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // For the vendor address, current orders (0x20000000) follow the summary flag,
                // read again below, and past orders (0x40000000) take notPastOrder.
                if ((dirtyFlags & 0x181100L) != 0L) {
                    if (isPastOrder) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
            } else {
                isPastOrder = false;
            }
            long confirmedDirty = dirtyFlags & 0x182000L;
            // The placed-visible flag is read a second time under slot 13. Here true shows the
            // save-to-favourites button and false removes it with GONE.
            if (confirmedDirty != 0L) {
                ObservableBoolean confirmed;
                if (presenter != null) {
                    confirmed = presenter.getPlacedVisible();
                } else {
                    confirmed = null;
                }
                updateRegistration(13, confirmed);
                boolean isConfirmed;
                if (confirmed != null) {
                    isConfirmed = confirmed.get();
                } else {
                    isConfirmed = false;
                }
                if (confirmedDirty != 0L) {
                    dirtyFlags |= isConfirmed ? 274877906944L : 137438953472L;
                }
                if (!isConfirmed) {
                    saveToFavsVisibility = View.GONE;
                } else {
                    saveToFavsVisibility = View.VISIBLE;
                }
            } else {
                saveToFavsVisibility = 0;
            }
            if ((dirtyFlags & 0x184000L) != 0L) {
                ObservableField<String> messageField;
                if (presenter != null) {
                    // messageText shows getGuestName(), and it is rewritten only under bit 16384
                    // or a presenter or full rebind.
                    messageField = presenter.getGuestName();
                } else {
                    messageField = null;
                }
                updateRegistration(14, messageField);
                if (messageField != null) {
                    message = messageField.get();
                } else {
                    message = null;
                }
            } else {
                message = null;
            }
            // Slot 15 watches the same curbside flag as slots 0, 1 and 3, this time for the
            // curbside message view.
            if ((dirtyFlags & 0x188000L) != 0L) {
                ObservableBoolean curbsideMessage;
                if (presenter != null) {
                    curbsideMessage = presenter.getCurbsideMode();
                } else {
                    curbsideMessage = null;
                }
                updateRegistration(15, curbsideMessage);
                if (curbsideMessage != null) {
                    curbsideMessageVisible = curbsideMessage.get();
                } else {
                    curbsideMessageVisible = false;
                }
            } else {
                curbsideMessageVisible = false;
            }
            if ((dirtyFlags & 0x190000L) != 0L) {
                ObservableField<Vehicle> vehicleField;
                if (presenter != null) {
                    vehicleField = presenter.getVehicle();
                } else {
                    vehicleField = null;
                }
                updateRegistration(16, vehicleField);
                if (vehicleField != null) {
                    vehicle = vehicleField.get();
                } else {
                    vehicle = null;
                }
            } else {
                vehicle = null;
            }
        } else {
            // Only view-model or rewards bits were set, so every presenter value keeps its
            // default. The writes below are gated by masks that do not match in that case.
            itemSelection = null;
            saveToFavsVisibility = 0;
            curbsideMessageVisible = false;
            vendorInfoVisible = false;
            changeVisible = false;
            steps = null;
            items = null;
            summaryVisibility = 0;
            message = null;
            curbsideLayoutVisible = false;
            vehicle = null;
            address = null;
            orderDetailsObservable = null;
            vendorPhone = null;
            hasOrderDetails = false;
            summaryVisibleObservable = null;
            orderDetails = null;
            orderMode = null;
            isPastOrder = false;
            summaryVisible = false;
            vehicleVisible = false;
        }
        String formattedDate;
        String oloId;
        String deliveryMode;
        String deliverByDate;
        // These derived bits can be set without slot 4 being dirty. For example, a change to
        // isPastOrder alone sets 4096; 0x1a1010 matches, and for a past order bit 0x1000000 is
        // added. orderDetails was not read above, so it is fetched and registered here to get the
        // mode.
        if ((dirtyFlags & 0x1411400000L) != 0L) {
            ObservableField<OrderDetails> details = presenter != null ? presenter.getOrderDetails() : orderDetailsObservable;
            updateRegistration(4, details);
            if (details != null) {
                orderDetails = details.get();
            }
            // Each detail is read only when its own bit was set, which happens when details exist.
            // Otherwise it stays null, or the mode keeps its earlier value.
            deliveryMode = (dirtyFlags & 0x10000000L) != 0L && orderDetails != null ? orderDetails.getDeliverymode() : null;
            oloId = (dirtyFlags & 0x1000000000L) != 0L && orderDetails != null ? orderDetails.getOloId() : null;
            formattedDate = (dirtyFlags & 0x400000L) != 0L && orderDetails != null ? orderDetails.getFormattedDate() : null;
            deliverByDate = (dirtyFlags & 0x400000000L) != 0L && orderDetails != null ? orderDetails.getDeliverByDate() : null;
            orderMode = (dirtyFlags & 0x1000000L) != 0L && orderDetails != null ? orderDetails.getMode() : orderMode;
        } else {
            formattedDate = null;
            deliverByDate = null;
            deliveryMode = null;
            oloId = null;
        }
        // Reached when the basket must be chosen for a current order but the view model's basket
        // was not read above. For example, a cart change sets only bit 128; 0x1a1010 misses, then
        // 0x1a1080 sets 0x2000000, and the relay is read here.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            if (viewModel != null) {
                basketData = viewModel.getBasketRelay();
            }
            if (basketData != null) {
                viewModelBasket = basketData.getValue();
            }
        }
        boolean notPastOrder;
        // Only set for past orders, so notPastOrder is always false when it is used.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            notPastOrder = !isPastOrder;
        } else {
            notPastOrder = false;
        }
        BasketUiModel presenterBasket;
        // The presenter's cart is registered in slot 7 only on passes that pick it for a past
        // order, so cart changes are tracked from then on.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            ObservableField<BasketUiModel> basketField;
            if (presenter != null) {
                basketField = presenter.getCart();
            } else {
                basketField = null;
            }
            updateRegistration(7, basketField);
            if (basketField != null) {
                presenterBasket = basketField.get();
            } else {
                presenterBasket = null;
            }
        } else {
            presenterBasket = null;
        }
        if ((dirtyFlags & 0x20000000L) != 0L) {
            // As with the details above, the summary flag is read again when the vendor-address
            // choice needs it but slot 8 was not dirty in this pass.
            ObservableBoolean summaryVisibleField = presenter != null ? presenter.getFormFlag() : summaryVisibleObservable;
            updateRegistration(8, summaryVisibleField);
            if (summaryVisibleField != null) {
                summaryVisible = summaryVisibleField.get();
            }
            if ((dirtyFlags & 0x180100L) != 0L) {
                dirtyFlags |= summaryVisible ? 4294967296L : 2147483648L;
            }
        }
        long textDirty = dirtyFlags & 0x180010L;
        String orderNumberString;
        String placedOnString;
        if (textDirty != 0L) {
            // Without order details, each detail text falls back to the empty string resource, so
            // the formatted strings below still get an argument.
            if (!hasOrderDetails) {
                formattedDate = this.placedText.getResources().getString(R.string.empty);
            }
            if (!hasOrderDetails) {
                deliveryMode = this.deliveryModeText.getResources().getString(R.string.empty);
            }
            if (!hasOrderDetails) {
                deliverByDate = this.deliverByText.getResources().getString(R.string.empty);
            }
            // With details the order number is the oloId read under bit 0x1000000000; without them
            // it is the empty string resource.
            String orderNumberValue = !hasOrderDetails ? this.orderNumberText.getResources().getString(R.string.empty) : oloId;
            placedOnString = this.placedText.getResources()
                    .getString(R.string.order_placed_successfully_on, formattedDate);
            // Both strings are built from resource format strings, with the date or number filled
            // in as the argument.
            orderNumberString = this.orderNumberText.getResources().getString(R.string.order_number, orderNumberValue);
        } else {
            placedOnString = null;
            deliveryMode = null;
            orderNumberString = null;
            deliverByDate = null;
        }
        long basketModeDirty = dirtyFlags & 0x1a1010L;
        // Evaluated only when its mask matches; the place label is written under the same mask, so
        // the null default is never written.
        OrderDetails.OrderMode basketMode = basketModeDirty != 0L ? isPastOrder ? orderMode : null : null;
        long summaryBasketDirty = dirtyFlags & 0x1a1080L;
        BasketUiModel summaryBasket = summaryBasketDirty != 0L ? isPastOrder ? presenterBasket : viewModelBasket : null;
        long vendorAddressDirty = dirtyFlags & 0x181100L;
        // For a current order the visibility equals the summary flag. For a past order it is
        // notPastOrder, which is false, so the vendor address is then hidden.
        boolean vendorAddressVisible = vendorAddressDirty != 0L ? !isPastOrder ? summaryVisible : notPastOrder : false;
        // Bit 0x100000 is set only by invalidateAll, so the click listeners, the fixed button
        // text, the summary settings and the zero discount text are written once per full rebind.
        if ((dirtyFlags & 0x100000L) != 0L) {
            this.reorderButton.setOnClickListener(this.mCallback4);
            this.saveToFavsButton.setOnClickListener(this.mCallback3);
            TextViewBindingAdapter.setText(this.saveToFavsButton, this.saveToFavsButton.getResources().getString(R.string.save_to_favs));
            this.orderHelpButton.setOnClickListener(this.mCallback5);
            this.callVendorButton.setOnClickListener(this.mCallback1);
            this.doneButton.setOnClickListener(this.mCallback2);
            SummaryViewBindingAdapter.setShowsHeader(this.summaryView, true);
            SummaryViewBindingAdapter.setEditable(this.summaryView, false);
            OrderBindingsKt.doubleToDollarString(this.discountText, 0.0);
        }
        if (textDirty != 0L) {
            // Any order shown here can be ordered again.
            VisibilityAdapter.setVisible(this.reorderButton, orderDetails != null);
            OrderBindingsKt.setOrderStatus(this.statusText, orderDetails);
            // The header and delivery mode views both get a label from orderMode. deliveryModeText
            // receives its text first and then that label.
            OrderBindingsKt.setHeaderLabel(this.headerLabel, orderMode);
            TextViewBindingAdapter.setText(this.deliverByText, deliverByDate);
            TextViewBindingAdapter.setText(this.deliveryModeText, deliveryMode);
            OrderBindingsKt.setHeaderLabel(this.deliveryModeText, orderMode);
            TextViewBindingAdapter.setText(this.orderNumberText, orderNumberString);
            TextViewBindingAdapter.setText(this.placedText, placedOnString);
            OrderBindingsKt.setCancelStatus(this.orderInfoText, orderDetails);
            // addressText's visibility follows orderMode here, while its text comes from the
            // vendor address under the slot 5 mask.
            OrderBindingsKt.setVendorAddressVisible(this.addressText, orderMode);
            OrderBindingsKt.setDispatchAddress(this.dispatchAddressText, orderDetails);
        }
        if ((dirtyFlags & 0x180100L) != 0L) {
            // saveToFavsButton's visibility is written here from summary visibility and again
            // just below from the confirmed state. When both are dirty in the same pass, the later
            // write (confirmed) wins.
            VisibilityAdapter.setVisible(this.saveToFavsButton, summaryVisible);
            this.summaryView.setVisibility(summaryVisibility);
        }
        if ((0x182000L & dirtyFlags) != 0L) {
            this.saveToFavsButton.setVisibility(saveToFavsVisibility);
        }
        if ((dirtyFlags & 0x180008L) != 0L) {
            // Runs only for slot 3 (curbside mode), a new presenter or a full rebind. The save
            // button and curbside message view are passed along with the flag.
            OrderBindingsKt.setChangeConstraint(this.changeConstraintLayout, changeVisible, this.saveToFavsButton, this.curbsideMessageView);
        }
        if ((0x188000L & dirtyFlags) != 0L) {
            VisibilityAdapter.setVisible(this.curbsideMessageView, curbsideMessageVisible);
        }
        if ((dirtyFlags & 0x180001L) != 0L) {
            VisibilityAdapter.setVisible(this.curbsideLayout, curbsideLayoutVisible);
        }
        if ((0x180040L & dirtyFlags) != 0L) {
            // One flag, not yet confirmed, shows or hides the rewards include, the guest message,
            // the vendor phone, the vendor label and the divider together.
            VisibilityAdapter.setVisible(this.includeRewardsJoin.getRoot(), vendorInfoVisible);
            VisibilityAdapter.setVisible(this.messageText, vendorInfoVisible);
            VisibilityAdapter.setVisible(this.vendorPhoneText, vendorInfoVisible);
            VisibilityAdapter.setVisible(this.vendorLabel, vendorInfoVisible);
            VisibilityAdapter.setVisible(this.vendorDivider, vendorInfoVisible);
        }
        if ((0x180000L & dirtyFlags) != 0L) {
            // The included binding gets the presenter only when the presenter is set or on a full
            // rebind.
            this.includeRewardsJoin.setPresenter(presenter);
        }
        if ((0x180800L & dirtyFlags) != 0L) {
            // The steps list, from getPaymentInfos(), is handed to the recycler view whenever slot
            // 11, the presenter or a full rebind is dirty.
            StepListBindingAdapter.setSteps(this.stepsRecyclerView, steps);
        }
        if ((0x180200L & dirtyFlags) != 0L) {
            OrderItemListBindingAdapter.setItems(this.itemsRecyclerView, items, itemSelection);
        }
        if ((0x120000L & dirtyFlags) != 0L) {
            // Total and discount are written only for a new view model or a full rebind, matching
            // how they were read.
            SummaryViewBindingAdapter.setTotal(this.summaryView, basketTotal);
            SummaryViewBindingAdapter.setHasDiscount(this.summaryView, hasDiscount);
        }
        if (summaryBasketDirty != 0L) {
            // The summary shows the presenter's cart for past orders and the view model's basket
            // for current ones.
            SummaryViewBindingsKt.setBasket(this.summaryView, summaryBasket);
        }
        if (basketModeDirty != 0L) {
            // Combines the view model's basket info with the mode, which is set only for past
            // orders.
            BasketBindingAdapter.setPlaceLabel(this.placeLabel, basketInfo, basketMode);
        }
        if ((0x184000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, message);
        }
        if ((dirtyFlags & 0x180004L) != 0L) {
            TextViewBindingAdapter.setText(this.vendorPhoneText, vendorPhone);
        }
        if (vendorAddressDirty != 0L) {
            VisibilityAdapter.setVisible(this.vendorAddressText, vendorAddressVisible);
        }
        if ((0x180020L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.addressText, address);
        }
        if ((dirtyFlags & 0x180002L) != 0L) {
            // The vehicle text and its label share the curbside flag from slot 1; the vehicle
            // value itself is written under slot 16.
            VisibilityAdapter.setVisible(this.vehicleText, vehicleVisible);
            VisibilityAdapter.setVisible(this.vehicleLabel, vehicleVisible);
        }
        if ((dirtyFlags & 0x190000L) != 0L) {
            TextFormatBindingAdapter.setVehicle(this.vehicleText, vehicle);
        }
        // Runs the included rewards binding's pending bindings in this same pass, after its
        // presenter has been updated above.
        ViewDataBinding.executeBindingsOn(this.includeRewardsJoin);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Each case reads mPresenter at tap time and does nothing when it is null. This covers
        // taps that arrive before setPresenter has been called.
        switch (sourceId) {
            case 1: {
                CheckoutConfirmationViewModel presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.onCallVendorClicked();
                }
                break;
            }
            case 2: {
                CheckoutConfirmationViewModel presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.showCheckoutScreen();
                }
                break;
            }
            case 3: {
                CheckoutConfirmationViewModel presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.onSaveToFavsClicked();
                }
                break;
            }
            case 4: {
                CheckoutConfirmationViewModel presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.onReorderClicked();
                }
                break;
            }
            case 5: {
                CheckoutConfirmationViewModel presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.onOrderHelpClicked();
                }
                break;
            }
            default:
                break;
        }
    }
}
