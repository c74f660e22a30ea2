/*
 * Concrete binding for item_executor_search_group. Construction maps the root and the
 * tvSearchGroup view into two slots and keeps the root as a private container field. It then tags
 * the root and schedules a rebind. setItemData stores the TaskExecutorGroup without setting a
 * dirty bit, and executeBindings only resets the flags, so this code does not fill groupNameText
 * from the bean.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.resources.BindingVariables;
import app.resources.ViewIds;

import com.zenvonex.workbench.data.entity.TaskExecutorGroup;

public class ExecutorSearchGroupItemBindingImpl extends ExecutorSearchGroupItemBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tvSearchGroup maps to slot 1, which becomes groupNameText; slot 0 is the root.
        sViewsWithIds.put(ViewIds.tvSearchGroup, 1);
    }
    /**
     * The root layout is held here because the base class exposes only the text view.
     */
    private final LinearLayout container;

    public ExecutorSearchGroupItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ExecutorSearchGroupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already placed the root in slot 0, so its binding tag is cleared.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: during construction mDirtyFlags drops from all ones to 0x2, and
                // hasPendingBindings returns true until executeBindings zeroes it.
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
            setItemData((TaskExecutorGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(TaskExecutorGroup ItemData) {
        // Only the reference changes. No dirty bit is set and no rebind is requested, so
        // hasPendingBindings is unaffected.
        this.mItemData = ItemData;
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
