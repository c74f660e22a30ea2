/*
 * Typed binding for the item_detail_file layout. It exposes the icon, container and title views as
 * final fields and holds a WorkOrderFileDetailsBean as the item variable, which a subclass sets
 * through setItemData. Each short factory forwards to its deprecated overload with
 * DataBindingUtil's default component. Those overloads pass the layout id to ViewDataBinding,
 * which either inflates a new view or wraps an existing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonex.workbench.data.entity.WorkOrderFileDetailsBean;

public abstract class DetailFileItemBinding extends ViewDataBinding {
    /**
     * Returned by getItemData and assigned by the subclass's setItemData.
     */
    protected WorkOrderFileDetailsBean mItemData;

    protected DetailFileItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, LinearLayout container, TextView title) {
        // _localFieldCount goes straight to ViewDataBinding as the number of observable fields it
        // may track.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.title = title;
    }
    public abstract void setItemData(WorkOrderFileDetailsBean itemData);
    public WorkOrderFileDetailsBean getItemData() {
        return mItemData;
    }
    public final ImageView icon;
    public final LinearLayout container;
    public final TextView title;
    /**
     * When attachToRoot is false, root only supplies layout parameters, and the caller must add
     * the returned view itself.
     */
    public static DetailFileItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DetailFileItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DetailFileItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DetailFileItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<DetailFileItemBinding>inflateInternal(inflater, app.resources.LayoutRes.item_detail_file, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static DetailFileItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<DetailFileItemBinding>inflateInternal(inflater, app.resources.LayoutRes.item_detail_file, null, false, bindingComponent);
    }
    @Deprecated
    public static DetailFileItemBinding bind(View view, Object bindingComponent) {
        // With three arguments, this call resolves to ViewDataBinding's protected static
        // bind(component, view, layoutId) rather than to an overload in this class.
        return (DetailFileItemBinding)bind(bindingComponent, view, app.resources.LayoutRes.item_detail_file);
    }
}
