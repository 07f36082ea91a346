/*
 * Callbacks the settings presenters make on a settings screen: header, item and update lists,
 * language changes and per-permission results.
 */
package settings;

import app.model3.AppPermission;
import app.model3.Language2;

import app.items.PermissionItem;

import java.util.List;

import presenter.PresenterView;

import selection.SelectableItem;

public interface SettingsView
    extends PresenterView {

    void showUpdatedDatabase(Language2 language);

    void showHeader(String appVersion, String databaseStatusText, String installationId);

    void showItems(List<SelectableItem> items);

    void showDatabaseChanged();

    void showUpdates(List<PermissionItem> updates);

    /**
     * Called when the manager already reports the setting as granted, with no new check.
     */
    void showCachedSetting(AppPermission setting);

    /**
     * Called on the UI thread for granted settings that need background access.
     */
    void showSetting(AppPermission setting);

    void showSettingError(AppPermission setting);
}
