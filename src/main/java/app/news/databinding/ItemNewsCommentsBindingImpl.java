/*
 * Binds one comment to its row. setCommentList stores the bean, sets dirty bit 0x1, notifies
 * observers and asks for a rebind; executeBindings later copies the detail, sender name and
 * creation date into three text views. mDirtyFlags is the state shared between these steps.
 * Setters and invalidateAll write it under the instance lock, and executeBindings swaps it to zero
 * before touching any view.
 */
package app.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources4.IdRes;
import app.resources4.IntConstants;

import app.adapters.BindingAdapters;

import com.zenvonex.news.data.entity.NewsCommentListBean;

public class ItemNewsCommentsBindingImpl extends ItemNewsCommentsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the head icon is found by id, at slot 4. Slots 1 to 3 are the text views found by
    // binding tag, and slot 0 is the root.
    sViewsWithIds.put(IdRes.ivCommentHeadIcon, 4);
  }
  // views
  @NonNull
  private final RelativeLayout rlCommentRoot;
  @NonNull
  private final TextView tvCommentDetail;
  @NonNull
  private final TextView tvCommentName;

  public ItemNewsCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: root at 0, name at 1, time at 2, detail at 3, head icon at 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemNewsCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );

    this.rlCommentRoot = (RelativeLayout) bindings[0];
    this.rlCommentRoot.setTag(null);
    this.tvCommentDetail = (TextView) bindings[3];
    this.tvCommentDetail.setTag(null);
    this.tvCommentName = (TextView) bindings[1];
    this.tvCommentName.setTag(null);
    this.tvCommentTime.setTag(null);
    setRootTag(root);
    // Forces a first pass, so the views get values even if setCommentList is never called; with no
    // bean they are handed null.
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
    // Unknown ids return false, so a caller that sets variables generically can tell this layout
    // has no such variable.
    if (IntConstants.commentList == variableId) {
      setCommentList((NewsCommentListBean) variable);
    } else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setCommentList(@Nullable NewsCommentListBean CommentList) {

    this.mCommentList = CommentList;
    // 0x1 marks the comment as changed. invalidateAll uses 0x2, and executeBindings() tests for both with 0x3.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(IntConstants.commentList);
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
      // Copying and zeroing the flags inside the lock means a setter running during this pass sets
      // a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NewsCommentListBean commentList = mCommentList;
    java.lang.String commentListCommentDetail = null;
    java.lang.String commentListCreateDate = null;
    java.lang.String commentListFromUserName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null bean leaves all three strings null, and they are still handed to the views below.
        if (commentList != null) {
          // read commentList.commentDetail
          commentListCommentDetail = commentList.getCommentDetail();
          // read commentList.createDate
          commentListCreateDate = commentList.getCreateDate();
          // read commentList.fromUserName
          commentListFromUserName = commentList.getFromUserName();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapters.setText(this.tvCommentDetail, commentListCommentDetail);
      BindingAdapters.setText(this.tvCommentName, commentListFromUserName);
      BindingAdapters.setText(this.tvCommentTime, commentListCreateDate);
    }
  }
}
