/*
 * Concrete binding for the module login layout, with no variables or expressions to evaluate.
 * Construction maps eleven views, passes ten to the parent's final fields, keeps the root
 * LinearLayout and marks the binding dirty. A single dirty flag, guarded by the instance lock,
 * tracks pending work: invalidateAll sets it and requests a rebind, executeBindings resets it to
 * zero, and hasPendingBindings reports whether it is non-zero.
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

public class ActivityModuleLoginBindingImpl extends ActivityModuleLoginBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static  {
        // Assigns each view id its slot in the mapBindings array, with the root at slot 0; the
        // private constructor's casts depend on these indices, e.g. slot 9 becomes loginBtnLogin.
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
     * Initialised to -1 so work counts as pending even before invalidateAll; later it is only ever
     * 1 or 0.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public ActivityModuleLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 sets the length of the array mapBindings returns, covering the root and the ten ids
        // registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityModuleLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings2) {
        // Zero local fields are declared since nothing is observed, so onFieldChange never needs
        // to react.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings2[5], (FrameLayout) bindings2[1], (TextView) bindings2[9], (TextView) bindings2[8], (TextView) bindings2[2], (EditTextClearCombination) bindings2[7], (EditTextClearCombination) bindings2[6], (TextView) bindings2[3], (TextView) bindings2[4], (TextView) bindings2[10]);
        this.rootLayout = (LinearLayout) bindings2[0];
        // Removes the tag left on the root view, then setRootTag records this binding on root so
        // it can later be found from that view.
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
        // Stores nothing and reports true for every id.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Without expressions there is nothing to apply, so executing bindings just resets the
        // flag and hasPendingBindings then returns false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
