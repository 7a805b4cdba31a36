/*
 * Binds vm's category and product lists and the basket button. Setting vm, or a change to either
 * observed list, sets a dirty bit and requests a rebind. executeBindings then refreshes only the
 * blocks whose bits are set, using vm's current lists. The category adapter is created once and is
 * afterwards only told to redraw. The product list is passed to ProductsViewKt.setProducts on each
 * refresh.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

/**
 * fragment_menu: the categories of vm (a tap shows its products), the products of the category
 * shown (a tap selects one), and the button to the basket.
 */
public class FragmentMenuBinding extends ViewDataBinding {

    public final RecyclerView categoryList;
    public final RecyclerView productList;
    public final Button basketButton;
    protected MenuViewModel mVm;
    protected BasketViewModel mBasketViewModel;
    // bit 0: vm.categories, bit 1: vm.products, bit 2: vm
    private long mDirtyFlags = -1L;

    public FragmentMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private FragmentMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for categories and 1 for products.
        super(bindingComponent, root, 2);
        ((View) bindings[0]).setTag(null);
        this.categoryList = (RecyclerView) bindings[1];
        this.categoryList.setTag(null);
        this.productList = (RecyclerView) bindings[2];
        this.productList.setTag(null);
        this.basketButton = (Button) bindings[3];
        this.basketButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setVm(MenuViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            // Bit 2 (0x4) dirties all three blocks in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    public MenuViewModel getVm() {
        return mVm;
    }

    public void setBasketViewModel(BasketViewModel basketViewModel) {
        this.mBasketViewModel = basketViewModel;
    }

    public BasketViewModel getBasketViewModel() {
        return mBasketViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // The slot id picks the bit: a change to categories sets 0x1, and a change to products
            // sets 0x2.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // The bits are read and cleared together under the lock, so a change that arrives during
        // the pass is kept for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final MenuViewModel vm = mVm;
        ObservableList<CategoryViewModel.CategoryDisplay> categories = vm == null ? null : vm.getCategories();
        ObservableList<Product> products = vm == null ? null : vm.getProducts();
        // Registration happens before the null check, so setting vm to null also drops the
        // listeners on the old lists.
        updateRegistration(0, categories);
        updateRegistration(1, products);
        // With no vm, the views keep what they last showed, and the cleared bits are not restored.
        if (vm == null) {
            return;
        }
        // 0x5 means categories or vm. After setVm (0x4), 0x4 & 0x5 is non-zero and this block
        // runs; a products-only change (0x2) gives 0x2 & 0x5 = 0 and skips it.
        if ((dirtyFlags & 0x5L) != 0) {
            // The adapter receives a list only when it is first created; later passes call
            // notifyDataSetChanged and never pass in a newer list.
            if (categoryList.getAdapter() == null) {
                categoryList.setAdapter(new CategoryAdapter(categories));
            } else {
                categoryList.getAdapter().notifyDataSetChanged();
            }
        }
        // 0x6 means products or vm, so a change of 0x2 alone runs this block.
        if ((dirtyFlags & 0x6L) != 0) {
            // The cast below throws ClassCastException if the adapter left by setProducts is not a
            // ProductAdapter, and NullPointerException if there is none. The select listener is
            // set again on each pass and captures this pass's vm.
            ProductsViewKt.setProducts(productList, products);
            ((ProductAdapter) productList.getAdapter()).setOnSelect(product -> {
                vm.selectProduct(product);
                return Unit.INSTANCE;
            });
        }
        // Only a vm change rebinds the basket click, because the lambda holds that vm.
        if ((dirtyFlags & 0x4L) != 0) {
            basketButton.setOnClickListener(v -> vm.viewBasket());
        }
    }
}
