/*
 * Generated data-binding base for a layout with one RecyclerView and an OffersViewModel variable;
 * subclasses implement setViewModel, which setVariable reaches by id.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The generated base of the fragment_available_offers binding (FragmentAvailableOffersBinding): the
 * list and its OffersViewModel.
 */
public abstract class ContentBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView;
    protected OffersViewModel viewModel;

    protected ContentBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(OffersViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 55 is taken, cast to OffersViewModel; any other id returns false, telling the
        // caller the variable does not belong to this layout.
        if (variableId == 55) {
            setViewModel((OffersViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
