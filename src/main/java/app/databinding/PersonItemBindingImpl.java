/*
 * Concrete binding for the person row, writing the bean's user name into userNameView. setItemData
 * and invalidateAll set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings snapshots and clears the mask, then reads the user name and writes it when
 * either bit was set.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PersonItemBindingImpl extends app.databinding.PersonItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both views are located by binding tag; no view is looked up by ID.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // bit 0 (0x1L): itemData changed, bit 1 (0x2L): invalidate all
    private long mDirtyFlags = -1L;

    public PersonItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings returns 2 slots: the root in slot 0 and the name text in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PersonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags mapBindings relied on, for both the root and the name view.
        this.rootLayout.setTag(null);
        this.userNameView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 mask with the invalidate-all bit so the first pass runs even
        // without data.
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
            if (app.resources.BindingVariables.itemData == variableId) {
                // Handles only the itemData id; other ids return false, and a non-matching object
                // fails the cast.
                setItemData((com.zenvonex.workbench.data.entity.RecordsItemBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }
    @Override
    public void setItemData(@Nullable com.zenvonex.workbench.data.entity.RecordsItemBean ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            // Bit 0 marks the bean as changed for the next executeBindings, which requestRebind
            // then schedules.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources.BindingVariables.itemData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing triggers a rebind here.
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
            // Zeroing the mask under the lock lets a mid-pass change set a new bit for a later
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemDataUserName = null;
            com.zenvonex.workbench.data.entity.RecordsItemBean itemData = this.itemData;

        // Mask 0x3 matches either bit. A null bean leaves the user name null, which setText still
        // receives.
        if ((dirtyFlags & 0x3L) != 0) {
            if (itemData != null) {
                itemDataUserName = itemData.getUserName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                app.adapters.BindingAdapters.setText(this.userNameView, itemDataUserName);
        }
    }
}
