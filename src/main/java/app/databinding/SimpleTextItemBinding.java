/*
 * Binding that shows a plain String in the inherited historyTextView. It extends
 * CompanyHistorySearchBinding, which supplies the text view, the mItemData field and the
 * setItemData contract. Here the root LinearLayout and the text view are located by binding tags
 * into two slots. Setting the string sets bit 0x1, notifies listeners and schedules a pass.
 * executeBindings then writes the string straight to the view with no bean lookup.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.adapters.BindingAdapters;
import app.resources.BindingVariables;

public class SimpleTextItemBinding extends CompanyHistorySearchBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * No id table is used: root fills slot 0 and the text view slot 1 through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root is held here; the superclass receives only the text view.
     */
    private final LinearLayout container;

    public SimpleTextItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SimpleTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        // historyTextView comes from the superclass; its tag is cleared now that it sits in slot
        // 1.
        this.historyTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction this leaves 0x2, so the first pass writes whatever mItemData
                // holds, possibly null.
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
            // Any non-String value fails this cast with ClassCastException; null is accepted.
            setItemData((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(String ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // The OR keeps any pending 0x2, so the flags read 0x3 until the next pass clears them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.itemData);
        // The view changes on the scheduled executeBindings pass, not within this call.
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
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock ensures a later setItemData sets a fresh bit instead of being
            // lost.
            mDirtyFlags = 0;
        }
        String itemData = mItemData;

        // Either bit triggers the write; with a snapshot of 0 the view is left as is.
        if ((dirtyFlags & 0x3L) != 0) {

            // The string is passed unchanged, so a null item reaches the adapter as null.
            BindingAdapters.setText(this.historyTextView, itemData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): null
    flag mapping end*/
}
