/*
 * Binds one row of item_available_offer, whose root is a TextView showing the offer's title. The
 * click listener reads mListener and mItem when tapped, not when set, so setListener may come
 * before or after setItem. A tap while either is still null does nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.beanstalkdata.tacocabanaordering.R;

public class ItemAvailableOfferBinding extends PlainLayoutBinding {

    protected OffersViewModel.Offer mItem;
    protected OffersViewModel.Listener mListener;

    public ItemAvailableOfferBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /**
     * The row is the offer's title; a tap hands the offer to the listener.
     */
    public void setItem(OffersViewModel.Offer item) {
        this.mItem = item;
        ((TextView) getRoot()).setText(item == null ? null : item.getTitle());
        // Installed again on each setItem, replacing the previous listener; a null item clears the
        // text and makes taps do nothing.
        getRoot().setOnClickListener(v -> {
            if (mListener != null && mItem != null) mListener.onOfferSelected(mItem);
        });
    }

    public OffersViewModel.Offer getItem() {
        return mItem;
    }

    public void setListener(OffersViewModel.Listener listener) {
        this.mListener = listener;
    }

    public OffersViewModel.Listener getListener() {
        return mListener;
    }

    public static ItemAvailableOfferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates item_available_offer through DataBindingUtil, so the binding returned is the
        // one that data binding pairs with that layout.
        return DataBindingUtil.inflate(inflater, R.layout.item_available_offer, root, attachToRoot);
    }
}
