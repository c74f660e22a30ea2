/*
 * Typed view holder for the item_news_comments layout. It exposes the head icon and time text as
 * final fields and holds the NewsCommentListBean given through setCommentList. Instances come from
 * the static inflate and bind methods, which pass the layout resource to ViewDataBinding and cast
 * the result. Overloads without a component use DataBindingUtil's default component. Only these
 * two views are public; the root and the other two text views are held privately in
 * ItemNewsCommentsBindingImpl.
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

import com.zenvonex.news.data.entity.NewsCommentListBean;

public abstract class ItemNewsCommentsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCommentHeadIcon;

  @NonNull
  public final TextView tvCommentTime;

  /**
   * Read by the subclass when it refreshes the views; null until setCommentList is called.
   */
  @Bindable
  protected NewsCommentListBean mCommentList;

  protected ItemNewsCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCommentHeadIcon, TextView tvCommentTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCommentHeadIcon = ivCommentHeadIcon;
    this.tvCommentTime = tvCommentTime;
  }

  public abstract void setCommentList(@Nullable NewsCommentListBean commentList);

  @Nullable
  public NewsCommentListBean getCommentList() {
    return mCommentList;
  }

  @NonNull
  public static ItemNewsCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument overload but with an explicit binding component instead of the
   * default one.
   */
  @NonNull
  @Deprecated
  public static ItemNewsCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_news_comments, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_news_comments, null, false, component);
  }

  /**
   * Binds an existing view from item_news_comments instead of inflating a new one.
   */
  @NonNull
  public static ItemNewsCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewsCommentsBinding)ViewDataBinding.bind(component, view, LayoutRes.item_news_comments);
  }
}
