/*
 * Typed view holder for the activity_module_login layout, holding the same ten views under the
 * same names as the plain login binding. Its factories either inflate the layout through
 * ViewDataBinding.inflateInternal or attach to an existing view through ViewDataBinding.bind, both
 * keyed by LoginLayoutIds.activity_module_login, so the library decides which concrete binding to
 * build. Overloads that omit the component argument fill in DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated overloads.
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

public abstract class ActivityModuleLoginBinding extends ViewDataBinding {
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
   * Subclasses call this with views already located in the inflated tree; _localFieldCount is
   * forwarded to the base constructor unchanged, and each final field is set exactly once here.
   */
  protected ActivityModuleLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clPhoneCode, FrameLayout container,
      TextView loginBtnLogin, TextView loginBtnSendCode, TextView loginBtnSettingUrl,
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
   * Adds the default component and forwards to the four-argument inflate.
   */
  @NonNull
  public static ActivityModuleLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached from any parent via the two-argument overload.
   */
  @NonNull
  public static ActivityModuleLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path reaches this one; the returned binding is cast to this type, which is only
   * valid when activity_module_login is the layout this class belongs to.
   */
  @NonNull
  @Deprecated
  public static ActivityModuleLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LoginLayoutIds.activity_module_login, parent, attachToParent, component);
  }

  /**
   * Like the overload above but with a null parent and attachToParent false, so the inflated tree
   * stays unattached.
   */
  @NonNull
  @Deprecated
  public static ActivityModuleLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LoginLayoutIds.activity_module_login, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout rather than inflating a new one, with the
   * default component.
   */
  public static ActivityModuleLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind finds or builds the binding for view under the activity_module_login id,
   * and the cast expects it to be this type.
   */
  @Deprecated
  public static ActivityModuleLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityModuleLoginBinding)ViewDataBinding.bind(component, view, LoginLayoutIds.activity_module_login);
  }
}
