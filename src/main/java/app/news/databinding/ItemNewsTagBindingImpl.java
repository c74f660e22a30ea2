/*
 * Shows one tag's name. setItemTag stores the bean in mNewsTag, marks bit 0x1 dirty, notifies
 * observers and schedules a rebind; executeBindings then copies getTagName into tvTagName. The
 * layout has no views reached by id, so both slots come from binding tags. mDirtyFlags, guarded by
 * the instance lock, is the only state shared between the setter and the pass.
 */
package app.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources4.IntConstants;

import app.adapters.BindingAdapters;

import com.zenvonex.news.data.entity.NewsTagBean;

public class ItemNewsTagBindingImpl extends ItemNewsTagBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Null because every view in this layout is found by tag.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout llTagRoot;

  public ItemNewsTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root LinearLayout at 0 and tvTagName at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemNewsTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );

    this.llTagRoot = (LinearLayout) bindings[0];
    this.llTagRoot.setTag(null);
    this.tvTagName.setTag(null);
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
    // The variable id is itemTag, matching the setter rather than the field name.
    if (IntConstants.itemTag == variableId) {
      setItemTag((NewsTagBean) variable);
    } else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItemTag(@Nullable NewsTagBean itemTag) {

    this.mNewsTag = itemTag;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(IntConstants.itemTag);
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
      mDirtyFlags = 0;
    }
    NewsTagBean newsTag = mNewsTag;
    java.lang.String newsTagTagName = null;

    // Example: after setItemTag the flags are 0x1, and 0x1 & 0x3 is 1, so the name is read and
    // written.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null bean keeps the name null, and it is still written.
        if (newsTag != null) {
          // read newsTag.tagName
          newsTagTagName = newsTag.getTagName();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapters.setText(this.tvTagName, newsTagTagName);
    }
  }
}
