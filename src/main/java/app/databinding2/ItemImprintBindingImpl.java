/*
 * Writes an ImprintItemBean's version name, upgrade time and description into a row layout.
 * setItemData stores the bean, sets bit 0x1, notifies observers and requests a rebind.
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags under the lock, then
 * writes all three texts whenever either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonex.my.entity.ImprintItemBean;

import app.adapters.BindingAdapters;
import app.resources3.VariableIds;

public class ItemImprintBindingImpl extends ItemImprintBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because nothing is looked up by id; all three child views come from binding tags in slots
   * 1 to 3.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Held only here, so callers of the base type cannot reach the version-name view, yet
   * executeBindings still writes it.
   */
  @NonNull
  private final TextView versionNameTv;

  // view dirty flag
  private long dirtyFlags = -1L;

  public ItemImprintBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 covers the root plus the three tagged views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized(this) {
      // The flags are copied and cleared together, so a setItemData during the write sets a new
      // bit for a later pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ImprintItemBean itemData = this.itemData;
    String itemDataVersionName = null;
    String itemDataUpgradeTime = null;
    String itemDataDescription = null;

    // When a row is reused, setItemData leaves the word at 1, and 1 & 0x3 is non-zero, so all
    // three texts are reread. A null bean leaves them null, and they are still written.
    if ((dirtyFlags & 0x3L) != 0) {



        if (itemData != null) {
          // read itemData.versionName
          itemDataVersionName = itemData.getVersionName();
          // read itemData.upgradeTime
          itemDataUpgradeTime = itemData.getUpgradeTime();
          // read itemData.description
          itemDataDescription = itemData.getDescription();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapters.setText(this.upgradeTimeTv, itemDataUpgradeTime);
      BindingAdapters.setText(this.descriptionTv, itemDataDescription);
      BindingAdapters.setText(this.versionNameTv, itemDataVersionName);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 2L replaces any pending 0x1 bit; this is harmless because either bit triggers
      // the same full write.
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
      setItemData((ImprintItemBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable ImprintItemBean ItemData) {
    this.itemData = ItemData;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(VariableIds.itemData);
    // notifyPropertyChanged informs observers, then requestRebind schedules executeBindings
    // instead of running it here.
    super.requestRebind();
  }

  private ItemImprintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Slot 1 is not passed to the base constructor; it is kept in this class's own field.
    this.versionNameTv = (TextView) bindings[1];
    this.versionNameTv.setTag(null);
    // Clears the lookup tags of the three bound views after they are found.
    this.upgradeTimeTv.setTag(null);
    this.descriptionTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
