/*
 * Holds typed references to a list item with an icon, a title and a second title line, together
 * with the UserAuthAppListBean it represents. The static factories inflate
 * item_uncultivated_article_list or wrap an existing view. Overloads without a component argument
 * forward DataBindingUtil.getDefaultComponent(), and the rest call ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind. The subclass supplies setItemData and decides what a stored bean does
 * to the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutRes;

import com.zenvonex.workbench.data.entity.UserAuthAppListBean;

public abstract class UncultivatedArticleListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView articleIcon;

  /**
   * Exposes the outer ConstraintLayout so callers can handle taps on the whole item.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView pairTitle;

  @NonNull
  public final TextView title;

  /**
   * Bound variable returned by getItemData; it is null until setItemData assigns it.
   */
  @Bindable
  protected UserAuthAppListBean itemData;

  /**
   * Views arrive in the order icon, root, pairTitle, title. The subclass must cast its slots 3, 0,
   * 2 and 1 in that same order.
   */
  protected UncultivatedArticleListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView articleIcon, ConstraintLayout root, TextView pairTitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleIcon = articleIcon;
    this.root = root;
    this.pairTitle = pairTitle;
    this.title = title;
  }

  public abstract void setItemData(@Nullable UserAuthAppListBean itemData);

  @Nullable
  public UserAuthAppListBean getItemData() {
    return itemData;
  }

  /**
   * With attachToRoot false, root may be null and only supplies layout parameters.
   */
  @NonNull
  public static UncultivatedArticleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UncultivatedArticleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UncultivatedArticleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_uncultivated_article_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UncultivatedArticleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_uncultivated_article_list, null, false, component);
  }

  /**
   * The lookup is keyed by item_uncultivated_article_list, so the view must have been inflated
   * from it.
   */
  public static UncultivatedArticleListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UncultivatedArticleListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (UncultivatedArticleListItemBinding)ViewDataBinding.bind(component, view, LayoutRes.item_uncultivated_article_list);
  }
}
