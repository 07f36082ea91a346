/*
 * Presents the device location and related settings to a LocationView. Attaching pushes the
 * location at once, starts a timer that pushes it again every 1.5 seconds on the UI thread, and
 * requests location permissions; detaching cancels the timer. Each push shows coordinates plus an
 * address, a country description or an unknown-location text, taken from the LocationTracker.
 * Forecast, unit and settings updates reach the view only while it is attached.
 */
package location;

import android.location.Address;

import app.alerts.PoiRepository;

import app.format.AddressFormatter;

import app.format.CoordinateFormatter;

import app.model.LocationFix;

import app.model2.Category;

import app.model3.AppRegion;

import app.model3.AppRegionSettings;

import app.model3.LocationQuality;

import app.poi.model.PoiItem;

import app.search.Area2;

import callback.ApiCallback;

import presenter.StyledPresenter;

import hu.mentok.eletmento.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import resources.ResourceProvider;

import location2.LocationTracker;

import com.tbruyelle.rxpermissions3.RxPermissions;

public class LocationPresenter extends StyledPresenter<LocationView> {

  private RxPermissions locationSubscription;

  /**
   * Non-null only while refreshing; stopRefreshing cancels it and clears it back to null.
   */
  private Timer refreshTimer;

  LocationTracker locationRepository;
  CoordinateFormatter locationFormatter;
  AddressFormatter addressFormatter;
  ResourceProvider strings;
  PoiRepository forecastRepository;
  AppRegionSettings settings;

  // Re-reads the location every 1.5 seconds and shows it on the UI thread.
  private void startRefreshing() {
    // Cancelling any running timer first keeps a repeated attach from leaving two timers pushing
    // at once.
    this.stopRefreshing();
    this.refreshTimer = new Timer();
    this.refreshTimer.scheduleAtFixedRate(new TimerTask() {

      private void tick() {
        LocationPresenter.onTimerTick(LocationPresenter.this);
      }

      @Override
      public void run() {
        // run executes on the timer's own thread, so the view work is posted to the UI thread;
        // pushLocation checks attachment again because the view may detach before the posted tick
        // runs.
        if (LocationPresenter.this.isViewAttached()) {
          LocationPresenter.this.getView().getPresenter().runOnUiThread(this::tick);
        }
      }

    }, 1500, 1500);
  }

  private void stopRefreshing() {
    if (this.refreshTimer != null) {
      this.refreshTimer.cancel();
      this.refreshTimer = null;
    }
  }

  static void onTimerTick(LocationPresenter caller) {
    caller.pushLocation();
  }

  private void pushLocation() {
    if (!this.isViewAttached()) {
      return;
    }

    LocationFix position = this.locationRepository.getLastPosition();

    if (position != null) {
      Address address = this.locationRepository.getLastAddress();
      Area2 country = this.locationRepository.getCountry();
      if (address != null) {
        this.getView().showLocation(
            this.locationFormatter.formatCoordinates(position),
            this.addressFormatter.formatAddress(address)
        );
      }
      else if (country != null) {
        this.getView().showLocation(
            this.locationFormatter.formatCoordinates(position),
            this.strings.getString(country.description())
        );
      }
      else {
        // With a position but no address or country, the coordinates are dropped too, giving the
        // same output as having no position.
        this.getView().showLocation(
            null,
            strings.getString(R.string.general_locationunknown)
        );
      }
    }
    else {
      this.getView().showLocation(
          null,
              strings.getString(R.string.general_locationunknown)

          );
    }
  }

  @Override
  public void detachView() {
    this.stopRefreshing();
    super.detachView();
  }

  @Override
  protected LocationQuality getStyle() {
    return LocationQuality.HIGH;
  }

  public void onViewAttached(LocationView view) {
    super.attachView(view);
    this.pushLocation();
    this.startRefreshing();

    // The permission request is tied to the view's fragment; the subscriber overrides no
    // callbacks, so the result is handled only by ApiCallback's own behaviour.
    this.locationSubscription = new RxPermissions(view.getFragment());
    this.locationRepository.requestPermissions(this.locationSubscription).subscribe(new ApiCallback<Boolean>() {
    });
  }

  public void onWeatherUpdated(PoiItem weather) {
    // A weather item whose id has no POI for the current region shows nothing.
    Category poi = this.forecastRepository.findPoiById(weather.getId(), this.settings.getAppRegion());
    if (poi == null) return;

    if (this.isViewAttached()) {
      this.getView().showForecast(poi);
    }
  }

  public void onUnitChanged(AppRegion appRegion) {
    // Setting the region that is already active is a no-op, so the view is not told again.
    if (this.settings.getAppRegion() == appRegion) {
      return;
    }

    this.settings.setAppRegion(appRegion);
    if (this.isViewAttached()) {
      this.getView().showUnit(appRegion);
    }
  }

  public void pushSettings() {
    if (this.isViewAttached()) {
      // The static region list is copied into a new ArrayList, so the view gets its own list
      // rather than the shared collection.
      this.getView().showSettings(this.settings.getAppRegion(), new ArrayList<>(AppRegionSettings.availableRegions));
    }
  }

}
