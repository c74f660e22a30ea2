/*
 * Concrete binding for an item with an icon and two titles. The constructor locates the root and
 * three views by ID in one pass. Dirty flags track whether a rebind is pending. setItemData only
 * stores the bean: it raises no flag and requests no rebind. executeBindings only resets the
 * flags, so the titles and icon are never filled from the bean by this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingVariables;
import app.resources.ViewIds;

import com.zenvonex.workbench.data.entity.UserAuthAppListBean;

public class UncultivatedArticleListItemBindingImpl extends UncultivatedArticleListItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow layout order: title 1, pair title 2, icon 3, with the root in slot 0.
    sViewsWithIds.put(ViewIds.iv_project_list_title, 1);
    sViewsWithIds.put(ViewIds.iv_project_list_pair_title, 2);
    sViewsWithIds.put(ViewIds.iv_project_list_atticle_ic, 3);
  }

  private long mDirtyFlags = -1L;
  public UncultivatedArticleListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three views found by ID.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private UncultivatedArticleListItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The parent expects icon, root, pairTitle, title, so the slots are passed as 3, 0, 2, 1.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // Only the root carries a lookup tag to clear; the other views were found by ID.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // True until the first executeBindings pass clears the flags.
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
        // Sets the refresh bit; since executeBindings writes nothing, the pass only clears it
        // again.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only itemData is accepted; any other ID returns false.
    if (BindingVariables.itemData == variableId) {
      setItemData((UserAuthAppListBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable UserAuthAppListBean ItemData) {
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
