/*
 * Binds a task-detail subtask block to its SubTaskListBean and keeps the content and task-number
 * text in step with it. mapBindings fills a 14-slot array: slots 1 and 2 are the two bound
 * TextViews, found by tag, slots 3 to 13 come from viewIdMap, and slot 0 is the root LinearLayout.
 * setItemData stores the item, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets
 * bit 0x2. executeBindings takes and clears the word under the lock and, when either bit is set,
 * reads taskNo and content and passes them to BindingAdapters.setText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingVariables;
import app.resources.ViewIds;

public class TaskDetailSubtaskItemBindingImpl extends TaskDetailSubtaskItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray viewIdMap;

    static {
        sIncludes = null;
        viewIdMap = new SparseIntArray();
        // The ids start at slot 3 because slots 1 and 2 belong to the tagged text views that the
        // bindings write to.
        viewIdMap.put(ViewIds.tvSubTaskOverTimeDays, 3);
        viewIdMap.put(ViewIds.tvSubTaskType, 4);
        viewIdMap.put(ViewIds.tvSubTaskDate, 5);
        viewIdMap.put(ViewIds.llDealWithTask, 6);
        viewIdMap.put(ViewIds.tvSubDescText, 7);
        viewIdMap.put(ViewIds.tvSubRemark, 8);
        viewIdMap.put(ViewIds.tvDealWithTask, 9);
        viewIdMap.put(ViewIds.llSubTaskPerson, 10);
        viewIdMap.put(ViewIds.rvSubTaskPerson, 11);
        viewIdMap.put(ViewIds.tvSubExecutorEdit, 12);
        viewIdMap.put(ViewIds.ivSubTaskExecutor, 13);
    }

    private final LinearLayout rootLayout;

    public TaskDetailSubtaskItemBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // The 14 is the root, the two tagged views and the eleven mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, viewIdMap));
    }

    private TaskDetailSubtaskItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's order, so follow the index, not the field
        // name: 13 (ivSubTaskExecutor) is subTaskIcon, 6 (llDealWithTask) is subTaskRoot, 2 is
        // contentText and 1 is taskNoText.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These two views held tags for the lookup; clearing them along with the root's leaves
        // only the binding's own tag on the root.
        this.contentText.setTag(null);
        this.taskNoText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass writes both texts even if no item is set.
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
        // Any other variable id returns false and leaves the item unchanged.
        if (BindingVariables.itemData == variableId) {
            setItemData((com.zenvonex.workbench.data.entity.SubTaskListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(com.zenvonex.workbench.data.entity.SubTaskListBean ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            // The OR keeps an already pending 0x2 bit.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change first, and then executeBindings is scheduled.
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
            // Copy and clear happen in one locked step, so a setItemData during the view writes
            // sets the bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonex.workbench.data.entity.SubTaskListBean itemData = this.itemData;
        java.lang.String itemDataTaskNo = null;
        java.lang.String itemDataContent = null;

        // Example: right after construction the word is 0x2, and 0x2 & 0x3 = 2, so the fields are
        // read. If itemData is still null, both strings stay null and null goes to setText for
        // both views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemData != null) {
                    // read itemData.taskNo
                    itemDataTaskNo = itemData.getTaskNo();
                    // read itemData.content
                    itemDataContent = itemData.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written on every pass that has a dirty bit set, even when only one of
            // the values changed.
            app.adapters.BindingAdapters.setText(this.contentText, itemDataContent);
            app.adapters.BindingAdapters.setText(this.taskNoText, itemDataTaskNo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): null
    flag mapping end*/
}
