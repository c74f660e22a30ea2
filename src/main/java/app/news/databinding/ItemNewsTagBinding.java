/*
 * Typed view holder for the item_news_tag layout. It exposes the tag name text view and holds the
 * NewsTagBean set through setItemTag, which is stored in mNewsTag and read back through
 * getItemTag. The static inflate and bind methods hand the layout resource to ViewDataBinding. The
 * overloads without a component use DataBindingUtil's default component.
 */
package app.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources4.LayoutRes;

import com.zenvonex.news.data.entity.NewsTagBean;

public abstract class ItemNewsTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTagName;

  /**
   * Null until the subclass's setItemTag runs.
   */
  @Bindable
  protected NewsTagBean mNewsTag;

  /**
   * Only one view is passed up; the root container stays in the subclass.
   */
  protected ItemNewsTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTagName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTagName = tvTagName;
  }

  public abstract void setItemTag(@Nullable NewsTagBean itemTag);

  @Nullable
  public NewsTagBean getItemTag() {
    return mNewsTag;
  }

  @NonNull
  public static ItemNewsTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_news_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root's layout parameters from the XML are not applied until
   * it is added to a container.
   */
  @NonNull
  @Deprecated
  public static ItemNewsTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_news_tag, null, false, component);
  }

  /**
   * Binds an existing item_news_tag view.
   */
  @NonNull
  public static ItemNewsTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewsTagBinding)ViewDataBinding.bind(component, view, LayoutRes.item_news_tag);
  }
}
