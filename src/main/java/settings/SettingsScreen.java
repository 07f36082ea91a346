/*
 * Marker type adding no members to SettingsView; SettingsBasePresenter's view type is bounded by
 * it.
 */
package settings;

public interface SettingsScreen
    extends SettingsView {
}
