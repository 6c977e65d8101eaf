/*
 * Maps a layout resource id and its inflated root view to the data binding class made for that
 * layout. A static table gives each of nine layouts a case number from 1 to 9. getDataBinder looks
 * that number up, checks the root view's tag against the expected tag string and constructs the
 * matching BindingImpl. Layout ids not in the table give null. collectDependencies lists the
 * androidx base adapters mapper as this module's one dependency.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import app.databinding2.BalanceBindingImpl;
import app.databinding2.ColorPickerBindingImpl;
import app.databinding2.CategoryFormBindingImpl;
import app.databinding2.DetailFormBindingImpl;
import app.databinding2.ListBindingImpl;
import app.databinding2.MainBindingImpl;
import app.databinding2.NoItemBindingImpl;
import app.databinding2.ToolbarBindingImpl;
import app.databinding2.BudgetFormBindingImpl;

import com.mainhm.spendings.R;

import java.util.ArrayList;
import java.util.List;

/**
 * DataBinder mapper class.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values run from 1 to 9. 0 is never stored, so it can stand for an
   * absent layout.
   */
  private static final SparseIntArray sLayoutIds = new SparseIntArray(9);

  static {
    sLayoutIds.put(R.layout.activity_budget_form, 1);
    sLayoutIds.put(R.layout.activity_category_form, 2);
    sLayoutIds.put(R.layout.activity_main, 3);
    sLayoutIds.put(R.layout.activity_transaction_form, 4);
    sLayoutIds.put(R.layout.dialog_color_picker, 5);
    sLayoutIds.put(R.layout.fragment_pager, 6);
    sLayoutIds.put(R.layout.fragment_recycler_view, 7);
    sLayoutIds.put(R.layout.no_item, 8);
    sLayoutIds.put(R.layout.toolbar, 9);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so a layout id missing from the table skips
    // the switch and yields null.
    int tag_id = sLayoutIds.get(layoutId);

    if (tag_id > 0) {
      // The root view's tag names the layout and its variant, such as layout/toolbar_0. Because
      // the layout id is known at this point, a null tag throws instead of returning null.
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch (tag_id) {
          case 1: {
            // A known layout with the wrong tag throws rather than binding the wrong class. For
            // example, a view tagged layout/no_item_0 passed with activity_budget_form's id fails
            // here.
            if ("layout/activity_budget_form_0".equals(tag)) {
              return new BudgetFormBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_budget_form is invalid. Received: " + tag);
          }
          case 2: {
            if ("layout/activity_category_form_0".equals(tag)) {
              return new CategoryFormBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_category_form is invalid. Received: " + tag);
          }
          case 3: {
            if ("layout/activity_main_0".equals(tag)) {
              return new MainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          // Layout activity_transaction_form maps to DetailFormBindingImpl, and case 6 maps
          // fragment_pager to BalanceBindingImpl.
          case 4: {
            if ("layout/activity_transaction_form_0".equals(tag)) {
              return new DetailFormBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_transaction_form is invalid. Received: " + tag);
          }
          case 5: {
            if ("layout/dialog_color_picker_0".equals(tag)) {
              return new ColorPickerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_color_picker is invalid. Received: " + tag);
          }
          case 6: {
            if ("layout/fragment_pager_0".equals(tag)) {
              return new BalanceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_pager is invalid. Received: " + tag);
          }
          case 7: {
            if ("layout/fragment_recycler_view_0".equals(tag)) {
              return new ListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_recycler_view is invalid. Received: " + tag);
          }
          case 8: {
            if ("layout/no_item_0".equals(tag)) {
              return new NoItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for no_item is invalid. Received: " + tag);
          }
          case 9: {
            if ("layout/toolbar_0".equals(tag)) {
              return new ToolbarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view's tag is checked, and no case here constructs a binding. Every path
    // therefore either throws on a null tag or returns null, and an empty or null array returns
    // null at once.
    if (views == null || views.length == 0) {
      return null;
    }
    int tag_id = sLayoutIds.get(layoutId);

    if (tag_id > 0) {
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Mappers of the libraries this module depends on.
   * @return List
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
