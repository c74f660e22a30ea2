/*
 * Declares the typed handle for the setting list item layout. It exposes a divider line view, a
 * click icon, and content and title text views, together with the setting bean they show. Static
 * inflate and bind overloads without a component pass the default one on. Those with a component
 * inflate or bind the setting item layout id via ViewDataBinding and cast the result. setItemData
 * is left to the subclass, which also decides when the views refresh.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.LayoutIds;

import com.zenvonex.my.entity.MeSettingListBean;

public abstract class MeSettingListItemBinding extends ViewDataBinding {
  /**
   * Typed only as View, so any view class in the layout fits this slot.
   */
  public final View lineView;

  public final ImageView clickIcon;

  public final TextView contentText;

  public final TextView titleText;

  /**
   * Read by getItemData and written only by the subclass's setItemData.
   */
  protected MeSettingListBean itemData;

  protected MeSettingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lineView, ImageView clickIcon, TextView contentText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineView = lineView;
    this.clickIcon = clickIcon;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  public abstract void setItemData(MeSettingListBean itemData);

  public MeSettingListBean getItemData() {
    return itemData;
  }

  public static MeSettingListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MeSettingListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeSettingListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (MeSettingListItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_me_setting_list, root, attachToRoot, component);
  }

  @Deprecated
  public static MeSettingListItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (MeSettingListItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_me_setting_list, null, false, component);
  }

  public static MeSettingListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeSettingListItemBinding bind(View view, Object component) {
    // Binds a view already inflated from the setting item layout instead of inflating a new one.
    return (MeSettingListItemBinding) ViewDataBinding.bind(component, view, LayoutIds.item_me_setting_list);
  }
}
