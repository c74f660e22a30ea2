/*
 * Fills a tag row from its FileTagBean. setItemTag and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits under the object's lock and, when
 * either is set, writes the tag's name into the tag view, or null when no tag is set.
 */
package app.filelist.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonex.cloudfile.data.entity.FileTagBean;

import app.adapters.BindingAdapters;
import app.res2.BindingVariableIds;

public class FileTagItemBindingImpl extends FileTagItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id table, mapBindings fills both slots from the layout's binding tags: the root
        // at 0 and the tag view at 1.
        sViewsWithIds = null;
    }

    private final LinearLayout rootLayout;


    /**
     * Bit 0x1 marks itemTag changed and 0x2 a full refresh. Starting at -1 sets every bit, so the
     * row stays pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public FileTagItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FileTagItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tagName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending itemTag bit with the refresh bit, which the 0x3 mask in
            // executeBindings still treats as dirty.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariableIds.itemTag == variableId) {
            setItemTag((FileTagBean) variable);
        } else {
            variableSet = false;
        }
        // False tells the caller the id is not itemTag. A value of another type for itemTag throws
        // ClassCastException at the cast.
        return variableSet;
    }

    @Override
    public void setItemTag(FileTagBean ItemData) {

        this.itemTag = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.itemTag);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // itemTag
        FileTagBean ItemData = itemTag;
        // itemTag.tagName
        String javaLangStringItemDataName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (ItemData != null) {
                // read itemTag.tagName
                javaLangStringItemDataName = ItemData.getTagName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setText(this.tagName, javaLangStringItemDataName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemTag
        flag 1 (0x2L): null
    flag mapping end*/
}
