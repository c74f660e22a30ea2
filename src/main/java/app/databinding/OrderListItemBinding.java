/*
 * Concrete binding for a work-order list row. It places eleven views into the inherited fields and
 * copies five string properties of the order bean into five text views. setItemData and
 * invalidateAll mark mDirtyFlags under the object's lock and request a rebind. executeBindings
 * snapshots and clears the mask, reads the bean once if it is non-null, and then writes all five
 * texts together.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OrderListItemBinding extends app.databinding.WorkOrderListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 10 are views found by ID and receive no data. Slots 1 to 5 hold the tagged
        // text views that executeBindings fills, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.ViewIds.tvOrderPriority, 6);
        sViewsWithIds.put(app.resources.ViewIds.tvOrderStatus, 7);
        sViewsWithIds.put(app.resources.ViewIds.tvSubmitterText, 8);
        sViewsWithIds.put(app.resources.ViewIds.tvOrderSubmitter, 9);
        sViewsWithIds.put(app.resources.ViewIds.tvOrderTotalTime, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // bit 0 (0x1L): itemData changed, bit 1 (0x2L): invalidate all
    private long mDirtyFlags = -1L;

    public OrderListItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings returns 11 slots, one per view counted above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OrderListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The inherited constructor takes ten views in its own parameter order, so the slot
        // numbers here are not sequential. All ten are TextView, so placing a slot in the wrong
        // position would compile and put a view into the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // The root is kept only in this class. Its tag and those of the five bound text views are
        // cleared after mapBindings has used them.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.evaluateStatus.setTag(null);
        this.fileName.setTag(null);
        this.orderStatus.setTag(null);
        this.priority.setTag(null);
        this.topic.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 mask with the invalidate-all bit, so the first pass writes all
        // five texts.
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
            // Only the itemData id is handled; other ids return false, and a value that is not the
            // order bean fails the cast with ClassCastException.
            if (app.resources.BindingVariables.itemData == variableId) {
                setItemData((com.zenvonex.workbench.data.entity.OrderListBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }
    @Override
    public void setItemData(@Nullable com.zenvonex.workbench.data.entity.OrderListBean ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            // The lock pairs with executeBindings so the bit cannot be lost between its read and
            // its reset of the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources.BindingVariables.itemData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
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
            // Reading and zeroing the mask in one locked step means an update made mid-pass gets
            // its own later pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemDataHandler = null;
        java.lang.String itemDataContent = null;
        java.lang.String itemDataLastRecordTime = null;
        java.lang.String itemDataType = null;
        java.lang.String itemDataTopic = null;
            com.zenvonex.workbench.data.entity.OrderListBean itemData = this.itemData;

        // When itemData is null, all five strings stay null and are still passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {
            if (itemData != null) {
                itemDataHandler = itemData.getHandler();
                itemDataContent = itemData.getContent();
                itemDataLastRecordTime = itemData.getLastRecordTime();
                itemDataType = itemData.getType();
                itemDataTopic = itemData.getTopic();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The view-to-property mapping is: evaluateStatus gets lastRecordTime, fileName
                // the handler, orderStatus the content, priority the topic, and topic the type.
                app.adapters.BindingAdapters.setText(this.evaluateStatus, itemDataLastRecordTime);
                app.adapters.BindingAdapters.setText(this.fileName, itemDataHandler);
                app.adapters.BindingAdapters.setText(this.orderStatus, itemDataContent);
                app.adapters.BindingAdapters.setText(this.priority, itemDataTopic);
                app.adapters.BindingAdapters.setText(this.topic, itemDataType);
        }
    }
}
