/*
 * Typed binding for item_screen_order_select. It exposes nameText and holds an
 * OrderConditionCountBean as the item variable, which the subclass binds into that view. Short
 * factories supply DataBindingUtil's default component to the deprecated overloads, which give the
 * layout id to ViewDataBinding to inflate or wrap the view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonex.workbench.data.entity.OrderConditionCountBean;

public abstract class ScreenOrderSelectItemBinding extends ViewDataBinding {
    /**
     * Assigned by the subclass's setItemData and read there during executeBindings.
     */
    protected OrderConditionCountBean mItemData;

    protected ScreenOrderSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameText) {
        // The subclass passes 0 here, so ViewDataBinding tracks no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }
    public abstract void setItemData(OrderConditionCountBean itemData);
    public OrderConditionCountBean getItemData() {
        return mItemData;
    }
    public final TextView nameText;
    public static ScreenOrderSelectItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The result is inflated without a parent and not attached to any container.
     */
    public static ScreenOrderSelectItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ScreenOrderSelectItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ScreenOrderSelectItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ScreenOrderSelectItemBinding>inflateInternal(inflater, app.resources.LayoutRes.item_screen_order_select, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ScreenOrderSelectItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<ScreenOrderSelectItemBinding>inflateInternal(inflater, app.resources.LayoutRes.item_screen_order_select, null, false, bindingComponent);
    }
    @Deprecated
    public static ScreenOrderSelectItemBinding bind(View view, Object bindingComponent) {
        // The three-argument bind is ViewDataBinding's static lookup by layout id; the cast
        // narrows its generic result.
        return (ScreenOrderSelectItemBinding)bind(bindingComponent, view, app.resources.LayoutRes.item_screen_order_select);
    }
}
