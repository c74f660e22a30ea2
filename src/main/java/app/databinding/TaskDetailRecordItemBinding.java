/*
 * Exposes the views of one task-detail record row along with the RecordVOListBean it shows. The
 * views are an icon, the root, a time/status LinearLayout, and five text fields for the record,
 * name, time, status and remind-finish. inflate and bind create or wrap the row using the
 * item_task_detail_record layout; the short overloads pass DataBindingUtil's default component to
 * the deprecated ones. The concrete subclass finds each view, hands it to the constructor and
 * implements setItemData, and the item then stays in itemData for getItemData.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutRes;

import com.zenvonex.workbench.data.entity.RecordVOListBean;

public abstract class TaskDetailRecordItemBinding extends ViewDataBinding {
  public final ImageView recordIcon;

  /**
   * This is the row's root view itself, slot 0 in the subclass.
   */
  public final LinearLayout recordRoot;

  public final LinearLayout timeStatusLayout;

  public final TextView recordText;

  public final TextView recordNameText;

  public final TextView recordTimeText;

  public final TextView recordStatusText;

  public final TextView remindFinishText;

  /**
   * Null until setItemData stores an item.
   */
  protected RecordVOListBean itemData;

  /**
   * The views arrive already resolved, and every field is final, so none can be swapped after
   * construction.
   */
  protected TaskDetailRecordItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView recordIcon, LinearLayout recordRoot,
      LinearLayout timeStatusLayout, TextView recordText, TextView recordNameText,
      TextView recordTimeText, TextView recordStatusText, TextView remindFinishText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordIcon = recordIcon;
    this.recordRoot = recordRoot;
    this.timeStatusLayout = timeStatusLayout;
    this.recordText = recordText;
    this.recordNameText = recordNameText;
    this.recordTimeText = recordTimeText;
    this.recordStatusText = recordStatusText;
    this.remindFinishText = remindFinishText;
  }

  public abstract void setItemData(RecordVOListBean itemData);

  public RecordVOListBean getItemData() {
    return itemData;
  }

  /**
   * With attachToRoot false the row comes back unattached, while root still supplies its layout
   * parameters.
   */
  public static TaskDetailRecordItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TaskDetailRecordItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TaskDetailRecordItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskDetailRecordItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout resource is fixed here, so every inflate variant yields this row type.
    return ViewDataBinding.<TaskDetailRecordItemBinding>inflateInternal(inflater, LayoutRes.item_task_detail_record, root, attachToRoot, component);
  }

  @Deprecated
  public static TaskDetailRecordItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<TaskDetailRecordItemBinding>inflateInternal(inflater, LayoutRes.item_task_detail_record, null, false, component);
  }

  @Deprecated
  public static TaskDetailRecordItemBinding bind(View view,
      Object component) {
    // The cast relies on the layout id selecting this binding type.
    return (TaskDetailRecordItemBinding)bind(component, view, LayoutRes.item_task_detail_record);
  }
}
