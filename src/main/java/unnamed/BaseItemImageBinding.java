/*
 * Exposes the two image views as final fields and holds the item and presenter that a subclass
 * stores in setItem and setPresenter. setVariable is the general entry point the data binding
 * library calls with a variable id and value.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The generated base of the item_handoff_method binding (ItemImageBinding): the two images, the
 * handoff method shown and the presenter its tap goes to.
 */
public abstract class BaseItemImageBinding extends ViewDataBinding {

    public final ImageView radioImage;
    public final ImageView methodImage;
    protected OrderType item;
    protected OrderTypeAdapter.Presenter presenter;

    protected BaseItemImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView radioImage,
            ImageView methodImage) {
        super(bindingComponent, root, localFieldCount);
        this.radioImage = radioImage;
        this.methodImage = methodImage;
    }

    public abstract void setItem(OrderType item);

    public abstract void setPresenter(OrderTypeAdapter.Presenter presenter);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 24 goes to setItem and id 7 to setPresenter, each cast to its type, and null passes
        // either cast. Any other id returns false so the caller knows it was not taken.
        if (variableId == 24) {
            setItem((OrderType) variable);
        } else if (variableId == 7) {
            setPresenter((OrderTypeAdapter.Presenter) variable);
        } else {
            return false;
        }
        return true;
    }
}
