/*
 * Base binding for the business hours page. Data binding's setVariable calls land here, and the
 * one variable id it accepts is forwarded to the abstract setViewModel, which the concrete binding
 * implements.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The generated base of the fragment_pickup_hours_page binding (ScheduleBinding): the hours list
 * and its StoreHoursViewModel.
 */
public abstract class ScheduleBaseBinding extends ViewDataBinding {

    public final RecyclerView hoursList;
    protected StoreHoursViewModel viewModel;

    protected ScheduleBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RecyclerView hoursList) {
        super(bindingComponent, root, localFieldCount);
        this.hoursList = hoursList;
    }

    public abstract void setViewModel(StoreHoursViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout. A value of another type under id 55 fails the cast with ClassCastException.
        if (variableId == 55) {
            setViewModel((StoreHoursViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
