/*
 * Declares the typed view holder for the item_work_order_list layout. It exposes ten text views
 * (topic, type, priority, order status, evaluation status, content, file name, submitter, handler
 * and total time) plus the bound OrderListBean. The static inflate overloads reach
 * ViewDataBinding.inflateInternal and the bind overloads reach ViewDataBinding.bind. The shorter
 * forms supply DataBindingUtil's default component. How setItemData updates the views is left to
 * the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutRes;

import com.zenvonex.workbench.data.entity.OrderListBean;

public abstract class WorkOrderListBinding extends ViewDataBinding {

    /**
     * Same bean type as WorkOrderListItemBinding, which binds into the separate
     * item_work_order_list1 layout.
     */
    protected OrderListBean itemData;

    public final TextView content;
    public final TextView evaluateStatus;
    public final TextView fileName;
    public final TextView orderStatus;
    public final TextView priority;
    public final TextView submitter;
    public final TextView handler;
    public final TextView totalTime;
    public final TextView topic;
    public final TextView type;

    /**
     * All ten parameters are TextViews, so a subclass passing two in swapped positions still
     * compiles but puts data in the wrong view.
     */
    protected WorkOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView content
        , TextView evaluateStatus
        , TextView fileName
        , TextView orderStatus
        , TextView priority
        , TextView submitter
        , TextView handler
        , TextView totalTime
        , TextView topic
        , TextView type
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.evaluateStatus = evaluateStatus;
        this.fileName = fileName;
        this.orderStatus = orderStatus;
        this.priority = priority;
        this.submitter = submitter;
        this.handler = handler;
        this.totalTime = totalTime;
        this.topic = topic;
        this.type = type;
    }

    /**
     * Subclasses decide whether storing an item also schedules a view update.
     */
    public abstract void setItemData(@Nullable OrderListBean itemData);

    @Nullable
    public OrderListBean getItemData() {
        return itemData;
    }

    @NonNull
    public static WorkOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WorkOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component-taking overloads are deprecated; the shorter overloads reach them with
     * DataBindingUtil's default component.
     */
    @NonNull
    @Deprecated
    public static WorkOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_work_order_list, null, false, component);
    }

    @NonNull
    @Deprecated
    public static WorkOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_work_order_list, root, attachToRoot, component);
    }

    /**
     * Binds to an existing view inflated from item_work_order_list instead of inflating a new one.
     */
    public static WorkOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the binding component as an Object.
     */
    @Deprecated
    public static WorkOrderListBinding bind(@NonNull View view, @Nullable Object component) {
        return (WorkOrderListBinding)bind(component, view, LayoutRes.item_work_order_list);
    }
}
