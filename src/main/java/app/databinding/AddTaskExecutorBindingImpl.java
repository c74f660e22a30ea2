/*
 * Implements the task-executor item binding by locating its views once and then running an update
 * pass that writes nothing. The constructor maps the layout into a six-slot array, passes slots 1
 * to 5 to the parent and invalidates everything. executeBindings only clears mDirtyFlags, and
 * setItemData only stores the item. After the first pass, hasPendingBindings reports false until
 * invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingVariables;
import app.resources.ViewIds;

import com.zenvonex.workbench.data.entity.TaskExecutor;

public class AddTaskExecutorBindingImpl extends AddTaskExecutorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array built by mapBindings, with slot 0 holding the
        // root. For example, ViewIds.tvName lands in slot 2 and is handed to the parent as
        // nameText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.ivSelect, 1);
        sViewsWithIds.put(ViewIds.tvName, 2);
        sViewsWithIds.put(ViewIds.tvGroupName, 3);
        sViewsWithIds.put(ViewIds.tvDepartmentName, 4);
        sViewsWithIds.put(ViewIds.tvCompanyName, 5);
    }
    // bit 1: everything invalidated
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public AddTaskExecutorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AddTaskExecutorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag used while mapping, then setRootTag records this binding on the root view
        // so later lookups from the view find it.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Sets the mask to 0x2 and schedules a pass, so the first pass runs before any variable is
        // set.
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
        // Any other variable ID returns false. A non-null value that is not a TaskExecutor fails
        // the cast with ClassCastException.
        if (BindingVariables.itemData == variableId) {
            setItemData((TaskExecutor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable TaskExecutor itemData) {
        this.itemData = itemData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change is
        // handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass, because no view in this class takes a value
            // from itemData.
            mDirtyFlags = 0;
        }
    }
}
