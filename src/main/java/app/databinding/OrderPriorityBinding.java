/*
 * Declares the typed view holder for the item_order_priority layout. It exposes one name text view
 * and the bound OrderPriorityItemBean. Inflate overloads call ViewDataBinding.inflateInternal and
 * bind overloads call ViewDataBinding.bind. The shorter forms fill in DataBindingUtil's default
 * component.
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

import com.zenvonex.workbench.data.entity.OrderPriorityItemBean;

public abstract class OrderPriorityBinding extends ViewDataBinding {

    protected OrderPriorityItemBean itemData;

    public final TextView nameText;

    /**
     * The only view is the name text; the local field count is passed up unchanged.
     */
    protected OrderPriorityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }

    /**
     * Subclasses decide whether storing an item schedules a view update.
     */
    public abstract void setItemData(@Nullable OrderPriorityItemBean itemData);

    @Nullable
    public OrderPriorityItemBean getItemData() {
        return itemData;
    }

    @NonNull
    public static OrderPriorityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderPriorityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component-taking overloads are deprecated; the shorter overloads reach them with
     * DataBindingUtil's default component.
     */
    @NonNull
    @Deprecated
    public static OrderPriorityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_order_priority, null, false, component);
    }

    @NonNull
    @Deprecated
    public static OrderPriorityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_order_priority, root, attachToRoot, component);
    }

    /**
     * Binds to an existing view inflated from item_order_priority instead of inflating a new one.
     */
    public static OrderPriorityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the binding component as an Object.
     */
    @Deprecated
    public static OrderPriorityBinding bind(@NonNull View view, @Nullable Object component) {
        return (OrderPriorityBinding)bind(component, view, LayoutRes.item_order_priority);
    }
}
