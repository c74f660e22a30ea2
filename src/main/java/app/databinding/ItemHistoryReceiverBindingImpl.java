/*
 * Concrete binding for the history-receiver item that writes the bound bean's user name into
 * userNameView. setItemData and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those flags under the lock, and rewrites the name if
 * either bit was set. A null item passes null text to the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.resources.BindingVariables;

import com.zenvonex.workbench.data.entity.HistoryItemBean;

public class ItemHistoryReceiverBindingImpl extends ItemHistoryReceiverBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is resolved by id; the constructor casts the two slots filled by mapBindings.
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout rootLayout;
    // Bit 0: itemData changed; bit 1: full rebind requested.
    private long dirtyFlags = -1L;

    public ItemHistoryReceiverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 is the length of the bindings array: the root LinearLayout at slot 0 and the user-name
        // TextView at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHistoryReceiverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userNameView.setTag(null);
        setRootTag(root);
        // The field is already -1, but this still schedules the first executeBindings, and bit 1
        // alone makes that pass write the name.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This assigns rather than ORs, so a pending bit 0 is dropped. Bit 1 alone still passes the
     * 0x3 test in executeBindings(), so the name is still rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItemData(HistoryItemBean itemData) {
        this.itemData = itemData;
        synchronized(this) {
            // OR keeps a pending bit 1 from invalidateAll, so one pass still covers both requests.
            dirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding that the itemData variable changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BindingVariables.itemData);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so the caller knows this layout has no such variable.
        if (BindingVariables.itemData == variableId) {
            setItemData((HistoryItemBean) variable);
        }
        else {
            variableSet = false;
        }
          return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the bean is observed, so a later change to its user name reaches the view
        // only through another setItemData or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setItemData that runs after
            // this point sets its bit again for the next pass rather than being wiped out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HistoryItemBean itemData = this.itemData;
        java.lang.String itemDataUserName = null;

                // 0x3 covers bit 0 (item set) and bit 1 (full rebind). After setItemData the flags
                // are 0x1, and 0x1 & 0x3 = 0x1, so the name is rewritten; flags of 0 skip the
                // write.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (itemData != null) {
                        itemDataUserName = itemData.getUserName();
                    }
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameView, itemDataUserName);
                }
    }
}
