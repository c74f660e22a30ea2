/*
 * Holds typed references to an order-info row made of a title, a content text and a line view,
 * together with the OrderInfoBean behind them. The variable is named infoBean rather than
 * itemData, so setVariable callers must use BindingVariables.infoBean. The static factories
 * inflate item_order_detail_info or wrap an existing view. Overloads without a component argument
 * forward DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutRes;

import com.zenvonex.workbench.data.entity.OrderInfoBean;

public abstract class OrderDetailInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  /**
   * Declared as a TextView but carries no binding; the subclass finds it by ID, and nothing in
   * this binding writes to it.
   */
  @NonNull
  public final TextView infoLine;

  /**
   * Bound variable returned by getInfoBean; it is null until setInfoBean runs.
   */
  @Bindable
  protected OrderInfoBean infoBean;

  /**
   * The order here — title, content, line — must match the slot casts 1, 2 and 3 in the subclass.
   */
  protected OrderDetailInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView contentText, TextView infoLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentText = contentText;
    this.infoLine = infoLine;
  }

  public abstract void setInfoBean(@Nullable OrderInfoBean infoBean);

  @Nullable
  public OrderInfoBean getInfoBean() {
    return infoBean;
  }

  /**
   * With attachToRoot false, root may be null and only supplies layout parameters.
   */
  @NonNull
  public static OrderDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_order_detail_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OrderDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_order_detail_info, null, false, component);
  }

  /**
   * The view must be from item_order_detail_info, because the lookup uses that resource.
   */
  public static OrderDetailInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDetailInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderDetailInfoItemBinding)ViewDataBinding.bind(component, view, LayoutRes.item_order_detail_info);
  }
}
