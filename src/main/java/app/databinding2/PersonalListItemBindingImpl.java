/*
 * Renders a list item bean into the icon, content and title views. setItemData stores the bean,
 * sets bit 0x1 under the lock, notifies the itemData property and requests a rebind, while
 * invalidateAll sets 0x2 instead. executeBindings snapshots and clears the flags in one locked
 * step. When a bit in 0x3 is present, it reads show, title and content and applies visibility and
 * both texts in a single block. A null bean leaves the icon GONE and both texts null.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.resources3.VariableIds;

import app.adapters.BindingAdapters;

import com.zenvonex.my.entity.MeListItemBean;

public class PersonalListItemBindingImpl extends PersonalListItemBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * With no id map, all three views are found by their binding tags.
   */
  private static final SparseIntArray viewsWithIds = null;

  private final ConstraintLayout rootView;

  // 0x1: itemData changed, 0x2: everything invalidated
  private long dirtyFlags = -1L;

  public PersonalListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }

  private PersonalListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3],
        (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
    this.rootView = (ConstraintLayout) bindings[0];
    // Tags on the root and on every bound view are cleared once mapping is done, before setRootTag
    // attaches this binding.
    this.rootView.setTag(null);
    this.iconView.setTag(null);
    this.contentView.setTag(null);
    this.titleView.setTag(null);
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
      // For example, while the constructor's 0x2 is still pending this makes 0x3; after a
      // completed pass (0) it makes 0x1.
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
    java.lang.String contentViewandroidTextString = null;
    java.lang.String titleViewandroidTextString = null;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Zeroing here makes hasPendingBindings turn false at the start of the pass, and a later
      // setItemData marks the binding dirty again.
      this.dirtyFlags = 0;
    }
    MeListItemBean itemData = this.itemData;
    if ((dirtyFlags & 0x3L) != 0) {
      // Defaults to false, so a null bean hides the icon.
      boolean itemDataShow = false;

      if (itemData != null) {
        // read itemData.show
        itemDataShow = itemData.isShow();
        // read itemData.title
        titleViewandroidTextString = itemData.getTitle();
        // read itemData.content
        contentViewandroidTextString = itemData.getContent();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (itemDataShow) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }

      // VISIBLE when show is true and GONE otherwise; GONE also frees the icon's space in the
      // layout.
      iconViewVisibleGone = ((itemDataShow) ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.iconView.setVisibility(iconViewVisibleGone);
      // Content and title go through BindingAdapters.setText, so a null string from a null bean or
      // getter is passed straight to it.
      BindingAdapters.setText(this.contentView, contentViewandroidTextString);
      BindingAdapters.setText(this.titleView, titleViewandroidTextString);
    }
  }
}
