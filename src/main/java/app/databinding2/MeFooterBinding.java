/*
 * Declares the typed handle for the footer layout. It holds the click icon, content text and title
 * text views and the list item bean assigned to the layout, and it provides static factories. Each
 * inflate or bind overload without a component passes the default component to the overload that
 * takes one. That overload asks ViewDataBinding to inflate or bind the footer layout id and casts
 * the result. Subclasses supply setItemData, and getItemData only reads the field they fill.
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

public abstract class MeFooterBinding extends ViewDataBinding {
  public final ImageView clickIcon;

  public final TextView contentText;

  public final TextView titleText;

  /**
   * Backing field for getItemData; it stays null until a subclass's setItemData stores a bean.
   */
  protected MeListItemBean itemData;

  /**
   * _localFieldCount is the number of observed fields handed to the base binding; the three views
   * arrive already resolved from the inflated tree.
   */
  protected MeFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clickIcon, TextView contentText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickIcon = clickIcon;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  public abstract void setItemData(MeListItemBean itemData);

  public MeListItemBean getItemData() {
    return itemData;
  }

  public static MeFooterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MeFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeFooterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (MeFooterBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_me_footer, root, attachToRoot, component);
  }

  @Deprecated
  public static MeFooterBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns a detached view whose root layout parameters
    // are not taken from any parent.
    return (MeFooterBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_me_footer, null, false, component);
  }

  public static MeFooterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeFooterBinding bind(View view, Object component) {
    return (MeFooterBinding) ViewDataBinding.bind(component, view, LayoutIds.layout_me_footer);
  }
}
