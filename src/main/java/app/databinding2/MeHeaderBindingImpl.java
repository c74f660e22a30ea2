/*
 * Concrete binding for the header layout. mapBindings fills a five-slot array: slot 0 holds the
 * root layout and slots 1 to 4 hold the avatar, name, position and shadow views, which the
 * constructor passes to the parent in that order. A single long dirtyFlags, read and written under
 * the object's lock, drives hasPendingBindings. setItemData leaves the flags untouched and
 * executeBindings only clears them, so the views are never updated from the bean here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.resources3.IdRes;
import app.resources3.VariableIds;

import com.zenvonex.my.entity.MeListBean;

public class MeHeaderBindingImpl extends MeHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewsWithIds;
  static {
    SparseIntArray sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdRes.meHeaderIv, 1);
    sViewsWithIds.put(IdRes.meHeaderNameTv, 2);
    sViewsWithIds.put(IdRes.meHeaderPositionTv, 3);
    sViewsWithIds.put(IdRes.meHeaderShadow, 4);
    viewsWithIds = sViewsWithIds;
  }

  /**
   * The value -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x2.
   */
  private long dirtyFlags = -1L;

  public MeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
  }

  private MeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        (de.hdodenhof.circleimageview.CircleImageView) bindings[1], (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[4]);
    // The root is reached through the parent's rootLayout field, and its tag is cleared before
    // setRootTag attaches this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty and requests a pass, so hasPendingBindings is true until the first
    // executeBindings runs.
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
    if (VariableIds.itemData == variableId) {
      // The cast throws ClassCastException if a non-null object of another type is passed under
      // the itemData id.
      setItemData((MeListBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  // the layout binds no expressions, so no rebind is requested
  @Override
  public void setItemData(MeListBean ItemData) {
    this.itemData = ItemData;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
