/*
 * Concrete binding for an executor-group row. It wires the layout's views into the inherited
 * fields and writes a label into groupName: the group name followed by a member count in
 * parentheses. setItemData and invalidateAll set bits in mDirtyFlags under the object's lock and
 * request a rebind. executeBindings takes and clears the mask, builds the label and sets the text.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ExecutorGroupBinding extends app.databinding.AddTaskExecutorGroupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are located by ID: slot 2 is the select icon and slot 3 the add icon. Slot 0
        // is the root and slot 1 the tagged group-name text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.ViewIds.ivSelect, 2);
        sViewsWithIds.put(app.resources.ViewIds.ivAddExecutor, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // bit 0 (0x1L): itemData changed, bit 1 (0x2L): invalidate all
    private long mDirtyFlags = -1L;

    public ExecutorGroupBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExecutorGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the inherited constructor's order: add icon from slot 3, select icon
        // from slot 2, then the group-name text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is kept in this class rather than the inherited one. Its binding tag is cleared
        // together with that of groupName, the only other tagged view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.groupName.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones mask with the invalidate-all bit and schedules the first
        // pass.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the itemData id is handled; other ids return false, and a value of another type
            // fails the cast.
            if (app.resources.BindingVariables.itemData == variableId) {
                setItemData((com.zenvonex.workbench.data.entity.TaskExecutorGroup) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }
    @Override
    public void setItemData(@Nullable com.zenvonex.workbench.data.entity.TaskExecutorGroup ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            // Bit 0 records the new value for executeBindings. notifyPropertyChanged then informs
            // property listeners, and requestRebind schedules the pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources.BindingVariables.itemData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets a change made during this pass set a fresh bit for the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.String itemDataGroupName = null;
        java.lang.String groupNameInItemDataCountServicePersonal = null;
            com.zenvonex.workbench.data.entity.TaskExecutorGroup itemData = this.itemData;
        java.lang.String textViewTextJavaLangStringItemData = null;
        int itemDataCountServicePersonal = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null itemData the count stays 0 and the name stays null. The label then
            // becomes "null(0)", because Java string concatenation writes a null String as null.
            if (itemData != null) {
                itemDataCountServicePersonal = itemData.getCountServicePersonal();
                itemDataGroupName = itemData.getGroupName();
            }
                // "groupName(count)"
                groupNameInItemDataCountServicePersonal = (itemDataGroupName) + ("(");


                // Builds the label in three steps. For name Repair and count 3 they give
                // "Repair(", then "Repair(3", then "Repair(3)".
                textViewTextJavaLangStringItemData = (groupNameInItemDataCountServicePersonal) + (itemDataCountServicePersonal);


                textViewTextJavaLangStringItemData = (textViewTextJavaLangStringItemData) + (")");
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The same 0x3 test as above: either bit set means the label is rewritten.
                app.adapters.BindingAdapters.setText(this.groupName, textViewTextJavaLangStringItemData);
        }
    }
}
