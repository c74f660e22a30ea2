/*
 * Ties item_imprint to upgrade-time and description TextViews and a bindable ImprintItemBean. The
 * static factories forward to ViewDataBinding with LayoutIds.item_imprint, and the short forms use
 * DataBindingUtil.getDefaultComponent(). The subclass also writes a version-name view that this
 * type does not expose.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonex.my.entity.ImprintItemBean;

import app.resources3.LayoutIds;

public abstract class ItemImprintBinding extends ViewDataBinding {
  @NonNull
  public final TextView upgradeTimeTv;

  @NonNull
  public final TextView descriptionTv;

  /**
   * Read by the subclass's executeBindings; change it through setItemData so the change is
   * flagged.
   */
  @Bindable
  protected ImprintItemBean itemData;

  /**
   * The subclass passes slot 2 as upgradeTimeTv and slot 3 as descriptionTv.
   */
  protected ItemImprintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView upgradeTimeTv, TextView descriptionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upgradeTimeTv = upgradeTimeTv;
    this.descriptionTv = descriptionTv;
  }

  /**
   * Implementations store the item and schedule a rebind; the texts change on the next pass, not
   * during this call.
   */
  public abstract void setItemData(@Nullable ImprintItemBean itemData);

  @Nullable
  public ImprintItemBean getItemData() {
    return itemData;
  }

  @NonNull
  public static ItemImprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.item_imprint, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemImprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.item_imprint, null, false, component);
  }

  @NonNull
  public static ItemImprintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImprintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when view is the root of an item_imprint layout.
    return (ItemImprintBinding) ViewDataBinding.bind(component, view, LayoutIds.item_imprint);
  }
}
