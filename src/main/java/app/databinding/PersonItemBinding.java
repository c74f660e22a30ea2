/*
 * Declares the binding for a person row: a LinearLayout root, a userNameView text and a
 * RecordsItemBean in itemData. The static factories pass DataBindingUtil.getDefaultComponent() on
 * to the component-taking overloads. Those overloads inflate the person layout or wrap an existing
 * view, and return the concrete subclass that implements setItemData.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutRes;

import com.zenvonex.workbench.data.entity.RecordsItemBean;

@SuppressWarnings("unused")
public abstract class PersonItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView userNameView;

  @Nullable
  protected RecordsItemBean itemData;

  /**
   * Both views are resolved before this runs; the constructor only stores them in the order root,
   * then name text.
   */
  protected PersonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView userNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.userNameView = userNameView;
  }

  /**
   * The subclass stores the bean and requests the rebind. getItemData returns the stored bean, or
   * null before any call.
   */
  public abstract void setItemData(@Nullable RecordsItemBean itemData);

  @Nullable
  public RecordsItemBean getItemData() {
    return itemData;
  }

  @NonNull
  public static PersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonItemBinding>inflateInternal(inflater, LayoutRes.item_person, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, leaving placement to the caller.
    return ViewDataBinding.<PersonItemBinding>inflateInternal(inflater, LayoutRes.item_person, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PersonItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the inherited bind result to this binding type.
    return (PersonItemBinding)bind(component, view, LayoutRes.item_person);
  }
}
