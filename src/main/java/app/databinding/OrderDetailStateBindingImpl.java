/*
 * Fills the detail and date texts of an order-state row from an OrderRecordBean; the other eleven
 * views are left for callers to fill. The constructor maps fourteen view slots, clears the mapping
 * tags and invalidates. setStateBean stores the bean, sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the mask under the lock, then reads getDetail and getCreateDate
 * when either bit is set and writes them through BindingAdapters.setText.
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

import com.zenvonex.workbench.data.entity.OrderRecordBean;

public class OrderDetailStateBindingImpl extends OrderDetailStateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only ID-mapped views are listed. Slots 1 and 2 (createDate and detail) are found by
        // mapBindings through their layout tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tvItemDetailTopLine, 3);
        sViewsWithIds.put(ViewIds.tvItemDetailDot, 4);
        sViewsWithIds.put(ViewIds.tvItemDetailBottomLine, 5);
        sViewsWithIds.put(ViewIds.tvItemDetailStateTitle, 6);
        sViewsWithIds.put(ViewIds.tvItemDetailStateType, 7);
        sViewsWithIds.put(ViewIds.tvItemDetailStatePriority, 8);
        sViewsWithIds.put(ViewIds.tvItemDetailStateApplicationSystem, 9);
        sViewsWithIds.put(ViewIds.rvItemDetailStatePic, 10);
        sViewsWithIds.put(ViewIds.rlItemDetailStateVideo, 11);
        sViewsWithIds.put(ViewIds.ivItemDetailVideoCover, 12);
        sViewsWithIds.put(ViewIds.rvItemDetailStateFile, 13);
    }
    // bit 0: stateBean changed, bit 1: everything invalidated
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public OrderDetailStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root, two tagged views and eleven ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OrderDetailStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its parameter's type. For example, slot 12 (ivItemDetailVideoCover)
        // becomes videoCover and slot 1 becomes createDate.
        super(bindingComponent, root, 0
            , (ImageView) bindings[12]
            , (RelativeLayout) bindings[11]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the mapping tags on the root and on the two tagged text views.
        this.rootLayout.setTag(null);
        this.detail.setTag(null);
        this.createDate.setTag(null);
        this.setRootTag(root);
        // Sets the mask to 0x2 so the first pass writes both texts even before setStateBean. With
        // no bean set, both receive null.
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
        // Other IDs return false. A non-null value that is not an OrderRecordBean fails the cast.
        if (BindingVariables.stateBean == variableId) {
            setStateBean((OrderRecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStateBean(@Nullable OrderRecordBean stateBean) {
        // The bean is stored before the dirty bit is set, so a pass triggered by this call reads
        // the new bean.
        this.stateBean = stateBean;
        synchronized(this) {
            // OR keeps bit 0x2 if a full invalidation is still pending; in that case the mask
            // becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that stateBean changed, then schedules the pass.
        notifyPropertyChanged(BindingVariables.stateBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setter that runs during the pass sets a
            // fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateBeanCreateDate = null;
        java.lang.String stateBeanDetail = null;
        OrderRecordBean stateBean = this.stateBean;

        // Mask 0x3 covers both the bean bit and the full-invalidation bit. After setStateBean
        // alone the mask is 0x1, and 0x1 & 0x3 = 0x1 is nonzero, so both getters run.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves both strings null, and those nulls are still written to the
                // two views below.
                if (stateBean != null) {
                    // read stateBean.createDate
                    stateBeanCreateDate = stateBean.getCreateDate();
                    // read stateBean.detail
                    stateBeanDetail = stateBean.getDetail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Written through BindingAdapters.setText rather than directly on the TextView.
            BindingAdapters.setText(this.detail, stateBeanDetail);
            BindingAdapters.setText(this.createDate, stateBeanCreateDate);
        }
    }
}
