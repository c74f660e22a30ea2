/*
 * Concrete binding for item_detail_file. The constructor maps the inflated views into three slots,
 * passes them to the base class, tags the root with this binding and schedules a first rebind. The
 * item bean arrives through setVariable or setItemData and is stored, but it sets no dirty bit.
 * executeBindings just clears the flags, so this class writes nothing into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.resources.BindingVariables;
import app.resources.ViewIds;

import com.zenvonex.workbench.data.entity.WorkOrderFileDetailsBean;

public class DetailFileItemBindingImpl extends DetailFileItemBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * These views are found by id: ivDetailFileIcon fills slot 1 and tvDetailFileTitle fills slot
     * 2, while slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.ivDetailFileIcon, 1);
        sViewsWithIds.put(ViewIds.tvDetailFileTitle, 2);
    }

    public DetailFileItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order differs from parameter order: icon gets bindings[1], container gets bindings[0]
     * and title gets bindings[2].
     */
    private DetailFileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Field initialisers run after super returns, so mDirtyFlags is all ones until
                // this call narrows it to the 0x2 full-rebind bit.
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
        // Any other id returns false. A non-null value of the wrong type fails the cast with
        // ClassCastException, while null passes the cast.
        if (BindingVariables.itemData == variableId) {
            setItemData((WorkOrderFileDetailsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(WorkOrderFileDetailsBean ItemData) {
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
