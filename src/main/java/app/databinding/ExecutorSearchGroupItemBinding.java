/*
 * Typed binding for item_executor_search_group. It holds a TaskExecutorGroup as the item variable
 * and exposes the single groupNameText view. The short factories hand DataBindingUtil's default
 * component to the deprecated overloads, which pass the layout id to ViewDataBinding to inflate or
 * wrap the view. The object returned is the subclass that implements setItemData.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonex.workbench.data.entity.TaskExecutorGroup;

public abstract class ExecutorSearchGroupItemBinding extends ViewDataBinding {
    protected TaskExecutorGroup mItemData;

    protected ExecutorSearchGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView groupNameText) {
        // The count is forwarded unchanged; the subclass passes 0, so no observable fields are
        // tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.groupNameText = groupNameText;
    }
    public abstract void setItemData(TaskExecutorGroup itemData);
    public TaskExecutorGroup getItemData() {
        return mItemData;
    }
    public final TextView groupNameText;
    public static ExecutorSearchGroupItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given, so the returned root is unattached and has no layout parameters from a
     * container.
     */
    public static ExecutorSearchGroupItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ExecutorSearchGroupItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ExecutorSearchGroupItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ExecutorSearchGroupItemBinding>inflateInternal(inflater, app.resources.LayoutRes.item_executor_search_group, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ExecutorSearchGroupItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<ExecutorSearchGroupItemBinding>inflateInternal(inflater, app.resources.LayoutRes.item_executor_search_group, null, false, bindingComponent);
    }
    @Deprecated
    public static ExecutorSearchGroupItemBinding bind(View view, Object bindingComponent) {
        // This is ViewDataBinding's static lookup by layout id, and the explicit cast narrows its
        // generic result to this type.
        return (ExecutorSearchGroupItemBinding)bind(bindingComponent, view, app.resources.LayoutRes.item_executor_search_group);
    }
}
