/*
 * Exposes the views of one group row, a LinearLayout root and a name TextView, together with the
 * RecordsItemBean the row shows. inflate builds the row layout and returns its binding, and bind
 * wraps a row that already exists. Both pass through the deprecated overloads that take an
 * explicit binding component. The subclass supplies the views and stores the item through
 * setItemData, which getItemData reads back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutRes;

import com.zenvonex.workbench.data.entity.RecordsItemBean;

public abstract class GroupItemBinding extends ViewDataBinding {
  public final LinearLayout groupRoot;

  public final TextView nameText;

  protected RecordsItemBean itemData;

  /**
   * groupRoot is the row's root view itself, not a child of it; the subclass passes slot 0 of the
   * bindings array.
   */
  protected GroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout groupRoot, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupRoot = groupRoot;
    this.nameText = nameText;
  }

  public abstract void setItemData(RecordsItemBean itemData);

  public RecordsItemBean getItemData() {
    return itemData;
  }

  /**
   * With attachToRoot false the caller adds the view to root itself, while root still supplies its
   * layout parameters.
   */
  public static GroupItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static GroupItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static GroupItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate variant reaches this call with the group row layout fixed.
    return ViewDataBinding.<GroupItemBinding>inflateInternal(inflater, LayoutRes.item_group, root, attachToRoot, component);
  }

  @Deprecated
  public static GroupItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<GroupItemBinding>inflateInternal(inflater, LayoutRes.item_group, null, false, component);
  }

  @Deprecated
  public static GroupItemBinding bind(View view, Object component) {
    // The cast relies on the layout id mapping to this binding type.
    return (GroupItemBinding)bind(component, view, LayoutRes.item_group);
  }
}
