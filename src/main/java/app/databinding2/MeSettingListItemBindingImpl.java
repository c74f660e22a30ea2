/*
 * Writes a setting bean's title and content into the two text views. setItemData stores the bean,
 * ORs 0x1 into dirtyFlags under the lock, notifies the itemData property and asks for a rebind,
 * while invalidateAll sets 0x2. executeBindings takes and clears the flags atomically. It reads
 * both strings only when a bit in 0x3 is set and the bean is non-null, then applies them through
 * BindingAdapters.setText, so a null bean passes null to both views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.resources3.IdRes;
import app.resources3.VariableIds;

import app.adapters.BindingAdapters;

import com.zenvonex.my.entity.MeSettingListBean;

public class MeSettingListItemBindingImpl extends MeSettingListItemBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Only the line view (slot 3) and the click icon (slot 4) are looked up by id; the title and
   * content texts in slots 1 and 2 have no entry and are found through their binding tags.
   */
  private static final SparseIntArray viewsWithIds;
  static {
    SparseIntArray sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdRes.meSettingLineView, 3);
    sViewsWithIds.put(IdRes.meSettingListClickIv, 4);
    viewsWithIds = sViewsWithIds;
  }

  private final ConstraintLayout rootView;

  // 0x1: itemData changed, 0x2: everything invalidated
  private long dirtyFlags = -1L;

  public MeSettingListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
  }

  private MeSettingListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.view.View) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[1]);
    this.rootView = (ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    // Only the root and the two tag-mapped text views have their tags cleared; the line view and
    // the icon, which are mapped by id, are left as they are.
    this.contentText.setTag(null);
    this.titleText.setTag(null);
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
      setItemData((MeSettingListBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(MeSettingListBean ItemData) {
    this.itemData = ItemData;
    synchronized (this) {
      // OR rather than assignment, so a pending full invalidation (0x2) is kept alongside 0x1.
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
    // Both stay null when the bean is null, so the later setText calls receive null.
    java.lang.String contentTextandroidTextString = null;
    java.lang.String titleTextandroidTextString = null;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Clearing inside the lock lets a concurrent setItemData set 0x1 afresh for the next pass.
      this.dirtyFlags = 0;
    }
    MeSettingListBean itemData = this.itemData;
    if ((dirtyFlags & 0x3L) != 0) {

      if (itemData != null) {
        // read itemData.title
        java.lang.String itemDataTitle = itemData.getTitle();
        // read itemData.content
        java.lang.String itemDataContent = itemData.getContent();

        contentTextandroidTextString = itemDataContent;
        titleTextandroidTextString = itemDataTitle;
      }
    }
    // Same mask as above: with flags 0x1, 0x2 or 0x3 both texts are written, and with 0 no view is
    // touched.
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapters.setText(this.contentText, contentTextandroidTextString);
      BindingAdapters.setText(this.titleText, titleTextandroidTextString);
    }
  }
}
