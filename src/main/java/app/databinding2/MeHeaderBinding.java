/*
 * Declares the typed handle for the header layout. It exposes the root constraint layout, the
 * circular avatar, the name and position text views and the shadow image, plus the list bean
 * assigned to it. The no-component inflate and bind overloads supply the default component and
 * delegate. The overloads that take a component inflate or bind the header layout id through
 * ViewDataBinding and cast the result. setItemData is abstract, so getItemData returns whatever
 * the subclass last stored, or null before that.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.LayoutIds;

import com.zenvonex.my.entity.MeListBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MeHeaderBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final CircleImageView avatarView;

  public final TextView nameView;

  public final TextView positionView;

  public final ImageView shadowView;

  /**
   * Filled only by a subclass's setItemData; null until then.
   */
  protected MeListBean itemData;

  protected MeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CircleImageView avatarView, TextView nameView,
      TextView positionView, ImageView shadowView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.positionView = positionView;
    this.shadowView = shadowView;
  }

  public abstract void setItemData(MeListBean itemData);

  public MeListBean getItemData() {
    return itemData;
  }

  /**
   * With attachToRoot true the inflated header is added to root; with false, root only supplies
   * layout parameters.
   */
  public static MeHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MeHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (MeHeaderBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_me_header, root, attachToRoot, component);
  }

  @Deprecated
  public static MeHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    return (MeHeaderBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_me_header, null, false, component);
  }

  public static MeHeaderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeHeaderBinding bind(View view, Object component) {
    // Binds an existing view that was inflated from the header layout instead of inflating a new
    // one.
    return (MeHeaderBinding) ViewDataBinding.bind(component, view, LayoutIds.layout_me_header);
  }
}
