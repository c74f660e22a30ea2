/*
 * Declares the binding for one tag row: a single tag-name view plus the FileTagBean shown. Its
 * static helpers inflate or attach the item_file_tag layout and cast the result to this type.
 * Overloads without a component pass the default binding component on, and the subclass owns
 * storing the tag and redrawing.
 */
package app.filelist.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonex.cloudfile.data.entity.FileTagBean;

import app.res2.LayoutIds;

public abstract class FileTagItemBinding
        extends ViewDataBinding {

    /**
     * Tag currently displayed. It is set only through the subclass's setItemTag and may be null.
     */
    protected FileTagBean itemTag;

    public final TextView tagName;

    protected FileTagItemBinding(Object bindingComponent, View root,
                                 int localFieldCount, TextView tagName) {
        super(bindingComponent, root, localFieldCount);
        this.tagName = tagName;
    }

    public static FileTagItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FileTagItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FileTagItemBinding bind(View view, Object component) {
        return (FileTagItemBinding) ViewDataBinding.bind(component, view, LayoutIds.item_file_tag);
    }

    @Deprecated
    public static FileTagItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FileTagItemBinding) inflateInternal(inflater, LayoutIds.item_file_tag, root, attachToRoot, component);
    }

    public static FileTagItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FileTagItemBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the caller must add the returned root to a
        // container itself.
        return (FileTagItemBinding) inflateInternal(inflater, LayoutIds.item_file_tag, null, false, component);
    }

    public abstract void setItemTag(FileTagBean itemTag);

    public FileTagBean getItemTag() {
        return itemTag;
    }
}
