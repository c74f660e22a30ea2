/*
 * Concrete binding for the executor-person list item. The constructor fills six slots in one pass:
 * the root LinearLayout, the select icon and four text views for person, job, department and
 * company. These are handed to the parent in the parent's own argument order. Dirty flags track
 * pending work. setItemData only stores the executor: it raises no flag, and executeBindings only
 * clears the flags, so no view text is set from the item here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingVariables;
import app.resources.ViewIds;

import com.zenvonex.workbench.data.entity.TaskExecutor;

public class AddExecutorPersonItemBindingImpl extends AddExecutorPersonItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow layout order: ivSelect 1, tvPersonName 2, tvJobName 3, tvDepartmentName
    // 4, tvCompanyName 5, with the root in slot 0.
    sViewsWithIds.put(ViewIds.ivSelect, 1);
    sViewsWithIds.put(ViewIds.tvPersonName, 2);
    sViewsWithIds.put(ViewIds.tvJobName, 3);
    sViewsWithIds.put(ViewIds.tvDepartmentName, 4);
    sViewsWithIds.put(ViewIds.tvCompanyName, 5);
  }
  // views
  @NonNull
  private final LinearLayout root;

  /**
   * Starts non-zero so the binding counts as pending even before invalidateAll sets it to 2.
   */
  private long mDirtyFlags = -1L;
  public AddExecutorPersonItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five views found by ID.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AddExecutorPersonItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are reordered to fit the parent's alphabetical parameters: slot 5 becomes
    // companyName, slot 4 departmentName, slot 3 jobName and slot 2 personName.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.root = (LinearLayout) bindings[0];
    // Removes the lookup tag from the root before setRootTag ties this binding to the view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit, including the initial -1 or the refresh bit 2, counts as pending.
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
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only itemData is accepted; any other ID leaves the binding unchanged and returns false.
    if (BindingVariables.itemData == variableId) {
      setItemData((TaskExecutor) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable TaskExecutor ItemData) {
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
