/*
 * Stores the TaskExecutor passed as itemData and nothing else. Every binding hook is a no-op and
 * hasPendingBindings always reports false, so a rebind request never touches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.resources.BindingVariables;
import app.resources.ViewIds;

import com.zenvonex.workbench.data.entity.TaskExecutor;

/**
 * The binding the workbench mapper builds for item_history_person: nameText is the row's tvName,
 * which TaskHistoryPersonListAdapter writes itself, so setting the item only keeps it.
 */
public class ItemHistoryPersonBinding extends HistoryPersonItemBinding {

  public ItemHistoryPersonBinding(DataBindingComponent bindingComponent, View root) {
    // Passes zero observable fields and looks up tvName directly under the root. If the layout
    // lacks that id, the field is null.
    super(bindingComponent, root, 0, (TextView) root.findViewById(ViewIds.tvName));
    setRootTag(root);
  }

  @Override
  public void setItemData(TaskExecutor itemData) {
    this.itemData = itemData;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other variable id returns false, which tells the data-binding caller that the variable
    // was not taken.
    if (BindingVariables.itemData != variableId) {
      return false;
    }
    setItemData((TaskExecutor) variable);
    return true;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
