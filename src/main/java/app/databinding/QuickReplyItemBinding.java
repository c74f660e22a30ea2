/*
 * Typed binding for item_quick_reply. It exposes the container and titleText views and holds a
 * QuickReplyBean as the item variable, which the subclass sets and binds. The short factories pass
 * DataBindingUtil's default component to the deprecated overloads. Those hand the layout id to
 * ViewDataBinding to inflate a fresh view or wrap an existing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonex.workbench.data.entity.QuickReplyBean;

public abstract class QuickReplyItemBinding extends ViewDataBinding {
    /**
     * Assigned by the subclass's setItemData; getItemData and the subclass's executeBindings read
     * it.
     */
    protected QuickReplyBean mItemData;

    /**
     * The parameter order container, titleText matches slots 0 and 1 in the subclass.
     */
    protected QuickReplyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
    }
    public abstract void setItemData(QuickReplyBean itemData);
    public QuickReplyBean getItemData() {
        return mItemData;
    }
    public final LinearLayout container;
    public final TextView titleText;
    public static QuickReplyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root immediately.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static QuickReplyItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static QuickReplyItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static QuickReplyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<QuickReplyItemBinding>inflateInternal(inflater, app.resources.LayoutRes.item_quick_reply, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static QuickReplyItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<QuickReplyItemBinding>inflateInternal(inflater, app.resources.LayoutRes.item_quick_reply, null, false, bindingComponent);
    }
    @Deprecated
    public static QuickReplyItemBinding bind(View view, Object bindingComponent) {
        // The three-argument bind is ViewDataBinding's static method keyed by layout id, not an
        // overload declared here.
        return (QuickReplyItemBinding)bind(bindingComponent, view, app.resources.LayoutRes.item_quick_reply);
    }
}
