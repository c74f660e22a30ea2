/*
 * Declares the binding for one search-result row of a file list. It holds the row's icon, name,
 * size and date views plus the record shown in it. Its static helpers inflate or attach the
 * item_file_search_list layout and cast the result to this type. Overloads without a component
 * pass the default binding component to the deprecated ones that take it explicitly, and storing
 * the record and redrawing are left to the subclass.
 */
package app.filelist.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonex.cloudfile.data.entity.FileListBean;

import app.res2.LayoutIds;

public abstract class FileSearchListItemBinding
        extends ViewDataBinding {

    /**
     * Record currently shown in the row. Only the subclass's setItemData writes it, getItemData
     * reads it back, and it may be null.
     */
    protected FileListBean.RecordsListBean.NoticeFileDTOSBean itemData;

    public final ImageView fileIcon;
    public final TextView fileName;
    public final TextView fileSize;
    public final TextView fileDate;

    /**
     * The views arrive already resolved from the inflated layout, and localFieldCount is the
     * number of observable fields the subclass tracks.
     */
    protected FileSearchListItemBinding(Object bindingComponent, View root,
                                  int localFieldCount, ImageView fileIcon,
                                  TextView fileName, TextView fileSize,
                                  TextView fileDate) {
        super(bindingComponent, root, localFieldCount);
        this.fileIcon = fileIcon;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileDate = fileDate;
    }

    public static FileSearchListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FileSearchListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FileSearchListItemBinding bind(View view, Object component) {
        return (FileSearchListItemBinding) ViewDataBinding.bind(component, view, LayoutIds.item_file_search_list);
    }

    @Deprecated
    public static FileSearchListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FileSearchListItemBinding) inflateInternal(inflater, LayoutIds.item_file_search_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a container itself.
     */
    public static FileSearchListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FileSearchListItemBinding inflate(LayoutInflater inflater, Object component) {
        return (FileSearchListItemBinding) inflateInternal(inflater, LayoutIds.item_file_search_list, null, false, component);
    }

    public abstract void setItemData(FileListBean.RecordsListBean.NoticeFileDTOSBean itemData);

    public FileListBean.RecordsListBean.NoticeFileDTOSBean getItemData() {
        return itemData;
    }
}
