/*
 * Fills the news detail screen's title and release date from a Record. setItemData stores the
 * record, sets dirty bit 0x1, notifies observers and schedules a rebind; executeBindings writes
 * getTitle and getReleaseDate into their text views. Of the sixteen mapped slots, only the root
 * and these two texts are found by binding tag. The other thirteen are looked up by id and handed
 * to the base class untouched.
 */
package app.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources4.IdRes;
import app.resources4.IntConstants;

import app.adapters.BindingAdapters;

import com.zenvonex.news.data.entity.Record;

public class SystemNewsDetailsBindingImpl extends SystemNewsDetailsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 15 must match the indices read in the private constructor; slots 1 and 2 are the
    // release date and title, found by tag. Some id names differ from field names: sc feeds
    // svNewsDetailContainer, web feeds webNewsDetails, and newsCommentSmartRefreshLayout feeds
    // newsCommentRefreshLayout.
    sViewsWithIds.put(IdRes.sc, 3);
    sViewsWithIds.put(IdRes.rvDetailFile, 4);
    sViewsWithIds.put(IdRes.web, 5);
    sViewsWithIds.put(IdRes.newsDetailsTv, 6);
    sViewsWithIds.put(IdRes.newsCommentSmartRefreshLayout, 7);
    sViewsWithIds.put(IdRes.rvNewsDetailCommentList, 8);
    sViewsWithIds.put(IdRes.llDetailBottom, 9);
    sViewsWithIds.put(IdRes.tvInputComment, 10);
    sViewsWithIds.put(IdRes.ivNewsLike, 11);
    sViewsWithIds.put(IdRes.tvNewsLikeCount, 12);
    sViewsWithIds.put(IdRes.tvNewsCommentCount, 13);
    sViewsWithIds.put(IdRes.llNewsListEmpty, 14);
    sViewsWithIds.put(IdRes.tvNewsEmptyText, 15);
  }
  // views
  @NonNull
  private final RelativeLayout rlNewsDetailRoot;

  public SystemNewsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots: the root at 0 plus fifteen views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private SystemNewsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, so slot numbers jump around: slot
    // 11, ivNewsLike, comes first and slot 5, the web view, comes last.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[14]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.webkit.WebView) bindings[5]
        );

    this.rlNewsDetailRoot = (RelativeLayout) bindings[0];
    // Only the root and the two text views bound below were found by tag, so only they have tags
    // to clear.
    this.rlNewsDetailRoot.setTag(null);
    this.tvNewsReleaseDate.setTag(null);
    this.tvNewsTitle.setTag(null);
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
      // This is an assignment, not an OR. Bit 0x2 alone still passes the 0x3 test in executeBindings(), so both
      // views are rewritten.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (IntConstants.itemData == variableId) {
      setItemData((Record) variable);
    } else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItemData(@Nullable Record ItemData) {

    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(IntConstants.itemData);
    // requestRebind batches the work: several setter calls before the next frame yield one
    // executeBindings pass with the ORed bits.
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
      // Taking and zeroing the flags under the lock lets a setItemData that arrives mid-pass
      // schedule its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Record itemData = mItemData;
    java.lang.String itemDataReleaseDate = null;
    java.lang.String itemDataTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null Record sends null to both text views; no pass touches the other views.
        if (itemData != null) {
          // read itemData.releaseDate
          itemDataReleaseDate = itemData.getReleaseDate();
          // read itemData.title
          itemDataTitle = itemData.getTitle();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapters.setText(this.tvNewsReleaseDate, itemDataReleaseDate);
      BindingAdapters.setText(this.tvNewsTitle, itemDataTitle);
    }
  }
}
