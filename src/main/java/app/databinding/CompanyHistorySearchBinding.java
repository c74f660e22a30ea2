/*
 * Declares the binding for a history-search row that shows one string in historyTextView, with the
 * value kept in mItemData. The default factories supply DataBindingUtil.getDefaultComponent() and
 * forward to the component-taking overloads. Those overloads either inflate the row layout or wrap
 * an existing view. A concrete subclass implements setItemData.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutRes;

@SuppressWarnings("unused")
public abstract class CompanyHistorySearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView historyTextView;

  @Nullable
  protected String mItemData;

  /**
   * The text view is resolved before this constructor runs; it only stores the reference.
   */
  protected CompanyHistorySearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView historyTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyTextView = historyTextView;
  }

  /**
   * The subclass decides how the string reaches the view. getItemData returns mItemData, which
   * stays null until a value is set.
   */
  public abstract void setItemData(@Nullable String itemData);

  @Nullable
  public String getItemData() {
    return mItemData;
  }

  @NonNull
  public static CompanyHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CompanyHistorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CompanyHistorySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CompanyHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<CompanyHistorySearchBinding>inflateInternal(inflater, LayoutRes.item_company_history_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CompanyHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the view detached, so the caller must add it to
    // a parent.
    return ViewDataBinding.<CompanyHistorySearchBinding>inflateInternal(inflater, LayoutRes.item_company_history_search, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CompanyHistorySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding from the inherited bind to this type.
    return (CompanyHistorySearchBinding)bind(component, view, LayoutRes.item_company_history_search);
  }
}
