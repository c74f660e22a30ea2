/*
 * Shows an OrderPriorityItemBean's name in the row's single text view. setItemData stores the
 * bean, marks bit 0x1 dirty and requests a rebind. executeBindings takes and clears the mask under
 * the lock and, if bit 0x1 or 0x2 is set, writes getName() through BindingAdapters.setText. The
 * constructor invalidates once so the first pass runs, writing null when no bean has been set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.resources.BindingVariables;

import com.zenvonex.workbench.data.entity.OrderPriorityItemBean;

public class OrderPriorityBindingImpl extends OrderPriorityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by ID. The root (slot 0) and nameText (slot 1) are found through
        // their layout tags, which gives the two slots requested below.
        sViewsWithIds = null;
    }
    // bit 0: itemData changed, bit 1: everything invalidated
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public OrderPriorityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OrderPriorityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the mapping tags on the root and the name view once they have been read.
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.setRootTag(root);
        // Sets the mask to 0x2 so the first pass writes the name even before setItemData.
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
            // Any nonzero mask counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other IDs return false. A non-null value that is not an OrderPriorityItemBean fails the
        // cast.
        if (BindingVariables.itemData == variableId) {
            setItemData((OrderPriorityItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable OrderPriorityItemBean itemData) {
        this.itemData = itemData;
        synchronized(this) {
            // OR keeps a pending 0x2, making the mask 0x3 when both are set.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that itemData changed, then schedules the pass.
        notifyPropertyChanged(BindingVariables.itemData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock keeps a setter that runs mid-pass from losing
            // its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataName = null;
        OrderPriorityItemBean itemData = this.itemData;

        // After setItemData alone the mask is 0x1, and 0x1 & 0x3 is nonzero, so the name is read
        // and written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean skips getName and leaves the text null.
                if (itemData != null) {
                    // read itemData.name
                    itemDataName = itemData.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setText(this.nameText, itemDataName);
        }
    }
}
