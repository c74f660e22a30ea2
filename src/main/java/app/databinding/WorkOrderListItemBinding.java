/*
 * Declares the typed view holder for the item_work_order_list1 layout, keeping the bound
 * OrderListBean. It exposes fifteen views: file and video icons, the file row and video area
 * containers, a picture list, and ten text views. Those text views cover topic, type, priority,
 * order and evaluation status, content, file name, submitter, handler and total time. Static
 * inflate overloads end in ViewDataBinding.inflateInternal and bind overloads in
 * ViewDataBinding.bind, the shorter forms supplying DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutRes;

import com.zenvonex.workbench.data.entity.OrderListBean;

public abstract class WorkOrderListItemBinding extends ViewDataBinding {

    /**
     * Same bean type as WorkOrderListBinding, but bound into a different layout.
     */
    protected OrderListBean itemData;

    public final ImageView fileIcon;
    public final ImageView videoIcon;
    public final LinearLayout llOrderListFile;
    public final RelativeLayout rlOrderListVideo;
    public final RecyclerView rvOrderPic;
    public final TextView evaluateStatus;
    public final TextView content;
    public final TextView fileName;
    public final TextView handler;
    public final TextView submitter;
    public final TextView totalTime;
    public final TextView priority;
    public final TextView orderStatus;
    public final TextView topic;
    public final TextView type;

    /**
     * Parameters are grouped by type: two ImageViews, a LinearLayout, a RelativeLayout, a
     * RecyclerView, then ten TextViews. A swapped TextView argument still compiles but shows data
     * in the wrong view.
     */
    protected WorkOrderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView fileIcon
        , ImageView videoIcon
        , LinearLayout llOrderListFile
        , RelativeLayout rlOrderListVideo
        , RecyclerView rvOrderPic
        , TextView evaluateStatus
        , TextView content
        , TextView fileName
        , TextView handler
        , TextView submitter
        , TextView totalTime
        , TextView priority
        , TextView orderStatus
        , TextView topic
        , TextView type
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fileIcon = fileIcon;
        this.videoIcon = videoIcon;
        this.llOrderListFile = llOrderListFile;
        this.rlOrderListVideo = rlOrderListVideo;
        this.rvOrderPic = rvOrderPic;
        this.evaluateStatus = evaluateStatus;
        this.content = content;
        this.fileName = fileName;
        this.handler = handler;
        this.submitter = submitter;
        this.totalTime = totalTime;
        this.priority = priority;
        this.orderStatus = orderStatus;
        this.topic = topic;
        this.type = type;
    }

    /**
     * Subclasses decide how storing an item schedules a view update.
     */
    public abstract void setItemData(@Nullable OrderListBean itemData);

    @Nullable
    public OrderListBean getItemData() {
        return itemData;
    }

    @NonNull
    public static WorkOrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WorkOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WorkOrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses item_work_order_list1, a layout separate from WorkOrderListBinding's
        // item_work_order_list.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_work_order_list1, null, false, component);
    }

    @NonNull
    @Deprecated
    public static WorkOrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_work_order_list1, root, attachToRoot, component);
    }

    /**
     * Binds to an existing view inflated from item_work_order_list1 instead of inflating a new
     * one.
     */
    public static WorkOrderListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the binding component as an Object.
     */
    @Deprecated
    public static WorkOrderListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (WorkOrderListItemBinding)bind(component, view, LayoutRes.item_work_order_list1);
    }
}
