/*
 * Declares the typed view holder for the item_add_task_executor_group layout. It exposes an expand
 * icon, a select icon and a group name text view, and keeps the bound TaskExecutorGroup. Both
 * inflate paths and both bind paths funnel into ViewDataBinding calls with that layout. The
 * shorter overloads fill in DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutRes;

import com.zenvonex.workbench.data.entity.TaskExecutorGroup;

public abstract class AddTaskExecutorGroupBinding extends ViewDataBinding {

    protected TaskExecutorGroup itemData;

    public final ImageView expandIcon;
    public final TextView groupName;
    public final ImageView selectIcon;

    /**
     * Parameters list selectIcon before groupName, unlike the field declarations. A subclass must
     * pass the views in this parameter order.
     */
    protected AddTaskExecutorGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView expandIcon
        , ImageView selectIcon
        , TextView groupName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandIcon = expandIcon;
        this.groupName = groupName;
        this.selectIcon = selectIcon;
    }

    /**
     * Subclasses decide whether storing a group also schedules a view update.
     */
    public abstract void setItemData(@Nullable TaskExecutorGroup itemData);

    @Nullable
    public TaskExecutorGroup getItemData() {
        return itemData;
    }

    @NonNull
    public static AddTaskExecutorGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddTaskExecutorGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component-taking overloads are deprecated; the shorter overloads reach them with
     * DataBindingUtil's default component.
     */
    @NonNull
    @Deprecated
    public static AddTaskExecutorGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_add_task_executor_group, null, false, component);
    }

    @NonNull
    @Deprecated
    public static AddTaskExecutorGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_add_task_executor_group, root, attachToRoot, component);
    }

    /**
     * Binds to an existing view inflated from item_add_task_executor_group instead of inflating a
     * new one.
     */
    public static AddTaskExecutorGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the binding component as an Object.
     */
    @Deprecated
    public static AddTaskExecutorGroupBinding bind(@NonNull View view, @Nullable Object component) {
        return (AddTaskExecutorGroupBinding)bind(component, view, LayoutRes.item_add_task_executor_group);
    }
}
