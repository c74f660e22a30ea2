/*
 * Fills a search result row from a Records item. setItemData stores the item, marks bit 0x1 dirty,
 * notifies observers and schedules a rebind; executeBindings then writes the item's detail,
 * release date and title into three text views. invalidateAll sets bit 0x2 instead. Both bits pass
 * the 0x3 test, so either path rewrites all three. The icon and tvSearchRecordNewsTop are looked
 * up by id and never written here.
 */
package app.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources4.IdRes;
import app.resources4.IntConstants;

import app.adapters.BindingAdapters;

import com.zenvonex.news.data.entity.Records;

public class ItemNewsSearchBindingImpl extends ItemNewsSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdRes.ivSearchNewIcon, 4);
    // The icon at slot 4 and tvSearchRecordNewsTop at slot 5 are found by id. Slots 1 to 3 hold
    // the title, detail and release date, found by tag.
    sViewsWithIds.put(IdRes.tvSearchRecordNewsTop, 5);
  }
  // views
  @NonNull
  private final LinearLayout llSearchRoot;

  public ItemNewsSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots in total, with the root LinearLayout at 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemNewsSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        );

    this.llSearchRoot = (LinearLayout) bindings[0];
    this.llSearchRoot.setTag(null);
    this.tvSearchDetail.setTag(null);
    this.tvSearchReleaseDate.setTag(null);
    this.tvSearchTitle.setTag(null);
    setRootTag(root);
    // Runs after every view field is assigned, since the pass it schedules reads them.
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
      setItemData((Records) variable);
    } else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItemData(@Nullable Records ItemData) {

    this.mItemData = ItemData;
    // The bit is ORed in, so a pending 0x2 from invalidateAll survives, and hasPendingBindings
    // reports true until executeBindings runs.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(IntConstants.itemData);
    super.requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private long mDirtyFlags = -1;
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing under the lock hands any change made during this pass to the next pass.
      mDirtyFlags = 0;
    }
    Records itemData = mItemData;
    java.lang.String itemDataDetail = null;
    java.lang.String itemDataReleaseDate = null;
    java.lang.String itemDataTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item all three strings stay null and are still passed to the views.
        if (itemData != null) {
          // read itemData.detail
          itemDataDetail = itemData.getDetail();
          // read itemData.releaseDate
          itemDataReleaseDate = itemData.getReleaseDate();
          // read itemData.title
          itemDataTitle = itemData.getTitle();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapters.setText(this.tvSearchDetail, itemDataDetail);
      BindingAdapters.setText(this.tvSearchReleaseDate, itemDataReleaseDate);
      BindingAdapters.setText(this.tvSearchTitle, itemDataTitle);
    }
  }
}
