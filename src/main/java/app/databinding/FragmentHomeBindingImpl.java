/*
 * Concrete binding for the home fragment layout. It resolves five views of the inflated hierarchy
 * into a bindings array, hands three of them to the base class and keeps the root and content
 * layouts itself. Pending work is tracked in dirtyFlags. No view reads the view model, so
 * executeBindings only clears the flags and writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.resources.BindingVariables;
import app.resources.ViewIds;

import com.zenvonex.workbench.ui.HomeViewModel;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array built by mapBindings; slots 2 to 4 are
        // filled by these id lookups, and the constructor casts slots 0 and 1 to the two layouts.
        sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(ViewIds.ivHomeBanner, 2)  ;
      sViewsWithIds.put(ViewIds.mSmartRefreshLayout, 3)  ;
      sViewsWithIds.put(ViewIds.rv_home, 4)  ;
    }
    private final android.widget.RelativeLayout rootLayout;

    private final android.widget.LinearLayout contentLayout;

    // Bit 1: full rebind requested.
    private long dirtyFlags = -1L;

    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the length of the bindings array: the root and content layouts at 0 and 1, plus the
        // three id-mapped views at 2 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // mapBindings has already read these views, so their tags are cleared here.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Stores this binding on the root view so that a later bind() of the same root finds it.
        setRootTag(root);
        // Replaces the initial -1 with bit 1 and schedules executeBindings for the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // dirtyFlags starts at -1, with all bits set, so the binding reports pending work
            // until the first executeBindings resets it to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(HomeViewModel viewModel) {
        // Only stores the reference: no flag is set and no rebind is requested, because
        // executeBindings reads nothing from the view model.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel returns false, which tells the caller that this layout has
        // no such variable.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
          return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base class is 0, so nothing is observed and no field
        // change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clearing under the same lock as hasPendingBindings and invalidateAll means no
                // reader sees a partly updated value.
                this.dirtyFlags = 0;
        }
    }
}
