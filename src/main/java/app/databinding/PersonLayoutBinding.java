/*
 * Declares the binding for a person layout with a ConstraintLayout root, a portrait image, a
 * status image and a name text, plus a TaskExecutor in itemData. The factories mirror one another:
 * the default ones supply DataBindingUtil.getDefaultComponent() and forward to overloads that
 * inflate the layout or wrap an existing view. The concrete subclass keeps setItemData to storing
 * the bean.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutRes;

import com.zenvonex.workbench.data.entity.TaskExecutor;

@SuppressWarnings("unused")
public abstract class PersonLayoutBinding extends ViewDataBinding {
  /**
   * Holds the last bean passed to setItemData; getItemData returns it, or null if none was set.
   */
  @Nullable
  protected TaskExecutor itemData;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView headPortraitView;

  @NonNull
  public final ImageView statusView;

  @NonNull
  public final TextView nameView;

  /**
   * The four views are resolved by the subclass before this runs, and are stored in the order
   * root, portrait, status, name.
   */
  protected PersonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView headPortraitView, ImageView statusView,
      TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headPortraitView = headPortraitView;
    this.statusView = statusView;
    this.nameView = nameView;
  }

  /**
   * The subclass stores the bean without scheduling any view update.
   */
  public abstract void setItemData(@Nullable TaskExecutor itemData);

  @Nullable
  public TaskExecutor getItemData() {
    return itemData;
  }

  @NonNull
  public static PersonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonLayoutBinding>inflateInternal(inflater, LayoutRes.layout_person, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PersonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the inflated layout is not added anywhere.
    return ViewDataBinding.<PersonLayoutBinding>inflateInternal(inflater, LayoutRes.layout_person, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PersonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the inherited bind result to this type.
    return (PersonLayoutBinding)bind(component, view, LayoutRes.layout_person);
  }
}
