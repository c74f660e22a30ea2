/*
 * Declares the typed handle for the list item layout: an icon image, a title text, a second image,
 * and the list item bean shown in them. The three-argument and one-argument inflate and the
 * one-argument bind fill in the default component. They delegate to the overloads that call
 * ViewDataBinding with the item layout id and cast the result. Subclasses decide in setItemData
 * how a new bean reaches the views.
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

public abstract class MeListItemBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView titleView;

  public final ImageView imageView;

  /**
   * Holds the bean last given to setItemData; getItemData returns it unchanged, or null before the
   * first call.
   */
  protected MeListItemBean itemData;

  protected MeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.imageView = imageView;
  }

  public abstract void setItemData(MeListItemBean itemData);

  public MeListItemBean getItemData() {
    return itemData;
  }

  public static MeListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MeListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (MeListItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_me_list, root, attachToRoot, component);
  }

  @Deprecated
  public static MeListItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the item view comes back detached so that a list
    // container can attach it later.
    return (MeListItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_me_list, null, false, component);
  }

  public static MeListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeListItemBinding bind(View view, Object component) {
    return (MeListItemBinding) ViewDataBinding.bind(component, view, LayoutIds.item_me_list);
  }
}
