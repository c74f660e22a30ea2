/*
 * Concrete binding for the login layout that has no variables or expressions. Its constructor maps
 * eleven views from the inflated tree, hands ten of them to the parent's fields and keeps the root
 * LinearLayout, then marks itself dirty. The dirty flag is the only mutable state: invalidateAll
 * sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is non-zero, each under a lock on the instance.
 */
package login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res3.LoginViewIds;

import com.zenvonex.login.widget.EditTextClearCombination;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static  {
        // Each view id maps to a slot in the array mapBindings fills, with slot 0 the root; the
        // indices must match the casts in the private constructor, e.g. slot 5 becomes
        // clPhoneCode.
        sViewsWithIds.put(LoginViewIds.container, 1);
        sViewsWithIds.put(LoginViewIds.loginBtnSettingUrl, 2);
        sViewsWithIds.put(LoginViewIds.loginTitleNumberLoginTv, 3);
        sViewsWithIds.put(LoginViewIds.loginTitleOpenLoginTv, 4);
        sViewsWithIds.put(LoginViewIds.clPhoneCode, 5);
        sViewsWithIds.put(LoginViewIds.loginPhoneNumberEdt, 6);
        sViewsWithIds.put(LoginViewIds.loginPasswordEdt, 7);
        sViewsWithIds.put(LoginViewIds.loginBtnSendCode, 8);
        sViewsWithIds.put(LoginViewIds.loginBtnLogin, 9);
        sViewsWithIds.put(LoginViewIds.tvOtherLoginWay, 10);
    }

    /**
     * Starts at -1 so the binding counts as pending before invalidateAll has run; after that it
     * only takes the values 1 and 0.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the length of the array mapBindings returns, slots 0 to 10 as registered
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings2) {
        // Passes 0 local fields because nothing is observed here, which is why onFieldChange has
        // no work.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings2[5], (FrameLayout) bindings2[1], (TextView) bindings2[9], (TextView) bindings2[8], (TextView) bindings2[2], (EditTextClearCombination) bindings2[7], (EditTextClearCombination) bindings2[6], (TextView) bindings2[3], (TextView) bindings2[4], (TextView) bindings2[10]);
        this.rootLayout = (LinearLayout) bindings2[0];
        // Clears the tag left on the root view, then setRootTag records this binding on root so it
        // can later be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, so every call reports true whatever the id.
        return true;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, running the bindings only clears the flag, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
