/*
 * Typed binding for item_dialog_remind_finish_list. It exposes icon, companyText, nameText and
 * numText, and holds a RemindFinishBean under the variable name itemDate. The subclass supplies
 * setItemDate. The factories inflate or wrap the layout through ViewDataBinding, and the short
 * forms supply DataBindingUtil's default component to the deprecated ones.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonex.workbench.data.entity.RemindFinishBean;

public abstract class RemindFinishListItemBinding extends ViewDataBinding {
    /**
     * The name is itemDate throughout, including the BindingVariables id the subclass matches in
     * setVariable. Callers must pass that id; itemData is not recognised.
     */
    protected RemindFinishBean mItemDate;

    protected RemindFinishListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, TextView companyText, TextView nameText, TextView numText) {
        // The subclass fills these parameters from slots 3, 4, 1 and 2, in that order.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.companyText = companyText;
        this.nameText = nameText;
        this.numText = numText;
    }
    public abstract void setItemDate(RemindFinishBean itemDate);
    public RemindFinishBean getItemDate() {
        return mItemDate;
    }
    public final ImageView icon;
    public final TextView companyText;
    public final TextView nameText;
    public final TextView numText;
    public static RemindFinishListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RemindFinishListItemBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root comes back unattached and without parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RemindFinishListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RemindFinishListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<RemindFinishListItemBinding>inflateInternal(inflater, app.resources.LayoutRes.item_dialog_remind_finish_list, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static RemindFinishListItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<RemindFinishListItemBinding>inflateInternal(inflater, app.resources.LayoutRes.item_dialog_remind_finish_list, null, false, bindingComponent);
    }
    @Deprecated
    public static RemindFinishListItemBinding bind(View view, Object bindingComponent) {
        // The explicit cast narrows the generic result of ViewDataBinding's static three-argument
        // bind.
        return (RemindFinishListItemBinding)bind(bindingComponent, view, app.resources.LayoutRes.item_dialog_remind_finish_list);
    }
}
