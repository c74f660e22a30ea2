/*
 * Ties activity_personal_center to value and label TextViews, a circular head-icon image, an arrow
 * image and one bindable UserAccount. The subclass finds the views and writes account fields into
 * some of them from setItemData. The static inflate and bind overloads forward to ViewDataBinding
 * with LayoutIds.activity_personal_center. The short forms supply
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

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

import com.zenvonex.libcommon.account.UserAccount;

import app.resources3.LayoutIds;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityPersonalCenterBinding extends ViewDataBinding {
  /**
   * The subclass writes only birthdayTv, emailTv, professionTv, userNoTv and headIconIv from
   * itemData; the other view fields are found but never written by the binding.
   */
  @NonNull
  public final TextView birthdayTv;

  @NonNull
  public final TextView headerLabelTv;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final TextView emailLabelTv;

  @NonNull
  public final TextView professionTv;

  @NonNull
  public final TextView professionLabelTv;

  @NonNull
  public final TextView userNoTv;

  @NonNull
  public final TextView userNoLabelTv;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final CircleImageView headIconIv;

  @NonNull
  public final ImageView rightArrowIv;

  /**
   * Read by the subclass's executeBindings; set it only through setItemData, because assigning it
   * directly sets no dirty bit and the views keep their old text.
   */
  @Bindable
  protected UserAccount itemData;

  /**
   * The views must arrive in the declared order; the subclass takes them from mapBindings slots,
   * for example birthdayTv from slot 5 and headIconIv from slot 1.
   */
  protected ActivityPersonalCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView birthdayTv, TextView headerLabelTv, TextView emailTv,
      TextView emailLabelTv, TextView professionTv, TextView professionLabelTv, TextView userNoTv,
      TextView userNoLabelTv, TextView headerTv, CircleImageView headIconIv,
      ImageView rightArrowIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayTv = birthdayTv;
    this.headerLabelTv = headerLabelTv;
    this.emailTv = emailTv;
    this.emailLabelTv = emailLabelTv;
    this.professionTv = professionTv;
    this.professionLabelTv = professionLabelTv;
    this.userNoTv = userNoTv;
    this.userNoLabelTv = userNoLabelTv;
    this.headerTv = headerTv;
    this.headIconIv = headIconIv;
    this.rightArrowIv = rightArrowIv;
  }

  /**
   * Implementations store the account and schedule a rebind; with a null account every bound value
   * becomes null.
   */
  public abstract void setItemData(@Nullable UserAccount itemData);

  @Nullable
  public UserAccount getItemData() {
    return itemData;
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_personal_center, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_personal_center, null, false, component);
  }

  @NonNull
  public static ActivityPersonalCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when view is the root of an activity_personal_center layout.
    return (ActivityPersonalCenterBinding) ViewDataBinding.bind(component, view, LayoutIds.activity_personal_center);
  }
}
