/*
 * Binding for the curbside hours row layout, a HoursRowBinding like the pickup and delivery rows.
 * Only inflate is its own.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.beanstalkdata.tacocabanaordering.R;

public class RowCurbsideHoursBinding extends HoursRowBinding {

    public RowCurbsideHoursBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /**
     * DataBindingUtil.inflate's result is cast to this class, so row_curbside_hours must map to
     * it, or a ClassCastException is thrown here.
     */
    public static RowCurbsideHoursBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.row_curbside_hours, root, attachToRoot);
    }
}
