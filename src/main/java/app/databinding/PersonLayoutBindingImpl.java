/*
 * Concrete binding for a person layout that binds no data to its views. It resolves the root and
 * three ID-mapped views, and keeps itemData only for callers to read back. invalidateAll still
 * sets the invalidate-all bit and requests a rebind, but executeBindings only clears the mask.
 * hasPendingBindings therefore turns false after the pass without any view being touched.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PersonLayoutBindingImpl extends app.databinding.PersonLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Portrait, status icon and name text are found by ID in slots 1 to 3; only the root in
        // slot 0 is found by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.ViewIds.ivPersonHeadPortrait, 1);
        sViewsWithIds.put(app.resources.ViewIds.ivPersonStatus, 2);
        sViewsWithIds.put(app.resources.ViewIds.tvPersonName, 3);
    }
    // bit 1 (0x2L): invalidate all
    private long mDirtyFlags = -1L;

    public PersonLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings returns 4 slots, matching the root plus the three ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PersonLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the root carries a binding tag, so it is the only view whose tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2, so hasPendingBindings reports true until the first pass clears it.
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
            // Because setItemData here only stores the bean, this returns true without scheduling
            // any update.
            if (app.resources.BindingVariables.itemData == variableId) {
                setItemData((com.zenvonex.workbench.data.entity.TaskExecutor) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }
    // itemData is not bound to any view, so no rebind is requested
    @Override
    public void setItemData(@Nullable com.zenvonex.workbench.data.entity.TaskExecutor ItemData) {
        this.itemData = ItemData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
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
        // Clearing the mask is the whole pass, since no view depends on itemData or on the
        // previous flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
