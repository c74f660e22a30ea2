/*
 * Holds one Records item and a dirty flag. Setting the item or invalidating marks the binding
 * dirty and asks for a rebind. executeBindings then clears the flag and writes the title. The flag
 * is read and written under the binding's own lock, because the framework runs the queued rebind
 * later and not inside the setter.
 */
package app.news.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.resources4.IntConstants;

import com.zenvonex.news.data.entity.Records;

/**
 * Binding of news_system_news_list_adapter (a message row): writes the message title into
 * newsSystemItemTitleTv; the adapters set the rest.
 */
public class MsgListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView newsSystemItemTitleTv;
  @Nullable
  private Records mItemData;
  /**
   * Starts as true, so the first rebind after construction writes the title.
   */
  private boolean mDirty = true;

  public MsgListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings scans the root for 2 tagged views, and index 1 holds the title TextView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private MsgListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.newsSystemItemTitleTv = (TextView) bindings[1];
    root.setTag(null);
    this.newsSystemItemTitleTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Nullable
  public Records getItemData() {
    return mItemData;
  }

  public void setItemData(@Nullable Records itemData) {
    this.mItemData = itemData;
    synchronized (this) {
      mDirty = true;
    }
    notifyPropertyChanged(IntConstants.itemData);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id other than itemData is refused with false.
    if (IntConstants.itemData != variableId) return false;
    setItemData((Records) variable);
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
    synchronized (this) {
      mDirty = false;
    }
    // A null item writes null, which leaves the TextView empty.
    BindingAdapters.setText(newsSystemItemTitleTv, mItemData == null ? null : mItemData.getTitle());
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
