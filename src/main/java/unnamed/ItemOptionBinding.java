/*
 * Binds an Option to a row whose option_background view is looked up once, when the binding is
 * built. setItem keeps the option for getItem and shows its name in that view, clearing the text
 * for a null option.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalroza.domain.models.Option;

import com.beanstalkdata.tacocabanaordering.R;

public class ItemOptionBinding extends PlainLayoutBinding {

    /**
     * Maps the layout id to its slot in the array that mapBindings fills. option_background lands
     * in slot 1, which is why the public constructor asks for an array of size 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.option_background, 1);
    }
    public final View optionBackground;
    protected Option mItem;

    public ItemOptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    /**
     * The public constructor calls this one so that mapBindings runs first and its array is ready
     * before the final field is assigned.
     */
    private ItemOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.optionBackground = (View) bindings[1];
    }

    public void setItem(Option item) {
        this.mItem = item;
        ((TextView) optionBackground).setText(item == null ? null : item.getName());
    }

    public Option getItem() {
        return mItem;
    }
}
