/*
 * Concrete binding for the executor-group list item. The constructor locates the root
 * RelativeLayout, the select icon and the group-name text in one pass over the view tree. A
 * dirty-flag word records whether a rebind is pending. The only bindable variable is itemData,
 * reached through setVariable or setItemData. Storing it raises no flag and requests no rebind,
 * and executeBindings only clears the flags, so this class writes no item content into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingVariables;
import app.resources.ViewIds;

import com.zenvonex.workbench.data.entity.TaskExecutorGroup;

public class AddExecutorGroupItemBindingImpl extends AddExecutorGroupItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view ID to its slot in the bindings array; slot 0 is the root, so ivSelect lands
    // in slot 1 and tvGroup in slot 2, matching the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.ivSelect, 1);
    sViewsWithIds.put(ViewIds.tvGroup, 2);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Any set bit means work is pending; the -1 start value is overwritten with 2 by the
   * invalidateAll call at the end of construction.
   */
  private long mDirtyFlags = -1L;
  public AddExecutorGroupItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 3 is the size of the bindings array: the root plus the two views found by ID.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AddExecutorGroupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the tag that marked the root for lookup; setRootTag then stores this binding on the
    // root view so it can later be retrieved from that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from invalidateAll until executeBindings resets the flags to zero.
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
        // Bit 0x2 marks a full refresh of every binding.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any other variable ID, which tells the caller this layout does not declare
    // that variable.
    if (BindingVariables.itemData == variableId) {
      setItemData((TaskExecutorGroup) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable TaskExecutorGroup ItemData) {
    this.itemData = ItemData;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
