/*
 * Typed handle over the inflated home fragment layout. It exposes the banner image, the
 * pull-to-refresh container and the list as final fields, and holds the view-model variable. Every
 * static inflate and bind overload ends in a ViewDataBinding call keyed by
 * LayoutRes.fragment_home. The cast on each result assumes the data-binding mapper pairs that
 * layout with a FragmentHomeBinding subclass. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutRes;

import com.zenvonex.workbench.ui.HomeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final ImageView bannerView;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  /**
   * Protected so the concrete subclass's setViewModel can store into it; getViewModel returns it
   * as stored, or null until one is set.
   */
  protected HomeViewModel viewModel;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerView, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(HomeViewModel viewModel);

  public HomeViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Routes through the two-argument overload, which inflates with a null root and attachToRoot
   * false, so the caller must attach the returned root view itself.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated hierarchy is added to root as part of inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.fragment_home, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.fragment_home, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one; the view must come from the
   * fragment_home layout for the cast to the returned type to hold.
   */
  public static FragmentHomeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(View view, Object component) {
    return (FragmentHomeBinding) ViewDataBinding.bind(component, view, LayoutRes.fragment_home);
  }
}
