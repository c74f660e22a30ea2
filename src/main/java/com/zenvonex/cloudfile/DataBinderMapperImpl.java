/*
 * Maps three data-bound layouts to their binding classes. A view's layout id picks an index, and
 * the view's root tag must confirm that layout before the binding is built. getLayoutId does the
 * reverse lookup from tag to id. The multi-view overload and the BR names always return null.
 */
package com.zenvonex.cloudfile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.filelist.binding.FileSearchListItemBindingImpl;
import app.filelist.binding.FileTagItemBindingImpl;
import app.res2.LayoutIds;
import app.resources.LayoutRes;
import itembinding.ResponsibleCompanyItemBinding;

/**
 * Binding lookup for the data-bound layouts that no mapper of the first commit lists: the cloud-file rows and the
 * company-search row item_responsible_company. The app-level mapper asks this one by its package name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The indexes only select a switch case. 0 is what SparseIntArray returns for a missing key, so
   * no layout uses it.
   */
  private static final SparseIntArray layoutIdToIndex = new SparseIntArray(3);

  static {
    layoutIdToIndex.put(LayoutRes.item_responsible_company, 1);
    layoutIdToIndex.put(LayoutIds.item_file_tag, 3);
    layoutIdToIndex.put(LayoutIds.item_file_search_list, 4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int index = layoutIdToIndex.get(layoutId);
    // An unknown layout id yields null: this mapper builds no binding for it.
    if (index == 0) return null;
    Object tag = view.getTag();
    // A view without a tag cannot be matched to a layout, so it fails loudly here instead of
    // returning null.
    if (tag == null) throw new RuntimeException("view must have a tag");
    switch (index) {
      case 1:
        // The tag must match exactly. A known id with any other tag throws rather than building a
        // binding for a different layout.
        if ("layout/item_responsible_company_0".equals(tag)) return new ResponsibleCompanyItemBinding(component, view);
        throw new IllegalArgumentException("The tag for item_responsible_company is invalid. Received: " + tag);
      case 3:
        if ("layout/item_file_tag_0".equals(tag)) return new FileTagItemBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_file_tag is invalid. Received: " + tag);
      case 4:
        if ("layout/item_file_search_list_0".equals(tag)) return new FileSearchListItemBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_file_search_list is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Views with several roots are not handled by this mapper, so every id gives null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/item_responsible_company_0".equals(tag)) return LayoutRes.item_responsible_company;
    if ("layout/item_file_tag_0".equals(tag)) return LayoutIds.item_file_tag;
    // Tags not listed here give 0, the value that means no layout.
    return "layout/item_file_search_list_0".equals(tag) ? LayoutIds.item_file_search_list : 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // No variable names are provided, so every BR id maps to null.
    return null;
  }
}
