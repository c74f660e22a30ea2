/*
 * Creates the task-detail record binding from an inflated row. viewIdMap gives seven child ids the
 * slots 1 to 7, and mapBindings fills an eight-slot array with the root at slot 0. The private
 * constructor passes the slots to the base class, where the root LinearLayout becomes recordRoot.
 * Rebind state lives in one dirty word guarded by the binding's lock: invalidateAll sets it and
 * executeBindings clears it, no view is written, and setItemData only stores the item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingVariables;
import app.resources.ViewIds;

public class TaskDetailRecordItemBindingImpl extends TaskDetailRecordItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray viewIdMap;

    static {
        sIncludes = null;
        viewIdMap = new SparseIntArray();
        // The slot numbers index the bindings array, so a new child needs a fresh slot and a
        // larger array size.
        viewIdMap.put(ViewIds.tvRecordName, 1);
        viewIdMap.put(ViewIds.ivRecordInfo, 2);
        viewIdMap.put(ViewIds.llTimeStatus, 3);
        viewIdMap.put(ViewIds.tvRecordTime, 4);
        viewIdMap.put(ViewIds.tvRecordStatus, 5);
        viewIdMap.put(ViewIds.tvRecordRemindFinish, 6);
        viewIdMap.put(ViewIds.tvRecord, 7);
    }

    public TaskDetailRecordItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 8 is the root plus the seven mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, viewIdMap));
    }

    private TaskDetailRecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go in the base constructor's order: 2 (ivRecordInfo) is recordIcon, 0 is the
        // root, 3 is llTimeStatus, 7 is tvRecord and 1 is tvRecordName, followed by 4 to 6 for
        // time, status and remind-finish.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // No separate root field is needed because recordRoot is slot 0; its tag is cleared before
        // setRootTag stores the binding on it.
        this.recordRoot.setTag(null);
        setRootTag(root);
        // This runs after the all-ones field initializer, leaving the word at 0x2.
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
        // Any other variable id returns false without changing state.
        if (BindingVariables.itemData == variableId) {
            setItemData((com.zenvonex.workbench.data.entity.RecordVOListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(com.zenvonex.workbench.data.entity.RecordVOListBean ItemData) {
        // Stores the reference only; no bit is set and no rebind is requested.
        this.itemData = ItemData;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reset under the lock, so hasPendingBindings reads false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
