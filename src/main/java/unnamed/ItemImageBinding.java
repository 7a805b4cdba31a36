/*
 * Keeps an OrderType row's views in step with its item through dirty bits. setItem and
 * setPresenter store the value, set a bit in mDirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits and updates only the views they cover. The radio image's click
 * listener is attached on the pass after invalidateAll, and each click reads item and presenter at
 * that moment, so a presenter change needs no view update.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds an OrderType row: image and label come from the item, and a click on the radio image goes
 * to the presenter.
 */
public class ItemImageBinding extends BaseItemImageBinding implements ClickHandler.ClickHandlerListener {
    public static final ViewDataBinding.IncludedLayouts
        sIncludes = null;
    
    public static final SparseIntArray
        sViewsWithIds = null;
    
    public final View.OnClickListener
        mCallback1;
    
    public final ConstraintLayout
        rootLayout;
    
    public final TextView
        labelText;
    
    // bit 0: item, bit 1: presenter, bit 2: listeners
    public long
        mDirtyFlags = -1L;
    
    public ItemImageBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the four bound views: slot 0 is the root layout, slots 1 and 2 the
        // two images, and slot 3 the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    public ItemImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, so onFieldChange has nothing to handle and always
        // returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        
        
        this.radioImage.setTag(null);
        this.methodImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[3];
        this.labelText.setTag(null);
        setRootTag(root);
        // There is only one click callback, so onClick ignores its id.
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with just bit 2. That is enough for a full refresh, because the
            // 0x5 mask in executeBindings also covers bit 2.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setItem(OrderType item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setPresenter(OrderTypeAdapter.Presenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the flags under the lock means a setter called during binding sets
        // bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderType item = this.item;


        if ((dirtyFlags & 0x4L) != 0) {
            this.radioImage.setOnClickListener(mCallback1);
        }
        // 0x5 means the item changed or a full refresh is due, and a presenter-only change (0x2)
        // skips this. The item goes to both adapters as it is, even when null.
        if ((dirtyFlags & 0x5L) != 0) {
                ItemBindingAdapter.setImage(this.methodImage, item);
                ItemBindingAdapter.setLabel(this.labelText, item);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
                // item
                    OrderType item = this.item;
                // presenter
                    OrderTypeAdapter.Presenter presenter = this.presenter;
                // presenter != null
                    boolean presenterJavaLangObjectNull = false;



                    // Without a presenter the click is dropped; item may still be null if setItem
                    // was never called.
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {




                        presenter.onItemClick(item);
                    }
    }
}
