/*
 * Concrete binding for item_detail_file. The constructor maps the inflated tree into an array,
 * hands its views to the base class and schedules a first pass. Dirty state lives in mDirtyFlags:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it. setItemData
 * only stores the bean, and executeBindings only clears the flags.
 */
package app.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources4.IdRes;
import app.resources4.IntConstants;

import com.zenvonex.news.data.entity.FileDetailsBean;

public class ItemDetailFileBindingImpl extends ItemDetailFileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids of views reached by id rather than by binding tag, each mapped to its slot in the array
    // that mapBindings returns; slot 0 is the root container.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdRes.ivDetailFileIcon, 1);
    sViewsWithIds.put(IdRes.tvDetailFileTitle, 2);
  }

  public ItemDetailFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root LinearLayout at 0, the icon at 1 and the title at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemDetailFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );

    // Clears the tag that mapBindings used to find this view.
    this.llDetailFile.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
          return true;
        }
        return false;
    }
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
    if (IntConstants.itemData == variableId) {
      setItemData((FileDetailsBean) variable);
    } else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItemData(@Nullable FileDetailsBean ItemData) {

    this.mItemData = ItemData;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private long mDirtyFlags = -1;
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
