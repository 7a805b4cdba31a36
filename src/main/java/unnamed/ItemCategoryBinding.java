/*
 * Binds one category row: the root, a TextView, shows the category's name, or nothing when the
 * item is null. The item is also kept for getItem, and setIsLast stores its flag.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ItemCategoryBinding extends PlainLayoutBinding {

    protected CategoryViewModel.CategoryDisplay mItem;
    protected Boolean mIsLast;

    public ItemCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setItem(CategoryViewModel.CategoryDisplay item) {
        this.mItem = item;
        ((TextView) getRoot()).setText(item == null ? null : item.getName());
    }

    public CategoryViewModel.CategoryDisplay getItem() {
        return mItem;
    }

    public void setIsLast(Boolean isLast) {
        this.mIsLast = isLast;
    }
}
