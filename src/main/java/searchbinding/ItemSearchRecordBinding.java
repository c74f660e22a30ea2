/*
 * Data binding for one search-history row. setItemData stores the string, marks the binding dirty
 * and requests a rebind; executeBindings later clears the flag and writes the string into the
 * TextView. mDirty, always touched under synchronized(this), is the whole pending state, so
 * hasPendingBindings is true from construction until the first executeBindings.
 */
package searchbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.resources4.IntConstants;


/**
 * Binding of item_search_record (a search-history row): writes the entry into
 * tvItemSearchRecord; the adapters set the rest.
 */
public class ItemSearchRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItemSearchRecord;
  @Nullable
  private String mItemData;
  private boolean mDirty = true;

  public ItemSearchRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the root's tagged views into a two-slot array; the text view is read
    // from slot 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private ItemSearchRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.tvItemSearchRecord = (TextView) bindings[1];
    root.setTag(null);
    this.tvItemSearchRecord.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Nullable
  public String getItemData() {
    return mItemData;
  }

  public void setItemData(@Nullable String itemData) {
    this.mItemData = itemData;
    synchronized (this) {
      mDirty = true;
    }
    notifyPropertyChanged(IntConstants.itemData);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the itemData variable is accepted; any other id returns false and leaves the binding as
    // it is.
    if (IntConstants.itemData != variableId) return false;
    setItemData((String) variable);
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirty;
    }
  }

  @Override
  protected void executeBindings() {
    // The flag is cleared before the text is written, so a setItemData that arrives during the
    // write sets it again and forces another pass.
    synchronized (this) {
      mDirty = false;
    }
    BindingAdapters.setText(tvItemSearchRecord, mItemData == null ? null : mItemData);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
