/*
 * Builds the executor-search row binding from an inflated view. mapBindings collects the views
 * listed in viewIdMap into an array, and the private constructor hands them to the base class in
 * that class's field order. A single dirty-flag word, guarded by synchronizing on the binding,
 * records whether a rebind is pending: invalidateAll sets it and executeBindings clears it.
 * setItemData here only stores the item, and executeBindings writes nothing, so this class sets no
 * view text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingVariables;
import app.resources.ViewIds;

public class ExecutorSearchPersonItemBindingImpl extends ExecutorSearchPersonItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray viewIdMap;

    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array; slot 0 is the root, so the
        // ids start at slot 1.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.ivSelect, 1);
        viewIdMap.put(ViewIds.tvPersonName, 2);
        viewIdMap.put(ViewIds.tvJobName, 3);
        viewIdMap.put(ViewIds.tvDepartmentName, 4);
        viewIdMap.put(ViewIds.tvCompanyName, 5);
    }

    /**
     * The root RelativeLayout of the row, taken from slot 0 of the bindings array.
     */
    private final RelativeLayout rootLayout;

    public ExecutorSearchPersonItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 6 is the size of the bindings array: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, viewIdMap));
    }

    private ExecutorSearchPersonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's parameter order, not in index order: slot
        // 5 (tvCompanyName) becomes companyNameText and slot 2 (tvPersonName) becomes
        // personNameText. Zero local fields means no observables are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's lookup tag before setRootTag stores this binding on the root, so later
        // lookups on the view find this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the dirty word ends up as 0x2 rather than all
        // ones, and a first rebind is requested.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is pending, so this returns true from construction until
            // executeBindings runs.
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
        // Only the itemData variable id is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (BindingVariables.itemData == variableId) {
            setItemData((com.zenvonex.workbench.data.entity.TaskExecutor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(com.zenvonex.workbench.data.entity.TaskExecutor ItemData) {
        // Stores the reference only; it sets no dirty bit and requests no rebind.
        this.itemData = ItemData;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
