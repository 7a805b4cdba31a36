/*
 * Binds one basket line (ItemSelection.Item) to the item_product views. The constructor takes
 * those views from fixed slots 1 to 8 of the 9-entry array that mapBindings returns. setItem turns
 * a null choice list into an empty one and a null quantity or base cost into zero. It passes the
 * choices, quantity and cost to the BasketBindingsKt helpers and sets the name, quantity and minus
 * label itself.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.beanstalkdata.tacocabanaordering.R;
import com.jalroza.domain.models.Basket;

import java.util.Collections;
import java.util.List;

/**
 * item_product: a basket line with its name, free and paid choices, quantity (minus or remove, its
 * word over it, and plus) and cost.
 */
public class ItemProductBinding extends PlainLayoutBinding {

    public final TextView nameText;
    public final TextView freeChoicesText;
    public final RecyclerView choiceList;
    public final ImageButton minusButton;
    public final TextView quantityText;
    public final Button plusButton;
    public final TextView costText;
    public final TextView minusText;

    public ItemProductBinding(DataBindingComponent bindingComponent, View root) {
        // No id table is passed, so all 8 child views are found by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private ItemProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.nameText = (TextView) bindings[1];
        this.freeChoicesText = (TextView) bindings[2];
        this.choiceList = (RecyclerView) bindings[3];
        this.minusButton = (ImageButton) bindings[4];
        this.quantityText = (TextView) bindings[5];
        this.plusButton = (Button) bindings[6];
        this.costText = (TextView) bindings[7];
        this.minusText = (TextView) bindings[8];
        // Once each view sits in its field, the tags that marked its binding slot are cleared.
        for (int i = 1; i < 9; i++) {
            ((View) bindings[i]).setTag(null);
        }
    }

    /**
     * The item must not be null, since its getters are called without a check; only its fields may
     * be null.
     */
    public void setItem(ItemSelection.Item item) {
        List<Basket.Choice> choices = item.getChoices() == null ? Collections.<Basket.Choice>emptyList() : item.getChoices();
        int quantity = item.getQuantity() == null ? 0 : item.getQuantity();
        nameText.setText(item.getName());
        BasketBindingsKt.setFreeChoices(freeChoicesText, choices);
        BasketBindingsKt.setChoice(choiceList, choices);
        BasketBindingsKt.setIcon(minusButton, quantity);
        // A quantity above 1 shows a minus sign, and 1 or 0 shows the remove string. For example,
        // quantity 2 shows "−" and quantity 1 shows the remove text.
        minusText.setText(quantity > 1 ? "\u2212" : minusText.getResources().getString(R.string.remove));
        quantityText.setText(String.valueOf(quantity));
        // A missing base cost is passed as 0.0 rather than left blank.
        BasketBindingsKt.setCost(costText, item.getBasecost() == null ? 0.0 : item.getBasecost());
    }
}
