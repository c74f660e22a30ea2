/*
 * Declares the typed view holder for the item_add_task_executor layout. It exposes a select icon
 * and four text views as final fields and keeps the bound TaskExecutor. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout, and every bind overload ends in
 * ViewDataBinding.bind. The result is cast to this type. What setItemData does with the item is
 * left to the subclass.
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

import com.zenvonex.workbench.data.entity.TaskExecutor;

public abstract class AddTaskExecutorBinding extends ViewDataBinding {

    /**
     * Written only through the abstract setItemData and read back by getItemData.
     */
    protected TaskExecutor itemData;

    public final ImageView selectIcon;
    public final TextView companyNameText;
    public final TextView departmentNameText;
    public final TextView groupNameText;
    public final TextView nameText;

    /**
     * Receives views already located in the inflated tree. The local field count passed up is the
     * number of observable fields the binding watches.
     */
    protected AddTaskExecutorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView selectIcon
        , TextView companyNameText
        , TextView departmentNameText
        , TextView groupNameText
        , TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectIcon = selectIcon;
        this.companyNameText = companyNameText;
        this.departmentNameText = departmentNameText;
        this.groupNameText = groupNameText;
        this.nameText = nameText;
    }

    public abstract void setItemData(@Nullable TaskExecutor itemData);

    @Nullable
    public TaskExecutor getItemData() {
        return itemData;
    }

    @NonNull
    public static AddTaskExecutorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddTaskExecutorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddTaskExecutorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_add_task_executor, null, false, component);
    }

    @NonNull
    @Deprecated
    public static AddTaskExecutorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_add_task_executor, root, attachToRoot, component);
    }

    /**
     * Binds to a view that already exists, inflated from item_add_task_executor, instead of
     * inflating a new one.
     */
    public static AddTaskExecutorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the binding component as an Object.
     */
    @Deprecated
    public static AddTaskExecutorBinding bind(@NonNull View view, @Nullable Object component) {
        return (AddTaskExecutorBinding)bind(component, view, LayoutRes.item_add_task_executor);
    }
}
