/*
 * Finds the eleven views of activity_url_setting by id and does no other binding work. With no
 * variables, executeBindings only clears the single dirty bit that invalidateAll sets. The public
 * constructor builds a 12-slot array through mapBindings. The private constructor hands that array
 * out to the base fields.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.IdRes;

public class ActivityUrlSettingBindingImpl extends ActivityUrlSettingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids to slots, for example btnShow to 10 (showButton), tvShow to 11 (showTextView) and
   * rbPcOne to 4 (pcOneRadio); the constructor's casts depend on these numbers.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(IdRes.scrollView, 1);
    sViewsWithIds.put(IdRes.header, 2);
    sViewsWithIds.put(IdRes.rgUrl, 3);
    sViewsWithIds.put(IdRes.rbPcOne, 4);
    sViewsWithIds.put(IdRes.rbTest, 5);
    sViewsWithIds.put(IdRes.rbUat, 6);
    sViewsWithIds.put(IdRes.rbUat2, 7);
    sViewsWithIds.put(IdRes.rbPre, 8);
    sViewsWithIds.put(IdRes.rbRelease, 9);
    sViewsWithIds.put(IdRes.btnShow, 10);
    sViewsWithIds.put(IdRes.tvShow, 11);
  }

  @NonNull
  private final LinearLayout rootLayout;

  // view dirty flag
  private long dirtyFlags = -1L;

  public ActivityUrlSettingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 covers the root at slot 0 plus the eleven id slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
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
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit is enough because there are no variables to track separately.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so nothing is stored and every id gets true.
    boolean variableSet = true;
    return variableSet;
  }

  private ActivityUrlSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.RadioButton) bindings[8]
        , (android.widget.RadioButton) bindings[9]
        , (android.widget.RadioButton) bindings[5]
        , (android.widget.RadioButton) bindings[6]
        , (android.widget.RadioButton) bindings[7]
        , (android.widget.RadioGroup) bindings[3]
        , (android.widget.ScrollView) bindings[1]
        , (android.widget.TextView) bindings[11]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's lookup tag, links the root to this binding, and schedules the first pass.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
