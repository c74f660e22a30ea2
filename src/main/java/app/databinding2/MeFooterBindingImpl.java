/*
 * Binds the footer layout to a concrete object. The constructor maps the inflated tree to an array
 * of views, hands the click icon, content and title views to the abstract parent by index, tags
 * the root and schedules a first pass. The long dirtyFlags is the only change state and is guarded
 * by the object's lock. invalidateAll sets it, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.resources3.IdRes;
import app.resources3.VariableIds;

import com.zenvonex.my.entity.MeListItemBean;

public class MeFooterBindingImpl extends MeFooterBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps each view id to its slot in the bindings array: title at 1, click icon at 2 and content
   * at 3, with slot 0 reserved for the root.
   */
  private static final SparseIntArray viewsWithIds;
  static {
    SparseIntArray sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdRes.meListTitleTv, 1);
    sViewsWithIds.put(IdRes.meListClickIv, 2);
    sViewsWithIds.put(IdRes.meListContentTv, 3);
    viewsWithIds = sViewsWithIds;
  }

  private final ConstraintLayout rootView;

  /**
   * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
   * 0x2.
   */
  private long dirtyFlags = -1L;

  public MeFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // The 4 is the bindings array size: the root plus the three id-mapped views.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }

  private MeFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2],
        (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1]);
    this.rootView = (ConstraintLayout) bindings[0];
    // Clearing the root's tag removes the binding tag used during mapping, before setRootTag
    // attaches this binding to the root view.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the itemData variable is accepted; any other id returns false, so a caller learns that
    // the variable is not part of this layout.
    if (VariableIds.itemData == variableId) {
      setItemData((MeListItemBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  // the layout binds no expressions, so no rebind is requested
  @Override
  public void setItemData(MeListItemBean ItemData) {
    this.itemData = ItemData;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Resetting to zero is all a pass does here, so hasPendingBindings turns false after the
      // first pass and stays false.
      dirtyFlags = 0;
    }
  }
}
