/*
 * Concrete binding for the remind-finish list item. Construction maps five slots, the root plus
 * four views found by id, and passes them to the base in the base's parameter order. It keeps the
 * root as a private field and schedules a rebind. setItemDate stores the bean and nothing else,
 * and executeBindings only clears the dirty flags, so this code writes none of the four views from
 * the bean.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.resources.BindingVariables;
import app.resources.ViewIds;

import com.zenvonex.workbench.data.entity.RemindFinishBean;

public class RemindFinishListItemBindingImpl extends RemindFinishListItemBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The id-to-slot table is tvName 1, tvNum 2, ivSelect 3 and tvCompany 4; slot 0 is the
        // root.
        sViewsWithIds.put(ViewIds.tvName, 1);
        sViewsWithIds.put(ViewIds.tvNum, 2);
        sViewsWithIds.put(ViewIds.ivSelect, 3);
        sViewsWithIds.put(ViewIds.tvCompany, 4);
    }
    private final LinearLayout container;

    public RemindFinishListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RemindFinishListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced: icon gets bindings[3] (ivSelect), companyText gets bindings[4] (tvCompany),
        // nameText gets bindings[1] (tvName) and numText gets bindings[2] (tvNum).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root LinearLayout is kept here because the base class exposes only the four inner
        // views.
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // This matches itemDate, not itemData. Any other id returns false without touching state.
        if (BindingVariables.itemDate == variableId) {
            setItemDate((RemindFinishBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemDate(RemindFinishBean ItemDate) {
        // Only the reference is replaced; no dirty bit or rebind follows.
        this.mItemDate = ItemDate;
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
