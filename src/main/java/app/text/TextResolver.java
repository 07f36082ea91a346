/*
 * Picks a subtitle or a category string from the configuration built for an area and a state list.
 * When the area is null it falls back to the unrestricted configuration.
 */
package app.text;

import app.config.Configurative;
import app.config.ConfigurativeRules;

import app.flags.FeatureFlags;

import preferences.AppPreferences;

import java.util.Arrays;
import java.util.List;

import app.search.Area2;

public abstract class TextResolver {

  protected AppPreferences textSource;

  public String resolveText(Area2 area, List<Integer> countryState) {
   // Returns null whenever the hidden-text feature flag is on, before any area is looked at.
   return FeatureFlags.isTextHidden() ? null : (
           (area != null ? area.buildResult(countryState) : ConfigurativeRules.unrestrictedConfiguration)
                   .area().getSubtitle()
    );
  }

  public String resolveDefaultText(Area2 area) {
    // Uses styled mode with the fixed state list 0, 1, so this always yields a subtitle.
    return resolveStyledText(area, true, Arrays.asList(0, 1));
  }

  public String resolveStyledText(Area2 area, boolean styled, List<Integer> countryState) {
    Configurative byState = area != null ? area.buildResult(countryState) : ConfigurativeRules.unrestrictedConfiguration;
    return styled ? byState.area().getSubtitle() : byState.area().getCategory();
  }

}
