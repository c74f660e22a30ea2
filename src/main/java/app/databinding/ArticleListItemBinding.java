/*
 * Declares the typed view handles and the itemData slot for one list-row layout, plus static
 * factories that either inflate that layout or wrap an already inflated view. The non-deprecated
 * factories pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those
 * overloads call inflateInternal or the inherited bind with the row's layout resource. The object
 * returned is always a concrete subclass, whose setItemData fills itemData and schedules the view
 * updates.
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

import com.zenvonex.workbench.data.entity.UserAuthAppListBean;

@SuppressWarnings("unused")
public abstract class ArticleListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIconView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView clickView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView nameView;

  @Nullable
  protected UserAuthAppListBean itemData;

  /**
   * The six views arrive already resolved by the subclass's mapBindings call, and the constructor
   * only stores them. The argument order must match the parameter list: two ImageViews and three
   * TextViews share types, so a swap would still compile.
   */
  protected ArticleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIconView, ImageView arrowView, ConstraintLayout rootLayout, TextView clickView,
      TextView titleView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIconView = appIconView;
    this.arrowView = arrowView;
    this.rootLayout = rootLayout;
    this.clickView = clickView;
    this.titleView = titleView;
    this.nameView = nameView;
  }

  /**
   * The subclass stores the bean and decides what happens to the views. getItemData returns
   * whatever was last set, or null before any call.
   */
  public abstract void setItemData(@Nullable UserAuthAppListBean itemData);

  @Nullable
  public UserAuthAppListBean getItemData() {
    return itemData;
  }

  @NonNull
  public static ArticleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArticleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArticleListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArticleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArticleListItemBinding>inflateInternal(inflater, LayoutRes.item_article_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ArticleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the row comes back detached, and the caller must
    // add it to a container itself.
    return ViewDataBinding.<ArticleListItemBinding>inflateInternal(inflater, LayoutRes.item_article_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ArticleListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the inherited bind to this row's
    // type.
    return (ArticleListItemBinding)bind(component, view, LayoutRes.item_article_list);
  }
}
