/*
 * Finds the recycler view by its resource id rather than by a binding tag, and holds a search view
 * model that no view reads.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.beanstalkdata.tacocabanaordering.R;

public class FragmentLocationSearchBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the view's id to slot 1, so mapBindings places the recycler view in bindings[1];
        // this number must match the index read in the constructor.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    public final RecyclerView recyclerView;
    protected SearchViewModel mViewModel;

    public FragmentLocationSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentLocationSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // No tag is cleared here, because this view was found by its id, not by a binding tag.
        this.recyclerView = (RecyclerView) bindings[1];
    }

    public void setViewModel(SearchViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public SearchViewModel getViewModel() {
        return mViewModel;
    }
}
