/*
 * Typed view holder for the item_detail_file layout. It exposes the icon, container and title
 * views as final fields and keeps the FileDetailsBean that an implementing subclass receives
 * through setItemData. Callers get an instance through the static inflate or bind methods, which
 * pass the layout resource to ViewDataBinding and cast the result. The overloads without a
 * component fall back to DataBindingUtil's default component. The concrete subclass decides what
 * assigning an item does to the views.
 */
package app.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources4.LayoutRes;

import com.zenvonex.news.data.entity.FileDetailsBean;

public abstract class ItemDetailFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDetailFileIcon;

  @NonNull
  public final LinearLayout llDetailFile;

  @NonNull
  public final TextView tvDetailFileTitle;

  /**
   * Backing field for getItemData. Only subclasses write it, so it stays null until setItemData
   * runs.
   */
  @Bindable
  protected FileDetailsBean mItemData;

  protected ItemDetailFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDetailFileIcon, LinearLayout llDetailFile, TextView tvDetailFileTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDetailFileIcon = ivDetailFileIcon;
    this.llDetailFile = llDetailFile;
    this.tvDetailFileTitle = tvDetailFileTitle;
  }

  public abstract void setItemData(@Nullable FileDetailsBean itemData);

  @Nullable
  public FileDetailsBean getItemData() {
    return mItemData;
  }

  /**
   * With attachToRoot true the new views are added to root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemDetailFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_detail_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_detail_file, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_detail_file; the cast assumes the view came from that
   * layout.
   */
  @NonNull
  public static ItemDetailFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDetailFileBinding)ViewDataBinding.bind(component, view, LayoutRes.item_detail_file);
  }
}
