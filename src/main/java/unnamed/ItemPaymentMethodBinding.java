/*
 * Binds a PaymentMethod.Item to a payment row whose card_item and selected_check views are found
 * once by id. setItem keeps the item for getItem and writes its description into card_item,
 * clearing the text for a null item. inflate builds the row from item_payment_method through
 * DataBindingUtil and returns the resulting binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.beanstalkdata.tacocabanaordering.R;

public class ItemPaymentMethodBinding extends PlainLayoutBinding {

    /**
     * Slot numbers in the bindings array: card_item goes to 1 and selected_check to 2, so
     * mapBindings is asked for an array of 3 entries.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_item, 1);
        sViewsWithIds.put(R.id.selected_check, 2);
    }
    public final View cardItem;
    public final View selectedCheck;
    protected PaymentMethod.Item mItem;

    public ItemPaymentMethodBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemPaymentMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.cardItem = (View) bindings[1];
        this.selectedCheck = (View) bindings[2];
    }

    /**
     * Only card_item changes here; selected_check is left as it was.
     */
    public void setItem(PaymentMethod.Item item) {
        this.mItem = item;
        ((android.widget.TextView) cardItem).setText(item != null ? item.getDescription() : null);
    }

    public PaymentMethod.Item getItem() {
        return mItem;
    }

    /**
     * With attachToRoot false the caller adds the view itself, which a RecyclerView row requires.
     */
    public static ItemPaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_payment_method, root, attachToRoot);
    }
}
