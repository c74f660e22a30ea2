/*
 * Typed view holder for the item_news_search layout. It exposes the icon, detail, release date,
 * title and tvSearchRecordNewsTop views as final fields and holds a Records item given through
 * setItemData. Static inflate and bind methods pass the layout resource to ViewDataBinding and
 * cast the result. The overloads without a component use DataBindingUtil's default component. What
 * a new item does to the views is left to the implementing subclass.
 */
package app.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources4.LayoutRes;

import com.zenvonex.news.data.entity.Records;

public abstract class ItemNewsSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSearchNewIcon;

  @NonNull
  public final TextView tvSearchDetail;

  @NonNull
  public final TextView tvSearchReleaseDate;

  @NonNull
  public final TextView tvSearchTitle;

  @NonNull
  public final TextView tvSearchRecordNewsTop;

  /**
   * Holds the last item passed to setItemData; getItemData returns it as stored, and it is null
   * until then.
   */
  @Bindable
  protected Records mItemData;

  /**
   * The subclass passes the views in this order, taking each one from its own slot of the mapped
   * array.
   */
  protected ItemNewsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSearchNewIcon, TextView tvSearchDetail, TextView tvSearchReleaseDate,
      TextView tvSearchTitle, TextView tvSearchRecordNewsTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearchNewIcon = ivSearchNewIcon;
    this.tvSearchDetail = tvSearchDetail;
    this.tvSearchReleaseDate = tvSearchReleaseDate;
    this.tvSearchTitle = tvSearchTitle;
    this.tvSearchRecordNewsTop = tvSearchRecordNewsTop;
  }

  public abstract void setItemData(@Nullable Records itemData);

  @Nullable
  public Records getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemNewsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding typed to this class.
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_news_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_news_search, null, false, component);
  }

  /**
   * Binds a view already inflated from item_news_search.
   */
  @NonNull
  public static ItemNewsSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewsSearchBinding)ViewDataBinding.bind(component, view, LayoutRes.item_news_search);
  }
}
