/*
 * Static helpers that build launch Intents for the POI map activity: one for a category id with a
 * set of POI ids, one for a single POI id; the region passes through unchanged.
 */
package app.poimap;

import android.content.Context;
import android.content.Intent;

import com.jalmetix.zachranka.core.ui.poimap.PoiMapActivity;

import java.util.HashSet;

import app.model3.AppRegion;

public class PoiMapIntents {
  public static Intent createIntent(Context context, int clusterId, HashSet<Integer> poiIds, AppRegion appRegion) {
    return PoiMapActivity.createCategoryIntent(context, clusterId, poiIds, appRegion);
  }

  public static Intent createSimpleIntent(Context context, int poiId, AppRegion appRegion) {
    return PoiMapActivity.createPoiIntent(context, poiId, appRegion);
  }
}
