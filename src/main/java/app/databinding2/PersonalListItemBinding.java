/*
 * Declares the typed handle for the personal list item layout: an icon image, a content text and a
 * title text, fed from the same list item bean type as the other list item layout. Inflate and
 * bind overloads without a component fill in the default component. They delegate to the overloads
 * that pass the personal item layout id to ViewDataBinding and cast the result. setItemData is
 * abstract and left to the subclass.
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

import com.zenvonex.my.entity.MeListItemBean;

public abstract class PersonalListItemBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView contentView;

  public final TextView titleView;

  /**
   * The bean most recently stored by setItemData, returned as is by getItemData; null before the
   * first call.
   */
  protected MeListItemBean itemData;

  protected PersonalListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView contentView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.contentView = contentView;
    this.titleView = titleView;
  }

  public abstract void setItemData(MeListItemBean itemData);

  public MeListItemBean getItemData() {
    return itemData;
  }

  public static PersonalListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PersonalListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the personal item layout id; attachToRoot decides whether root becomes the parent
    // or only supplies layout parameters.
    return (PersonalListItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_personal_list, root, attachToRoot, component);
  }

  @Deprecated
  public static PersonalListItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (PersonalListItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_personal_list, null, false, component);
  }

  public static PersonalListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalListItemBinding bind(View view, Object component) {
    return (PersonalListItemBinding) ViewDataBinding.bind(component, view, LayoutIds.item_personal_list);
  }
}
