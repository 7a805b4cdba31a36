/*
 * The public constructor finds the row's two views through mapBindings. setItem fills in the name
 * and hooks both views to the listener for one order.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalroza.domain.models.FavoriteOrder;

/**
 * row_favorite: a favourite order's name (a tap turns it into the basket) and its details button.
 */
public class RowFavoriteBinding extends PlainLayoutBinding {

    public final TextView nameText;
    public final Button detailsButton;

    public RowFavoriteBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gives three slots of views found by their binding tags. Slots 1 and 2 are
        // read below, and each tag is cleared once its view is found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private RowFavoriteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.detailsButton = (Button) bindings[2];
        this.detailsButton.setTag(null);
    }

    /**
     * Listeners are replaced on every call, so a reused row reports only the item passed last.
     * Name taps go to onFavoriteClick and the button goes to onOrderSelected.
     */
    public void setItem(FavoriteOrder item, FavoriteOrdersListener listener) {
        nameText.setText(item.getOrderName());
        nameText.setOnClickListener(v -> listener.onFavoriteClick(item));
        detailsButton.setOnClickListener(v -> listener.onOrderSelected(item));
    }
}
