/*
 * Concrete binding for item_task_detail_info that writes a bean's info title and content into two
 * text views. Construction locates three slots by binding tags: the RelativeLayout root, which is
 * kept privately, titleText and contentText. It then sets the full-rebind bit and schedules a
 * pass. setItemData stores the bean, sets bit 0x1, notifies listeners and requests a rebind.
 * executeBindings snapshots and clears the flags and refreshes both texts together whenever either
 * bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import app.adapters.BindingAdapters;
import app.resources.BindingVariables;

import com.zenvonex.workbench.data.entity.TaskDetailInfoBean;

public class TaskDetailInfoItemBindingImpl extends TaskDetailInfoItemBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * With no id table, slots come from binding tags: root 0, titleText 1, contentText 2.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root is a RelativeLayout here, unlike the LinearLayout roots of the other item bindings,
     * and only this subclass holds it.
     */
    private final RelativeLayout container;

    public TaskDetailInfoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TaskDetailInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced: contentText takes bindings[2] and titleText takes bindings[1], matching the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.contentText.setTag(null);
        // All three tags are cleared after mapBindings has used them to fill the slots.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction the flags are 0x2, so the first pass fills both texts even
                // before any bean is set.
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
            setItemData((TaskDetailInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(TaskDetailInfoBean ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // The OR preserves a pending 0x2; for example, 0x2 becomes 0x3 and the next pass
            // clears both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.itemData);
        // Both text views update on the scheduled pass, not inside this call.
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
            dirtyFlags = mDirtyFlags;
            // A setItemData racing this pass either lands before the snapshot or leaves its bit
            // set for the next pass.
            mDirtyFlags = 0;
        }
        com.zenvonex.workbench.data.entity.TaskDetailInfoBean itemData = mItemData;
        java.lang.String itemDataInfoTitle = null;
        java.lang.String itemDataInfoContent = null;

        // There is one item bit for the whole bean, so any change rewrites both title and content;
        // a snapshot of 0 writes neither.
        if ((dirtyFlags & 0x3L) != 0) {



                // Both getters are skipped for a null bean, so each view is sent null.
                if (itemData != null) {
                    // read itemData.infoTitle
                    itemDataInfoTitle = itemData.getInfoTitle();
                    // read itemData.infoContent
                    itemDataInfoContent = itemData.getInfoContent();
                }


            // Content and title are written in the same pass, so the two views never show values
            // from different beans.
            BindingAdapters.setText(this.contentText, itemDataInfoContent);
            BindingAdapters.setText(this.titleText, itemDataInfoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): null
    flag mapping end*/
}
