/*
 * Concrete binding that keeps nameText equal to the name of an OrderPriorityItemBean. Both views
 * are found by tag, so no ID table is needed. setItemData stores the bean, sets dirty bit 0x1,
 * notifies observers and requests a rebind. executeBindings takes a snapshot of the flags, reads
 * getName() and hands the result to BindingAdapters.setText. The first pass after construction
 * writes null, because invalidateAll sets the refresh bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.resources.BindingVariables;

import com.zenvonex.workbench.data.entity.OrderPriorityItemBean;

public class TransferPriorityItemBindingImpl extends TransferPriorityItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Null because no view is looked up by ID; mapBindings fills both slots from the tags on the
    // root and nameText.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;
  public TransferPriorityItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root in 0 and nameText in 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private TransferPriorityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        );
    // Clears the lookup tags on both views once they are held as fields.
    this.root.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 forces the next pass to rewrite nameText even if no item was set.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any ID other than itemData is rejected with false and changes nothing.
    if (BindingVariables.itemData == variableId) {
      setItemData((OrderPriorityItemBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable OrderPriorityItemBean ItemData) {
    this.itemData = ItemData;
    synchronized(this) {
      // The OR under the lock keeps bits already pending from other callers.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.itemData);
    // Schedules executeBindings rather than running it now, so repeated sets coalesce into one
    // text update.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags together, so a set arriving mid-pass triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String javaLangStringItemDataName = null;
    OrderPriorityItemBean itemData = this.itemData;

    // Example: right after setItemData the flags are 1, and 1 & 3 = 1, so the name is read; after
    // a completed pass they are 0 and nothing runs.
    if ((dirtyFlags & 0x3L) != 0) {



      // A null bean leaves the name null, so the text is cleared.
      if (itemData != null) {
        // read itemData.name
        javaLangStringItemDataName = itemData.getName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapters.setText(this.nameText, javaLangStringItemDataName);
    }
  }
  /* flag mapping
      flag 0 (0x1L): itemData
      flag 1 (0x2L): null
    flag mapping end*/
}
