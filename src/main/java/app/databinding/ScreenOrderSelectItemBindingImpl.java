/*
 * Concrete binding for item_screen_order_select that shows the bean's condition name in nameText.
 * Two slots are found by binding tags: the root LinearLayout, which is kept privately, and
 * nameText. setItemData records the bean, sets bit 0x1, notifies listeners and requests a rebind.
 * executeBindings snapshots and clears the flags, then writes the name whenever the item bit or
 * the full-rebind bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.adapters.BindingAdapters;
import app.resources.BindingVariables;

import com.zenvonex.workbench.data.entity.OrderConditionCountBean;

public class ScreenOrderSelectItemBindingImpl extends ScreenOrderSelectItemBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * With no id table, slots come from binding tags: root in slot 0 and nameText in slot 1.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;

    public ScreenOrderSelectItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ScreenOrderSelectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The base class exposes only nameText, so the root is cast and held here.
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        // Both tags are cleared after mapBindings has used them to fill the slots.
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 makes the next executeBindings rewrite nameText even if setItemData
                // was never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.itemData == variableId) {
            setItemData((OrderConditionCountBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(OrderConditionCountBean ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // The item bit is ORed in, so an earlier pending 0x2 survives; 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.itemData);
        // The write to nameText happens on the scheduled pass, not during this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share one lock, so a concurrent setItemData either lands in this
        // pass or leaves its bit set for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonex.workbench.data.entity.OrderConditionCountBean itemData = mItemData;
        java.lang.String itemDataConditionName = null;

        // Example: a snapshot of 0x1, 0x2 or 0x3 passes this test, while 0 skips the write
        // entirely.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemData != null) {
                    // read itemData.conditionName
                    itemDataConditionName = itemData.getConditionName();
                }


            // If the bean is null, itemDataConditionName stays null and null is handed to the
            // adapter.
            BindingAdapters.setText(this.nameText, itemDataConditionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): null
    flag mapping end*/
}
