/*
 * Binds a StoreHoursViewModel's business hours to a RecyclerView through one observable slot. Bit
 * 1 marks the hours observable, 2 a new view model and 4 a full invalidate. executeBindings takes
 * and clears these bits under the lock, re-registers slot 0 when any of them is set, and passes
 * the list to setHoursList with the business schedule type. A null view model or a null field
 * passes a null list.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalroza.domain.models.Hours;
import com.jalroza.domain.models.ScheduleType;

import java.util.List;

public class ScheduleBinding extends ScheduleBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is mapped by id alone, so mapBindings gets null and fills an array of 2 views.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ScheduleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 alone is enough because the mask 7 in executeBindings tests it.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, matching the count of 1 passed to the base constructor.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.updateHours((ObservableField)object, fieldId);
        }
    }

    @Override
    public void setViewModel(StoreHoursViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(55);
        super.requestRebind();
    }

    public final boolean updateHours(ObservableField<List<Hours>> field, int fieldId) {
        // Only fieldId 0, a change of the whole field, sets bit 1 and schedules a pass.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        StoreHoursViewModel viewModel = this.viewModel;
        // Any of the three bits re-reads the hours. For example, dirty = 2 after setViewModel
        // moves the registration to the new model's field and reloads the list.
        long hoursDirty = dirty & 7L;
        List<Hours> hours = null;
        if (hoursDirty != 0L) {
            ObservableField<List<Hours>> hoursField = viewModel != null ? viewModel.getBusinessHours() : null;
            this.updateRegistration(0, hoursField);
            if (hoursField != null) {
                hours = hoursField.get();
            }
        }

        if (hoursDirty != 0L) {
            HoursListExtensionsKt.setHoursList(this.hoursList, hours, ScheduleType.BUSINESS);
        }

    }

    public ScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView)bindings[1]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.hoursList.setTag(null);
        this.setRootTag(root);
        // Ensures the first pass loads the hours into the list.
        this.invalidateAll();
    }
}
