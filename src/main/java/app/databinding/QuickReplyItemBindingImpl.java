/*
 * Concrete binding for item_quick_reply that copies the bean's title into titleText. Construction
 * maps the root and the text view by their binding tags, sets the full-rebind bit and schedules a
 * pass. setItemData stores the bean, sets the item bit 0x1, notifies property listeners and
 * requests a rebind. executeBindings then snapshots and clears the flags under the lock and writes
 * the title when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.adapters.BindingAdapters;
import app.resources.BindingVariables;

import com.zenvonex.workbench.data.entity.QuickReplyBean;

public class QuickReplyItemBindingImpl extends QuickReplyItemBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * There is no id table: both views are found through their binding tags, with the root in slot
     * 0 and titleText in slot 1.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public QuickReplyItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private QuickReplyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        // Tags are cleared once mapBindings has placed the views in their slots.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setItemData((QuickReplyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(QuickReplyBean ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll; for example, 0x2 becomes 0x3 until
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.itemData);
        // This schedules a pass rather than binding inside the call, so titleText changes later,
        // not before setItemData returns.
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
            // Reading and zeroing the flags in one locked block means a set that races this pass
            // leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonex.workbench.data.entity.QuickReplyBean itemData = mItemData;
        java.lang.String itemDataTitle = null;

        // The mask 0x3 covers both bits, 0x1 from setItemData and 0x2 from invalidateAll. When the
        // snapshot is 0, nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemData != null) {
                    // read itemData.title
                    itemDataTitle = itemData.getTitle();
                }


            // If the bean is null, itemDataTitle is still null here and is passed to the adapter
            // as null.
            BindingAdapters.setText(this.titleText, itemDataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): null
    flag mapping end*/
}
