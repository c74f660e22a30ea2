/*
 * Ties the activity_imprint layout to a RecyclerView, a SmartRefreshLayout and one bindable
 * ImprintBean variable. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with LayoutIds.activity_imprint. The
 * subclass finds the views and implements setItemData. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonex.my.entity.ImprintBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.resources3.LayoutIds;

public abstract class ActivityImprintBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Kept here so getItemData works on the abstract type; only a subclass writes it, through
   * setItemData.
   */
  @Bindable
  protected ImprintBean itemData;

  /**
   * The subclass finds the views and passes them in; _localFieldCount is the number of observable
   * fields the subclass watches, 0 for this layout.
   */
  protected ActivityImprintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  public abstract void setItemData(@Nullable ImprintBean itemData);

  @Nullable
  public ImprintBean getItemData() {
    return itemData;
  }

  @NonNull
  public static ActivityImprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is non-null and attachToRoot is false, root only supplies layout parameters, as with
   * LayoutInflater.
   */
  @Deprecated
  @NonNull
  public static ActivityImprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_imprint, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityImprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached, with no layout
    // parameters taken from a parent.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_imprint, null, false, component);
  }

  @NonNull
  public static ActivityImprintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImprintBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id; the cast only succeeds when
    // view is the root of an activity_imprint layout.
    return (ActivityImprintBinding) ViewDataBinding.bind(component, view, LayoutIds.activity_imprint);
  }
}
