/*
 * Fills the list item views from a bean. setItemData stores the bean, sets bit 0x1 under the lock,
 * notifies listeners of the itemData property and requests a rebind, while invalidateAll sets 0x2
 * instead. executeBindings copies and zeroes the flags in one locked step. If either bit is set,
 * it reads the image value, show flag and title from the bean and writes visibility, text and
 * image together. A null bean yields a hidden icon, a null title and an image value of 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.resources3.VariableIds;

import app.adapters.BindingAdapters;

import com.zenvonex.libcommon.util.ImageUtil;
import com.zenvonex.my.entity.MeListItemBean;

public class MeListItemBindingImpl extends MeListItemBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * There is no id map, so every view is located through its binding tag rather than an id.
   */
  private static final SparseIntArray viewsWithIds = null;

  private final ConstraintLayout rootView;

  // 0x1: itemData changed, 0x2: everything invalidated
  private long dirtyFlags = -1L;

  public MeListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }

  private MeListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3],
        (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[1]);
    this.rootView = (ConstraintLayout) bindings[0];
    // Each bound view's tag is cleared once mapping is done, so the binding tags do not stay on
    // the views.
    this.rootView.setTag(null);
    this.iconView.setTag(null);
    this.titleView.setTag(null);
    this.imageView.setTag(null);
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
    if (VariableIds.itemData == variableId) {
      setItemData((MeListItemBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(MeListItemBean ItemData) {
    this.itemData = ItemData;
    synchronized (this) {
      // OR keeps a pending 0x2 from invalidateAll: for example, 0x2 | 0x1 = 0x3, and either bit
      // passes the 0x3 test in executeBindings.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(VariableIds.itemData);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    int iconViewVisibleGone = 0;
    java.lang.String titleViewandroidTextString = null;
    int imageUrlInt = 0;
    synchronized (this) {
      // Because copying and zeroing happen under the lock, a setItemData that arrives during the
      // pass sets 0x1 again and leads to another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The field is read once, so the whole pass uses one bean even if setItemData runs meanwhile.
    MeListItemBean itemData = this.itemData;
    if ((dirtyFlags & 0x3L) != 0) {
      boolean itemDataShow = false;

      if (itemData != null) {
        // read itemData.imgUrl
        imageUrlInt = itemData.getImgUrl();
        // read itemData.show
        itemDataShow = itemData.isShow();
        // read itemData.title
        titleViewandroidTextString = itemData.getTitle();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (itemDataShow) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }

      // show true gives VISIBLE; show false or a null bean gives GONE, which also removes the
      // icon's space from the layout.
      iconViewVisibleGone = ((itemDataShow) ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.iconView.setVisibility(iconViewVisibleGone);
      BindingAdapters.setText(this.titleView, titleViewandroidTextString);
      // The int from getImgUrl is passed to ImageUtil.imageInt with a null third argument; when
      // the bean is null, the value is 0.
      ImageUtil.imageInt(this.imageView, imageUrlInt, null);
    }
  }
}
