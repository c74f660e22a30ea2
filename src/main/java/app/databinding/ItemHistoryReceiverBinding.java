/*
 * Typed handle over the history-receiver list item layout. It exposes the user-name text view and
 * the HistoryItemBean the item shows. All static inflate and bind overloads resolve against
 * LayoutRes.item_history_receiver through ViewDataBinding; the ones without a component argument
 * use DataBindingUtil.getDefaultComponent(). Item data is set through the abstract setItemData, so
 * the subclass can mark itself dirty.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutRes;

import com.zenvonex.workbench.data.entity.HistoryItemBean;

public abstract class ItemHistoryReceiverBinding extends ViewDataBinding {
  public final TextView userNameView;

  /**
   * Written only by the subclass's setItemData; getItemData returns null until the first call.
   */
  protected HistoryItemBean itemData;

  protected ItemHistoryReceiverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView userNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userNameView = userNameView;
  }

  public abstract void setItemData(HistoryItemBean itemData);

  public HistoryItemBean getItemData() {
    return itemData;
  }

  /**
   * Inflates detached, with a null root and attachToRoot false.
   */
  public static ItemHistoryReceiverBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHistoryReceiverBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryReceiverBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemHistoryReceiverBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.item_history_receiver, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemHistoryReceiverBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemHistoryReceiverBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.item_history_receiver, null, false, component);
  }

  /**
   * The view must be the root of an item_history_receiver layout for the returned binding to match
   * it.
   */
  public static ItemHistoryReceiverBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryReceiverBinding bind(View view, Object component) {
    return (ItemHistoryReceiverBinding) ViewDataBinding.bind(component, view, LayoutRes.item_history_receiver);
  }
}
