/*
 * Concrete binding for the order-type row, showing the bean's name in nameText. setItemData and
 * invalidateAll set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings snapshots and clears the mask, reads the name if the bean is non-null, and
 * writes it to the view when either bit was set.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OrderTypeBindingImpl extends app.databinding.OrderTypeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both views, slots 0 and 1, are found by binding tag rather than by ID.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // bit 0 (0x1L): itemData changed, bit 1 (0x2L): invalidate all
    private long mDirtyFlags = -1L;

    public OrderTypeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings returns 2 slots: the root layout and the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OrderTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.nameText.setTag(null);
        // The root is kept only in this class and is untagged like nameText before the first pass.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2 and schedules the first pass, so the text is written even without a
        // setItemData call.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts only the itemData id; other ids return false, and a non-matching object
            // fails the cast.
            if (app.resources.BindingVariables.itemData == variableId) {
                setItemData((com.zenvonex.workbench.data.entity.TransferOrderTypeBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }
    @Override
    public void setItemData(@Nullable com.zenvonex.workbench.data.entity.TransferOrderTypeBean ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            // Bit 0 tells the next pass the bean changed. notifyPropertyChanged informs listeners
            // before requestRebind schedules that pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources.BindingVariables.itemData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never triggers a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock keeps a concurrent setItemData from being lost; its bit
            // survives for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemDataName = null;
            com.zenvonex.workbench.data.entity.TransferOrderTypeBean itemData = this.itemData;

        // Either bit (mask 0x3) means an update. A null bean leaves the name null, which is still
        // passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {
            if (itemData != null) {
                itemDataName = itemData.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                app.adapters.BindingAdapters.setText(this.nameText, itemDataName);
        }
    }
}
