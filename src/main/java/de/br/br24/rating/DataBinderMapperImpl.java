/*
 * Maps data-binding layout ids to binding classes for three rating-dialog layouts. An ItemIds
 * value is first turned into a local case number from 1 to 3; the view's tag must then equal the
 * expected layout tag before the matching binding is built. getLayoutId goes the other way, from
 * tag to ItemIds value, through LayoutTagMap. An unknown layout id gives null; a known id whose
 * view has no tag or the wrong tag throws. collectDependencies adds the base-adapters mapper.
 */
package de.br.br24.rating;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.rating.ItemIds;

import app.rating.databinding.ActionBarBindingImpl;
import app.rating.databinding.ItemCardBindingImpl;
import app.rating.databinding.RatingItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for a missing key, so local case numbers start at 1 and 0 means
   * the id is not handled here.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(3);

  static {
    layoutIdMap.put(ItemIds.ITEM_ID_ONE, 1);
    layoutIdMap.put(ItemIds.ITEM_ID_TWO, 2);
    layoutIdMap.put(ItemIds.ITEM_ID_THREE, 3);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, ITEM_ID_TWO gives 2, which requires the tag "layout/app_rating_stars_dialog_0"
    // and returns a RatingItemBindingImpl.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
          case 1: {
            if ("layout/app_rating_response_dialog_0".equals(tag)) {
              return new ItemCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException(
                "The tag for app_rating_response_dialog is invalid. Received: " + tag);
          }
          case 2: {
            if ("layout/app_rating_stars_dialog_0".equals(tag)) {
              return new RatingItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException(
                "The tag for app_rating_stars_dialog is invalid. Received: " + tag);
          }
          case 3: {
            if ("layout/app_rating_thumb_dialog_0".equals(tag)) {
              return new ActionBarBindingImpl(component, view);
            }
            throw new IllegalArgumentException(
                "The tag for app_rating_thumb_dialog is invalid. Received: " + tag);
          }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same "no layout" value that layoutIdMap uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.TAG_TO_LAYOUT.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdMap.ID_TO_NAME.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so an empty array cannot throw an index error.
    if(views == null || views.length == 0){
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if (localizedLayoutId > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for binding variable ids; for any other id, SparseArray.get returns null.
   */
  private static class BrIdMap {
    static final SparseArray<String> ID_TO_NAME = new SparseArray<String>(2);

    static {
      ID_TO_NAME.put(0, "_all");
      ID_TO_NAME.put(1, "model");
    }
  }

  /**
   * Tags here must match the strings checked in getDataBinder, or a tag lookup and a binding
   * request will disagree.
   */
  private static class LayoutTagMap {
    static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<String, Integer>(3);

    static {
      TAG_TO_LAYOUT.put("layout/app_rating_response_dialog_0", ItemIds.ITEM_ID_ONE);
      TAG_TO_LAYOUT.put("layout/app_rating_stars_dialog_0", ItemIds.ITEM_ID_TWO);
      TAG_TO_LAYOUT.put("layout/app_rating_thumb_dialog_0", ItemIds.ITEM_ID_THREE);
    }
  }
}
