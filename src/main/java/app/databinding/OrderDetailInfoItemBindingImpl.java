/*
 * Concrete binding that copies an OrderInfoBean's title and content into two text views.
 * setInfoBean stores the bean, sets dirty bit 0x1, raises a property change for infoBean and
 * requests a rebind. executeBindings takes a snapshot of the flags under the lock and reads both
 * getters once. It then calls BindingAdapters.setText for each view. The refresh bit from
 * invalidateAll makes the constructor's first pass write null to both texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.resources.BindingVariables;
import app.resources.ViewIds;

import com.zenvonex.workbench.data.entity.OrderInfoBean;

public class OrderDetailInfoItemBindingImpl extends OrderDetailInfoItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the line view is found by ID, in slot 3; the root, title and content carry expressions
    // and take tag slots 0, 1 and 2.
    sViewsWithIds.put(ViewIds.tvOrderInfoLine, 3);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;
  public OrderDetailInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root, title, content and the line view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private OrderDetailInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the lookup tags on the three tagged views; the line view, found by ID, has none to
    // clear.
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.contentText.setTag(null);
    // Stores this binding on the root so it can be retrieved from the view later.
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
        // Bit 0x2 forces every expression to be evaluated on the next pass, whatever the state of
        // bit 0x1.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Matches only infoBean; an itemData ID or any other ID returns false.
    if (BindingVariables.infoBean == variableId) {
      setInfoBean((OrderInfoBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInfoBean(@Nullable OrderInfoBean InfoBean) {
    this.infoBean = InfoBean;
    synchronized(this) {
      // The locked OR keeps any bits already pending, for example the refresh bit if the first
      // pass has not yet run.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.infoBean);
    // requestRebind schedules the pass rather than running it at once, so several setInfoBean
    // calls in a row lead to one write.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset happen together, so a change made during the pass starts a new pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String infoBeanTitle = null;
    String infoBeanContent = null;
    OrderInfoBean infoBean = this.infoBean;

    // For example, flags 0x1 & 0x3 = 1, so both getters are read; flags of 0 skip the pass
    // entirely.
    if ((dirtyFlags & 0x3L) != 0) {



      // A null bean leaves both strings null, which clears both texts through setText.
      if (infoBean != null) {
        // read infoBean.title
        infoBeanTitle = infoBean.getTitle();
        // read infoBean.content
        infoBeanContent = infoBean.getContent();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Title and content are always written together, even when only one of them differs from
      // what is shown.
      BindingAdapters.setText(this.titleText, infoBeanTitle);
      BindingAdapters.setText(this.contentText, infoBeanContent);
    }
  }
  /* flag mapping
      flag 0 (0x1L): infoBean
      flag 1 (0x2L): null
    flag mapping end*/
}
