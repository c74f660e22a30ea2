/*
 * Writes a UserAccount's birthday, email, profession, user number and head-icon URL into the
 * personal-center views. setItemData stores the account, sets dirty bit 0x1, notifies observers
 * and requests a rebind. invalidateAll sets bit 0x2. executeBindings takes and clears the flag
 * word under the lock, then pushes the values out through BindingAdapters.setText and
 * ImageUtil.imageCircleUrl. The constructor calls invalidateAll, so the views are written once
 * even before any account is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonex.libcommon.account.UserAccount;
import com.zenvonex.libcommon.util.ImageUtil;

import app.adapters.BindingAdapters;
import app.resources3.IdRes;
import app.resources3.VariableIds;

public class ActivityPersonalCenterBindingImpl extends ActivityPersonalCenterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only slots 6 to 11 are found by view id; slots 1 to 5 have no entry here and are found by
   * mapBindings from their binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(IdRes.myHeaderTv, 6);
    sViewsWithIds.put(IdRes.myPersonalRightIv, 7);
    sViewsWithIds.put(IdRes.meUserNoTv, 8);
    sViewsWithIds.put(IdRes.meProfessionTv, 9);
    sViewsWithIds.put(IdRes.meEmailTv, 10);
    sViewsWithIds.put(IdRes.meBirthdayTv, 11);
  }

  @NonNull
  private final LinearLayout rootLayout;

  // view dirty flag
  private long dirtyFlags = -1L;

  public ActivityPersonalCenterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots: the root at 0, the five bound views at 1 to 5 and the six id views at 6 to 11.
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
    // The flags are copied and cleared in one locked step. A setItemData call that lands while the
    // views are being written then sets a fresh bit and causes another pass, and is not lost.
    long dirtyFlags = 0L;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    UserAccount itemData = this.itemData;
    String itemDataHeadIcon = null;
    String itemDataProfession = null;
    String itemDataBirthday = null;
    String itemDataEmail = null;
    String itemDataUserNo = null;

    // Mask 0x3 covers both bits: the word is 1 after setItemData, 2 after invalidateAll and 3
    // after both, and each case reads all five getters. With a null itemData the five strings stay
    // null and are still written below.
    if ((dirtyFlags & 0x3L) != 0) {



        if (itemData != null) {
          // read itemData.headIcon
          itemDataHeadIcon = itemData.getHeadIcon();
          // read itemData.profession
          itemDataProfession = itemData.getProfession();
          // read itemData.birthday
          itemDataBirthday = itemData.getBirthday();
          // read itemData.email
          itemDataEmail = itemData.getEmail();
          // read itemData.userNo
          itemDataUserNo = itemData.getUserNo();
        }
    }
    // Uses the same mask as the read block, so the views are written exactly when the values were
    // read.
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapters.setText(this.birthdayTv, itemDataBirthday);
      BindingAdapters.setText(this.emailTv, itemDataEmail);
      BindingAdapters.setText(this.professionTv, itemDataProfession);
      BindingAdapters.setText(this.userNoTv, itemDataUserNo);
      ImageUtil.imageCircleUrl(this.headIconIv, itemDataHeadIcon);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 2L drops a pending 0x1 bit, which loses nothing because either bit makes
      // executeBindings reread every field.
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
      setItemData((UserAccount) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable UserAccount ItemData) {
    // notifyPropertyChanged tells observers of this binding that itemData changed, and
    // requestRebind schedules executeBindings instead of running it here.
    this.itemData = ItemData;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(VariableIds.itemData);
    super.requestRebind();
  }

  private ActivityPersonalCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order: headIconIv 1, userNoTv 2, professionTv 3, emailTv 4, birthdayTv 5, headerTv 6,
    // rightArrowIv 7. The views with ids meUserNoTv, meProfessionTv, meEmailTv and meBirthdayTv
    // (slots 8 to 11) go to the label fields.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
        , (android.widget.ImageView) bindings[7]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the tags mapBindings used to locate the five bound views.
    this.birthdayTv.setTag(null);
    this.emailTv.setTag(null);
    this.professionTv.setTag(null);
    this.userNoTv.setTag(null);
    this.headIconIv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
