/*
 * Concrete binding for fragment_me that fills a four-slot array: a RelativeLayout root plus the
 * title, refresh layout and list, each found by id. No expression reads itemData, so setItemData
 * only stores it and executeBindings only clears the flags. The constructor's invalidateAll still
 * schedules one pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonex.my.entity.MeListBean;

import app.resources3.IdRes;
import app.resources3.VariableIds;

public class FragmentMeBindingImpl extends FragmentMeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // meTitleTv goes to slot 1 (titleTv), meSmartRefreshLayout to slot 2 and meRecyclerView to
    // slot 3.
    sViewsWithIds.put(IdRes.meTitleTv, 1);
    sViewsWithIds.put(IdRes.meSmartRefreshLayout, 2);
    sViewsWithIds.put(IdRes.meRecyclerView, 3);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  // view dirty flag
  private long dirtyFlags = -1L;

  public FragmentMeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 covers the root at slot 0 and the three id slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 2L marks a full rebind, and requestRebind schedules executeBindings.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (VariableIds.itemData == variableId) {
      setItemData((MeListBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable MeListBean ItemData) {
    // Stores only; it sets no dirty bit and requests no rebind, since no view depends on the bean.
    this.itemData = ItemData;
  }

  private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // The root is cast to RelativeLayout, so a different root type in fragment_me would throw
    // ClassCastException here.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
