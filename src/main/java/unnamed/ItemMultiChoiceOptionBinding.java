/*
 * Binds an Option to a layout whose root view is itself a TextView: setItem keeps the option for
 * getItem and writes the option's name into the root, or clears the text when the option is null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalroza.domain.models.Option;

public class ItemMultiChoiceOptionBinding extends PlainLayoutBinding {

    protected Option mItem;

    public ItemMultiChoiceOptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setItem(Option item) {
        this.mItem = item;
        ((TextView) getRoot()).setText(item == null ? null : item.getName());
    }

    public Option getItem() {
        return mItem;
    }
}
