/*
 * Builds the alert list by reading every notification from the injected repository and keeping
 * only warning, global and mountain-rescue types. It returns them to the AsyncLoader base as a
 * Single.
 */
package app.alerts2;

import app.alerts.NotificationRepository;
import app.areas.LocalNotification;
import app.model3.AlertType;

import app.loader.AsyncLoader;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

public class AlertListLoader extends AsyncLoader<List<LocalNotification>> {
    NotificationRepository repository;

    @Override
    protected Single<List<LocalNotification>> buildSingle() {
        List<LocalNotification> result = new ArrayList<>();
        for (LocalNotification item : repository.getAllNotifications()) {
            // The size check caps the result at the first 20 matches in repository order. The loop
            // still visits every remaining item but adds nothing more.
            if ((item.getNotificationType() == AlertType.WARNING_ALERT ||
                    item.getNotificationType() == AlertType.GLOBAL ||
                    item.getNotificationType() == AlertType.MOUNTAIN_RESCUE) &&
                    result.size() < 20
            ) {
                result.add(item);
            }
        }
        // Single.just wraps a list that is already built, so the filtering runs when buildSingle
        // is called, not when the Single is subscribed.
        return Single.just(result);
    }
}
