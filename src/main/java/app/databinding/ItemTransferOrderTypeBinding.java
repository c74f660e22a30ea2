/*
 * Typed handle over the transfer-order-type list item layout. It exposes the name text view and
 * the TransferOrderTypeBean the item displays. Every static inflate and bind overload casts the
 * result of a ViewDataBinding call keyed by LayoutRes.item_transfer_order_type. Overloads without
 * a component fall back to DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutRes;

import com.zenvonex.workbench.data.entity.TransferOrderTypeBean;

public abstract class ItemTransferOrderTypeBinding extends ViewDataBinding {
  public final TextView nameView;

  /**
   * Set only through the subclass's setItemData; getItemData returns null before that.
   */
  protected TransferOrderTypeBean itemData;

  protected ItemTransferOrderTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
  }

  public abstract void setItemData(TransferOrderTypeBean itemData);

  public TransferOrderTypeBean getItemData() {
    return itemData;
  }

  /**
   * Creates the view unattached, passing a null root and attachToRoot false.
   */
  public static ItemTransferOrderTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTransferOrderTypeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTransferOrderTypeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemTransferOrderTypeBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.item_transfer_order_type, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemTransferOrderTypeBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemTransferOrderTypeBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.item_transfer_order_type, null, false, component);
  }

  /**
   * Expects the root view of an item_transfer_order_type layout; any other view does not match the
   * returned binding type.
   */
  public static ItemTransferOrderTypeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTransferOrderTypeBinding bind(View view, Object component) {
    return (ItemTransferOrderTypeBinding) ViewDataBinding.bind(component, view, LayoutRes.item_transfer_order_type);
  }
}
