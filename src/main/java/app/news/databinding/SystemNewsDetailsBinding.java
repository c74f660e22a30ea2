/*
 * Typed view holder for the activity_system_news_details screen. It exposes fifteen views as final
 * fields: seven text views, two linear layouts, two recycler views, an image, a nested scroll
 * container, a refresh layout and a web view. It also holds the Record set through setItemData;
 * the implementing subclass decides what that does to the views. Static inflate and bind methods
 * pass the layout resource to ViewDataBinding and cast the result. The overloads without a
 * component use DataBindingUtil's default component.
 */
package app.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources4.LayoutRes;

import com.zenvonex.news.data.entity.Record;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SystemNewsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNewsLike;

  @NonNull
  public final LinearLayout llDetailBottom;

  @NonNull
  public final LinearLayout llNewsListEmpty;

  /**
   * Typed as the external SmartRefreshLayout, so that library must be on the classpath wherever
   * this binding is loaded.
   */
  @NonNull
  public final SmartRefreshLayout newsCommentRefreshLayout;

  @NonNull
  public final TextView newsDetailsTv;

  @NonNull
  public final RecyclerView rvDetailFile;

  @NonNull
  public final RecyclerView rvNewsDetailCommentList;

  @NonNull
  public final NestedScrollView svNewsDetailContainer;

  @NonNull
  public final TextView tvInputComment;

  @NonNull
  public final TextView tvNewsCommentCount;

  @NonNull
  public final TextView tvNewsEmptyText;

  @NonNull
  public final TextView tvNewsLikeCount;

  @NonNull
  public final TextView tvNewsReleaseDate;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final WebView webNewsDetails;

  /**
   * Set only by the subclass's setItemData; getItemData returns it as stored.
   */
  @Bindable
  protected Record mItemData;

  /**
   * Parameters follow the alphabetical order of the field names, not layout order. The subclass
   * must pass each view from its matching array slot, because two neighbouring parameters of the
   * same type could be swapped without any compile error.
   */
  protected SystemNewsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNewsLike, LinearLayout llDetailBottom, LinearLayout llNewsListEmpty,
      SmartRefreshLayout newsCommentRefreshLayout, TextView newsDetailsTv,
      RecyclerView rvDetailFile, RecyclerView rvNewsDetailCommentList,
      NestedScrollView svNewsDetailContainer, TextView tvInputComment, TextView tvNewsCommentCount,
      TextView tvNewsEmptyText, TextView tvNewsLikeCount, TextView tvNewsReleaseDate,
      TextView tvNewsTitle, WebView webNewsDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNewsLike = ivNewsLike;
    this.llDetailBottom = llDetailBottom;
    this.llNewsListEmpty = llNewsListEmpty;
    this.newsCommentRefreshLayout = newsCommentRefreshLayout;
    this.newsDetailsTv = newsDetailsTv;
    this.rvDetailFile = rvDetailFile;
    this.rvNewsDetailCommentList = rvNewsDetailCommentList;
    this.svNewsDetailContainer = svNewsDetailContainer;
    this.tvInputComment = tvInputComment;
    this.tvNewsCommentCount = tvNewsCommentCount;
    this.tvNewsEmptyText = tvNewsEmptyText;
    this.tvNewsLikeCount = tvNewsLikeCount;
    this.tvNewsReleaseDate = tvNewsReleaseDate;
    this.tvNewsTitle = tvNewsTitle;
    this.webNewsDetails = webNewsDetails;
  }

  public abstract void setItemData(@Nullable Record itemData);

  @Nullable
  public Record getItemData() {
    return mItemData;
  }

  @NonNull
  public static SystemNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SystemNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here with the screen layout. With a root and attachToRoot false, root
    // only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.activity_system_news_details, root, attachToRoot, component);
  }

  @NonNull
  public static SystemNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SystemNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.activity_system_news_details, null, false, component);
  }

  /**
   * Binds an existing view of the same layout; the cast assumes the view came from it.
   */
  @NonNull
  public static SystemNewsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SystemNewsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (SystemNewsDetailsBinding)ViewDataBinding.bind(component, view, LayoutRes.activity_system_news_details);
  }
}
