/*
 * Holds typed references to a list item showing an icon and a name, together with the
 * UserAuthAppListBean that supplies the name. The static factories inflate item_min_article_list
 * or wrap an existing view. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent(), and the rest call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The subclass implements setItemData, which pushes the bean's name into
 * nameText.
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

public abstract class MinArticleListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView articleIcon;

  /**
   * Exposed so callers can reach the item's outer ConstraintLayout directly, for example to attach
   * listeners.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView nameText;

  /**
   * Bound variable returned by getItemData; it is null until setItemData is called.
   */
  @Bindable
  protected UserAuthAppListBean itemData;

  /**
   * Argument order must match the slot casts in the subclass constructor: icon, root, then name
   * text.
   */
  protected MinArticleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView articleIcon, ConstraintLayout root, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleIcon = articleIcon;
    this.root = root;
    this.nameText = nameText;
  }

  public abstract void setItemData(@Nullable UserAuthAppListBean itemData);

  @Nullable
  public UserAuthAppListBean getItemData() {
    return itemData;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and may be null.
   */
  @NonNull
  public static MinArticleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MinArticleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MinArticleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_min_article_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MinArticleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_min_article_list, null, false, component);
  }

  /**
   * The binding lookup is keyed by item_min_article_list, so the view passed must come from that
   * layout.
   */
  public static MinArticleListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MinArticleListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MinArticleListItemBinding)ViewDataBinding.bind(component, view, LayoutRes.item_min_article_list);
  }
}
