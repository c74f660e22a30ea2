/*
 * Fills four text views of a work-order row (topic, type, priority and content) from an
 * OrderListBean, and exposes the remaining views for callers to populate. The constructor maps
 * sixteen slots, clears the tags of the bound views and invalidates. setItemData stores the bean,
 * sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the mask under the
 * lock, reads the four getters when bit 0x1 or 0x2 is set, and writes each through
 * BindingAdapters.setText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BindingAdapters;
import app.resources.BindingVariables;
import app.resources.ViewIds;

import com.zenvonex.workbench.data.entity.OrderListBean;

public class WorkOrderListItemBindingImpl extends WorkOrderListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 15 are found by view ID. Slots 1 to 4 (topic, priority, type and content) are
        // found through their layout tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tvOrderStatus, 5);
        sViewsWithIds.put(ViewIds.tvEvaluateStatus, 6);
        sViewsWithIds.put(ViewIds.rvOrderPic, 7);
        sViewsWithIds.put(ViewIds.rlOrderListVideo, 8);
        sViewsWithIds.put(ViewIds.ivOrderListVideo, 9);
        sViewsWithIds.put(ViewIds.llOrderListFile, 10);
        sViewsWithIds.put(ViewIds.ivOrderListFileIcon, 11);
        sViewsWithIds.put(ViewIds.tvOrderListFileName, 12);
        sViewsWithIds.put(ViewIds.tvOrderListSubmitter, 13);
        sViewsWithIds.put(ViewIds.tvOrderListHandler, 14);
        sViewsWithIds.put(ViewIds.tvOrderListTotalTime, 15);
    }
    // bit 0: itemData changed, bit 1: everything invalidated
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public WorkOrderListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root, four tagged views and eleven ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private WorkOrderListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its parameter's type. For example, slot 11 (ivOrderListFileIcon)
        // becomes fileIcon, slot 9 (ivOrderListVideo) becomes videoIcon and slot 12 becomes
        // fileName.
        super(bindingComponent, root, 0
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[8]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the mapping tags on the root and on the four text views that take data.
        this.rootLayout.setTag(null);
        this.content.setTag(null);
        this.priority.setTag(null);
        this.topic.setTag(null);
        this.type.setTag(null);
        this.setRootTag(root);
        // Sets the mask to 0x2 so the first pass writes the four texts even before setItemData;
        // with no bean they get null.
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
        // Other IDs return false. A non-null value that is not an OrderListBean fails the cast.
        if (BindingVariables.itemData == variableId) {
            setItemData((OrderListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable OrderListBean itemData) {
        // The bean is stored before the dirty bit is set, so the pass it schedules reads the new
        // bean.
        this.itemData = itemData;
        synchronized(this) {
            // OR keeps a pending 0x2, so the mask can be 0x3 and both bits are cleared by the same
            // pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that itemData changed, then schedules the pass.
        notifyPropertyChanged(BindingVariables.itemData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setter that runs during the pass sets a
            // fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataTopic = null;
        java.lang.String itemDataPriority = null;
        java.lang.String itemDataContent = null;
        java.lang.String itemDataType = null;
        OrderListBean itemData = this.itemData;

        // After setItemData alone the mask is 0x1, and 0x1 & 0x3 is nonzero, so all four getters
        // run together; there is no per-field dirty bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean calls no getter, so all four strings stay null.
                if (itemData != null) {
                    // read itemData.topic
                    itemDataTopic = itemData.getTopic();
                    // read itemData.priority
                    itemDataPriority = itemData.getPriority();
                    // read itemData.content
                    itemDataContent = itemData.getContent();
                    // read itemData.type
                    itemDataType = itemData.getType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each value, null included, is written through BindingAdapters.setText; the views
            // filled by ID are not touched here.
            BindingAdapters.setText(this.content, itemDataContent);
            BindingAdapters.setText(this.priority, itemDataPriority);
            BindingAdapters.setText(this.topic, itemDataTopic);
            BindingAdapters.setText(this.type, itemDataType);
        }
    }
}
