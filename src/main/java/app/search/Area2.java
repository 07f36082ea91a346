/*
 * Describes a selectable search area that supplies a title, subtitle, label, category, icon and
 * country, and turns a list of selected integers into either a new Area2 or a Configurative
 * result. The default methods route convenience calls to the abstract ones, so implementations
 * only supply the core members.
 */
package app.search;

import android.content.Context;

import app.config.Configurative;

import java.util.List;

import rescue.regions.Country;
import rescue.regions.ServiceLevels;

public interface Area2 {
    Integer description();

    String getTitle();

    Area2 withSelection(List<Integer> list);

    String getSubtitle();

    Country getSortOrder();

    /**
     * The phone settings of the area's country.
     */
    default Country getPhoneSettings() {
        return getSortOrder();
    }

    @ServiceLevels
    int type();

    /**
     * ServiceLevels.levels serves as the full selection for both default methods.
     */
    default Configurative getDefaultResult() {
        return buildResult(ServiceLevels.levels);
    }

    Configurative buildResult(List<Integer> list);

    String getLabel();

    Integer getIconResId(Context context);

    String getCategory();

    default Area2 withDefaultSelection() {
        return withSelection(ServiceLevels.levels);
    }

    /**
     * Falls back to getLabel, so an implementation that has no separate display name only needs a
     * label.
     */
    default String getDisplayName() {
        return getLabel();
    }
}
