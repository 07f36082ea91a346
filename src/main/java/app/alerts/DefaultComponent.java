package app.alerts;

import app.config.Configurative;
import app.model3.AppRegion;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tells which services a region's configuration switches on.
 */
@Singleton
public class DefaultComponent {

    @Inject
    public DefaultComponent() {
    }

    /**
     * Whether the region sends alerts, so the app registers for them there.
     */
    public boolean canHandleEvent(AppRegion region) {
        Configurative config = region.getConfig();
        // A missing config or a null flag both count as switched off.
        return config != null && Boolean.TRUE.equals(config.sms().isEnabled());
    }

    /**
     * Whether the region's emergency service takes requests from the app.
     */
    public boolean canHandleRequest(AppRegion region) {
        Configurative config = region.getConfig();
        // A missing config or a null flag both count as not taking requests.
        return config != null && Boolean.TRUE.equals(config.network().isActive());
    }
}
