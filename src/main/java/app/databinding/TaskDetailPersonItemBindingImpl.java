/*
 * Builds the task-detail person binding from an inflated view. A static view id map assigns the
 * four children to slots 1 to 4, and the root RelativeLayout takes slot 0. The private constructor
 * passes those slots to the base class. The dirty word, guarded by the binding's lock, only tracks
 * whether a rebind is pending: setItemData stores the item without marking anything, and
 * executeBindings clears the word without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingVariables;
import app.resources.ViewIds;

public class TaskDetailPersonItemBindingImpl extends TaskDetailPersonItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray viewIdMap;

    static {
        sIncludes = null;
        viewIdMap = new SparseIntArray();
        // The slot numbers index the array returned by mapBindings, so they must stay below its
        // size of 5.
        viewIdMap.put(ViewIds.tvPersonTitle, 1);
        viewIdMap.put(ViewIds.tvPersonEditor, 2);
        viewIdMap.put(ViewIds.rvTaskDetailPerson, 3);
        viewIdMap.put(ViewIds.ivPersonExecutor, 4);
    }

    private final RelativeLayout rootLayout;

    public TaskDetailPersonItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, viewIdMap));
    }

    private TaskDetailPersonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (ivPersonExecutor) becomes executorIcon, slot 3 the RecyclerView, slot 2 the
        // editor text and slot 1 the title text. Zero local fields means no observables are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This is called after the field initializer, so the word ends up as 0x2 and a rebind is
        // queued.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The word stays nonzero until executeBindings runs, so a freshly built binding
            // reports pending work.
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
        // Returns false for any variable id other than itemData, so the caller can tell the
        // variable was not taken.
        if (BindingVariables.itemData == variableId) {
            setItemData((com.zenvonex.workbench.data.entity.TaskDetailPersonBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(com.zenvonex.workbench.data.entity.TaskDetailPersonBean ItemData) {
        // Only the field changes; hasPendingBindings is unaffected.
        this.itemData = ItemData;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the word is the whole rebind for this block.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
