/*
 * The public constructor maps the layout's tagged views into a three-slot array and hands it to
 * the private constructor. That constructor keeps slots 1 and 2 as the name and cost views and
 * clears their tags. setChoice passes the whole choice, and its cost, to the BasketBindingsKt
 * binders.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalroza.domain.models.Basket;

/**
 * item_choice: a paid choice of a basket line, its name and its cost.
 */
public class ItemChoiceBinding extends PlainLayoutBinding {

    public final TextView choiceName;
    public final TextView choiceCost;

    public ItemChoiceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.choiceName = (TextView) bindings[1];
        // Clears the tag once the view has been mapped to its field.
        this.choiceName.setTag(null);
        this.choiceCost = (TextView) bindings[2];
        this.choiceCost.setTag(null);
    }

    public void setChoice(Basket.Choice choice) {
        BasketBindingsKt.setChoiceName(choiceName, choice);
        // The choice must not be null, since its cost is read here.
        BasketBindingsKt.setCost(choiceCost, choice.getCost());
    }
}
