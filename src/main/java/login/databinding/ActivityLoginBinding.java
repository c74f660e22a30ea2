/*
 * Typed view holder for the activity_login layout: ten non-null view references fixed at
 * construction, plus static factories that either inflate that layout or wrap a view already
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with LoginLayoutIds.activity_login, leaving creation of the concrete binding to the data binding
 * library. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res3.LoginLayoutIds;

import com.zenvonex.login.widget.EditTextClearCombination;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPhoneCode;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView loginBtnLogin;

  @NonNull
  public final TextView loginBtnSendCode;

  @NonNull
  public final TextView loginBtnSettingUrl;

  @NonNull
  public final EditTextClearCombination loginPasswordEdt;

  @NonNull
  public final EditTextClearCombination loginPhoneNumberEdt;

  @NonNull
  public final TextView loginTitleNumberLoginTv;

  @NonNull
  public final TextView loginTitleOpenLoginTv;

  @NonNull
  public final TextView tvOtherLoginWay;

  /**
   * Only subclasses construct this, passing views already found in the inflated tree;
   * _localFieldCount goes straight to the base constructor, and the final fields mean the view
   * references cannot change afterwards.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPhoneCode, FrameLayout container, TextView loginBtnLogin,
      TextView loginBtnSendCode, TextView loginBtnSettingUrl,
      EditTextClearCombination loginPasswordEdt,
      EditTextClearCombination loginPhoneNumberEdt, TextView loginTitleNumberLoginTv,
      TextView loginTitleOpenLoginTv, TextView tvOtherLoginWay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPhoneCode = clPhoneCode;
    this.container = container;
    this.loginBtnLogin = loginBtnLogin;
    this.loginBtnSendCode = loginBtnSendCode;
    this.loginBtnSettingUrl = loginBtnSettingUrl;
    this.loginPasswordEdt = loginPasswordEdt;
    this.loginPhoneNumberEdt = loginPhoneNumberEdt;
    this.loginTitleNumberLoginTv = loginTitleNumberLoginTv;
    this.loginTitleOpenLoginTv = loginTitleOpenLoginTv;
    this.tvOtherLoginWay = tvOtherLoginWay;
  }

  /**
   * Supplies the default component and delegates to the four-argument inflate.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, by way of the two-argument overload that takes
   * a component.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All parent-aware inflation ends here; the cast to this type only holds if
   * LoginLayoutIds.activity_login names the layout this class was generated for.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LoginLayoutIds.activity_login, parent, attachToParent, component);
  }

  /**
   * Same as the overload above with parent null and attachToParent false, so the new tree is not
   * added to any view group.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LoginLayoutIds.activity_login, null, false, component);
  }

  /**
   * Use this when the layout was inflated elsewhere; no new views are created, the existing tree
   * is wrapped.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind looks up or creates the binding for view under the activity_login id, and
   * the result is cast to this type.
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)ViewDataBinding.bind(component, view, LoginLayoutIds.activity_login);
  }
}
