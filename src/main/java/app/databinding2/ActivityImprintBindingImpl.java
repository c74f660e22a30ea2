/*
 * Finds the views of activity_imprint and keeps a dirty-flag word, but no layout expression reads
 * a variable. The public constructor maps the root into a three-slot array and hands it to the
 * private constructor. The private constructor fills the base fields and calls invalidateAll to
 * schedule a first pass. executeBindings only clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonex.my.entity.ImprintBean;

import app.resources3.IdRes;
import app.resources3.VariableIds;

public class ActivityImprintBindingImpl extends ActivityImprintBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to array slots: versionSmart to slot 1 and versionRv to slot 2, cast later to
   * SmartRefreshLayout and RecyclerView.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(IdRes.versionSmart, 1);
    sViewsWithIds.put(IdRes.versionRv, 2);
  }

  @NonNull
  private final LinearLayout rootLayout;

  // view dirty flag
  private long dirtyFlags = -1L;

  public ActivityImprintBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 3 covers the root at index 0 plus the two id slots in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    // Stays true from construction until executeBindings clears the word.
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
      // 2L marks a full rebind, and requestRebind schedules executeBindings rather than running it
      // at once.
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
      setItemData((ImprintBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable ImprintBean ItemData) {
    this.itemData = ItemData;
  }

  private ActivityImprintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag that mapBindings used to find it, then setRootTag links the root view
    // to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
