/*
 * Typed binding for item_task_detail_info. It exposes contentText and titleText and holds a
 * TaskDetailInfoBean as the item variable, which the subclass binds into both views. The short
 * factories add DataBindingUtil's default component and call the deprecated overloads. Those give
 * the layout id to ViewDataBinding to inflate a new view or wrap an existing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonex.workbench.data.entity.TaskDetailInfoBean;

public abstract class TaskDetailInfoItemBinding extends ViewDataBinding {
    /**
     * Assigned by the subclass's setItemData and read during its executeBindings.
     */
    protected TaskDetailInfoBean mItemData;

    protected TaskDetailInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView contentText, TextView titleText) {
        // The subclass fills contentText from slot 2 and titleText from slot 1 and passes 0 as the
        // field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.titleText = titleText;
    }
    public abstract void setItemData(TaskDetailInfoBean itemData);
    public TaskDetailInfoBean getItemData() {
        return mItemData;
    }
    public final TextView contentText;
    public final TextView titleText;
    public static TaskDetailInfoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TaskDetailInfoItemBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the returned root view is unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TaskDetailInfoItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TaskDetailInfoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<TaskDetailInfoItemBinding>inflateInternal(inflater, app.resources.LayoutRes.item_task_detail_info, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static TaskDetailInfoItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<TaskDetailInfoItemBinding>inflateInternal(inflater, app.resources.LayoutRes.item_task_detail_info, null, false, bindingComponent);
    }
    @Deprecated
    public static TaskDetailInfoItemBinding bind(View view, Object bindingComponent) {
        // This resolves to ViewDataBinding's static bind(component, view, layoutId); the cast
        // narrows its generic result.
        return (TaskDetailInfoItemBinding)bind(bindingComponent, view, app.resources.LayoutRes.item_task_detail_info);
    }
}
