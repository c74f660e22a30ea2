/*
 * Ties activity_url_setting to a scroll view, a header, a radio group with six radio buttons, a
 * button and a text view, with no bindable variables. The static factories forward to
 * ViewDataBinding with LayoutIds.activity_url_setting, and the short forms use
 * DataBindingUtil.getDefaultComponent(). The subclass finds every view by id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.LayoutIds;

public abstract class ActivityUrlSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button showButton;

  @NonNull
  public final TextView headerTv;

  /**
   * The six radio buttons are exposed one by one next to urlRadioGroup; the binding never reads or
   * writes them, so callers handle selection and clicks themselves.
   */
  @NonNull
  public final RadioButton pcOneRadio;

  @NonNull
  public final RadioButton preRadio;

  @NonNull
  public final RadioButton releaseRadio;

  @NonNull
  public final RadioButton testRadio;

  @NonNull
  public final RadioButton uatRadio;

  @NonNull
  public final RadioButton uat2Radio;

  @NonNull
  public final RadioGroup urlRadioGroup;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView showTextView;

  /**
   * Eleven views arrive in the declared order; the subclass pulls them from mapBindings slots 1 to
   * 11, for example showButton from slot 10.
   */
  protected ActivityUrlSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button showButton, TextView headerTv, RadioButton pcOneRadio, RadioButton preRadio,
      RadioButton releaseRadio, RadioButton testRadio, RadioButton uatRadio, RadioButton uat2Radio,
      RadioGroup urlRadioGroup, ScrollView scrollView, TextView showTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showButton = showButton;
    this.headerTv = headerTv;
    this.pcOneRadio = pcOneRadio;
    this.preRadio = preRadio;
    this.releaseRadio = releaseRadio;
    this.testRadio = testRadio;
    this.uatRadio = uatRadio;
    this.uat2Radio = uat2Radio;
    this.urlRadioGroup = urlRadioGroup;
    this.scrollView = scrollView;
    this.showTextView = showTextView;
  }

  @NonNull
  public static ActivityUrlSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUrlSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUrlSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_url_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUrlSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_url_setting, null, false, component);
  }

  @NonNull
  public static ActivityUrlSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUrlSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when view is the root of an activity_url_setting layout.
    return (ActivityUrlSettingBinding) ViewDataBinding.bind(component, view, LayoutIds.activity_url_setting);
  }
}
