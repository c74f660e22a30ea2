/*
 * Fills a search-result row from its record. Setting the record or calling invalidateAll marks
 * bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object's lock and, if either bit was set, copies the record's name and creation date
 * into the name and date views. The icon and size views are looked up and exposed but never
 * written here.
 */
package app.filelist.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonex.cloudfile.data.entity.FileListBean;

import app.adapters.BindingAdapters;
import app.res2.BindingVariableIds;
import app.res2.IdRes;

public class FileSearchListItemBindingImpl extends FileSearchListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go to fixed slots 3 and 4 of the five-slot array, while the root, name
        // and date views fill slots 0 to 2 from their layout binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.ivSearchFileIcon, 3);
        sViewsWithIds.put(IdRes.tvSearchFileSize, 4);
    }
    private final RelativeLayout rootLayout;


    /**
     * Bit 0x1 means itemData changed and 0x2 means a full refresh. Starting at -1 sets every bit,
     * so the row counts as pending from creation.
     */
    private long mDirtyFlags = -1L;
    public FileSearchListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FileSearchListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fileName.setTag(null);
        this.fileDate.setTag(null);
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
                // Assigns rather than ORs, so a pending itemData bit is replaced by the refresh
                // bit, which the 0x3 mask still treats as dirty.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingVariableIds.itemData == variableId) {
            setItemData((FileListBean.RecordsListBean.NoticeFileDTOSBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(FileListBean.RecordsListBean.NoticeFileDTOSBean ItemData) {

        // The field is written before the dirty bit so the rebind that follows reads the new
        // record. Example: flags are 2 after construction, this call makes 2|1 = 3,
        // executeBindings sees 3 & 3 != 0, binds, and resets the flags to 0.
        this.itemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.itemData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running during this pass sets its bit
        // again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // itemData
        FileListBean.RecordsListBean.NoticeFileDTOSBean ItemData = itemData;
        // itemData.name
        String javaLangStringItemDataName = null;
        java.lang.String ItemDataCreateDate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record both strings stay null and are still handed to the name and
                // date views.
                if (ItemData != null) {
                    // read itemData.createDate
                    ItemDataCreateDate = ItemData.getCreateDate();
                    // read itemData.name
                    javaLangStringItemDataName = ItemData.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setText(this.fileName, javaLangStringItemDataName);
            BindingAdapters.setText(this.fileDate, ItemDataCreateDate);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): null
    flag mapping end*/
}
