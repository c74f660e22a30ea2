/*
 * Concrete binding for the list row. It locates the views, tracks which inputs changed in a bit
 * mask, and copies the bean's name and icon address into the views when executeBindings runs.
 * setItemData and invalidateAll set bits under the object's lock and request a rebind.
 * executeBindings takes and clears the mask under the same lock, then rewrites both views if
 * either bit was set.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ArticleListItemBindingImpl extends app.databinding.ArticleListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are found by ID rather than by binding tag, and are mapped to their slots in
        // the bindings array: 3 title, 4 click, 5 arrow. Slots 0 to 2 hold the tagged root, name
        // and icon views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.ViewIds.iv_project_list_pair_title, 3);
        sViewsWithIds.put(app.resources.ViewIds.iv_project_list_click, 4);
        sViewsWithIds.put(app.resources.ViewIds.iv_project_list_atticle_right, 5);
    }
    // bit 0 (0x1L): itemData changed, bit 1 (0x2L): invalidate all
    private long mDirtyFlags = -1L;

    public ArticleListItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the inflated tree and returns an array of 6 slots, which the private
        // constructor casts into the inherited fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ArticleListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these three views. The ID-mapped
        // views carry none, so they are left alone.
        this.appIconView.setTag(null);
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 mask with the invalidate-all bit and schedules the first pass,
        // so the views are filled even if setItemData is never called.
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
            // Only the itemData variable is accepted, and any other id returns false. A value of
            // the wrong type throws ClassCastException from the cast, while null passes through.
            if (app.resources.BindingVariables.itemData == variableId) {
                setItemData((com.zenvonex.workbench.data.entity.UserAuthAppListBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }
    @Override
    public void setItemData(@Nullable com.zenvonex.workbench.data.entity.UserAuthAppListBean ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            // Bit 0 is set before requestRebind so the scheduled pass sees a change. The lock
            // pairs with executeBindings, which reads and clears the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources.BindingVariables.itemData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (local field count 0), so
        // nothing arrives here to trigger a rebind.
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
            // Zeroing the mask inside the lock means a setItemData arriving while this pass runs
            // sets a fresh bit and gets a pass of its own.
            mDirtyFlags = 0;
        }
        java.lang.String itemDataName = null;
        java.lang.String itemDataAppIcon = null;
            com.zenvonex.workbench.data.entity.UserAuthAppListBean itemData = this.itemData;

        // Mask 0x3 matches either bit: after setItemData the mask is 0x1, after invalidateAll it
        // is 0x2, and both give a non-zero result. A null itemData leaves both strings null, and
        // those nulls are still handed to the setters below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (itemData != null) {
                itemDataName = itemData.getName();
                itemDataAppIcon = itemData.getAppIcon();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                com.zenvonex.libcommon.util.ImageUtils.imageUrl(this.appIconView, itemDataAppIcon, null);
                app.adapters.BindingAdapters.setText(this.nameView, itemDataName);
        }
    }
}
