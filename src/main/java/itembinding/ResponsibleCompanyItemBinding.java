/*
 * Holds one string variable and copies it into tvSearchData when bindings execute. Dirty bits
 * track pending work: 0x1 marks the variable changed and 0x2 marks a full invalidation.
 * executeBindings reads and clears both bits under the lock before setting the text.
 */
package itembinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.resources.BindingVariables;

/**
 * Binding of item_responsible_company (a company name in tvSearchData), as the data-binding compiler would make it.
 */
public class ResponsibleCompanyItemBinding extends ViewDataBinding {
    public final TextView tvSearchData;
    protected String mItemData;
    /**
     * All bits start set, and the constructor's invalidateAll then replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ResponsibleCompanyItemBinding(DataBindingComponent bindingComponent, View root) {
        // The binding array holds 2 views, and index 1 becomes tvSearchData.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ResponsibleCompanyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvSearchData = (TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        this.tvSearchData.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItemData(String itemData) {
        this.mItemData = itemData;
        synchronized (this) {
            // The bit is set under the lock so a concurrent executeBindings cannot lose it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.itemData);
        super.requestRebind();
    }

    public String getItemData() {
        return mItemData;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so it drops a pending 0x1. The 0x3 mask in
            // executeBindings still rewrites the text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is refused with false, and nothing changes.
        if (BindingVariables.itemData != variableId) return false;
        setItemData((String) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit rewrites the text, for example flags 0x1 after setItemData or 0x2 after
        // invalidateAll. A null mItemData is passed through as it is.
        if ((dirtyFlags & 0x3L) != 0) BindingAdapters.setText(this.tvSearchData, mItemData);
    }
}
