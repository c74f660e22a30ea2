/*
 * Concrete binding that keeps nameText in step with the bean's name. setItemData stores the bean,
 * sets dirty bit 0x1, raises a property change and asks for a rebind. On the rebind,
 * executeBindings takes a snapshot of the flags, reads getName() and passes the result to
 * BindingAdapters.setText. The refresh bit 0x2 set by invalidateAll makes the constructor's first
 * pass write too, so a fresh item starts with a null name before any bean is set.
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

import app.adapters.BindingAdapters;
import app.resources.BindingVariables;
import app.resources.ViewIds;

import com.zenvonex.workbench.data.entity.UserAuthAppListBean;

public class MinArticleListItemBindingImpl extends MinArticleListItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the icon is found by its ID, in slot 2; the root and nameText carry binding expressions
    // and are found by tag in slots 0 and 1.
    sViewsWithIds.put(ViewIds.iv_project_list_atticle_ic, 2);
  }

  private long mDirtyFlags = -1L;
  public MinArticleListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root, nameText and the icon.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private MinArticleListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root, also becomes the public root field, so one ConstraintLayout serves as both
    // the binding root and that field.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        );
    this.root.setTag(null);
    // Both tagged views have their lookup tags cleared once they have been found.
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
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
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
    synchronized(this) {
      // Sets bit 0x1 under the lock, so a flag raised from another thread is not lost when
      // executeBindings snapshots and clears.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of itemData before the rebind is scheduled, so listeners see the new
    // value even though the text updates later.
    notifyPropertyChanged(BindingVariables.itemData);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies the flags and clears them in one locked step. If setItemData runs during this pass,
    // it sets a fresh bit and schedules another pass instead of being swallowed.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String javaLangStringItemDataName = null;
    // Reads the field once, so the whole pass uses one bean even if the field is reassigned
    // meanwhile.
    UserAuthAppListBean itemData = this.itemData;

    // The mask 0x3 covers both bits. After construction the flags are 2, and 2 & 3 = 2, so the
    // pass runs. After setItemData they hold at least 1, and 1 & 3 = 1.
    if ((dirtyFlags & 0x3L) != 0) {



      // With a null bean the name stays null, and setText receives null.
      if (itemData != null) {
        // read itemData.name
        javaLangStringItemDataName = itemData.getName();
      }
    }
    // The same mask guards the view write, so text is written only on passes where the item or a
    // full refresh is pending.
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapters.setText(this.nameText, javaLangStringItemDataName);
    }
  }
  /* flag mapping
      flag 0 (0x1L): itemData
      flag 1 (0x2L): null
    flag mapping end*/
}
