/*
 * Keeps the group row's name text in step with its RecordsItemBean. setItemData stores the item,
 * sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes
 * and clears the dirty word under the lock; if either bit was set, it reads the item's name and
 * passes it to BindingAdapters.setText. No view id map is used: both views are found by their
 * tags, which gives a two-slot bindings array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingVariables;

public class GroupItemBindingImpl extends GroupItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray viewIdMap;

    static {
        sIncludes = null;
        // This is null because both bound views carry binding tags and need no id lookup.
        viewIdMap = null;
    }

    public GroupItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root LinearLayout at 0 and the name TextView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, viewIdMap));
    }

    private GroupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Both views carried tags for the lookup; clearing them before setRootTag leaves only the
        // binding's own tag on the root.
        this.groupRoot.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings writes the name even if no item is ever set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.itemData == variableId) {
            setItemData((com.zenvonex.workbench.data.entity.RecordsItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(com.zenvonex.workbench.data.entity.RecordsItemBean ItemData) {
        this.itemData = ItemData;
        // Bit 0x1 marks that itemData has changed, and the OR keeps a pending 0x2 bit.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are notified first, and then executeBindings is scheduled.
        notifyPropertyChanged(BindingVariables.itemData);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The word is copied and cleared under the lock, so a setItemData that arrives during
            // the view write sets the bits again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonex.workbench.data.entity.RecordsItemBean itemData = this.itemData;
        java.lang.String itemDataName = null;

        // Example: after construction only 0x2 is set, and 0x2 & 0x3 = 2, so the name is read.
        // With a null item, itemDataName stays null and null is passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemData != null) {
                    // read itemData.name
                    itemDataName = itemData.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.adapters.BindingAdapters.setText(this.nameText, itemDataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): null
    flag mapping end*/
}
