/*
 * Base for the data bindings of layouts that have no variables or observed fields. Every binding
 * hook reports nothing set, nothing changed and nothing pending.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of a layout with no values to show: the root is taken by its tag and the binding is
 * stored on it, and there is never anything to bind. A subclass with buttons passes their taps on
 * to its variables (or to the navigation) when tapped.
 */
public abstract class PlainLayoutBinding extends ViewDataBinding {

    protected PlainLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        // Clears the root's tag before setRootTag stores this binding on the root.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
