package position;

import android.app.Activity;
import android.location.Address;
import android.os.Handler;
import android.os.Looper;

import presenter.StyledPresenter;

import hu.mentok.eletmento.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.model.LocationFix;

import resources.ResourceProvider;

import app.text.DefaultTextResolver;

import app.format.AddressFormatter;
import app.format.CoordinateFormatter;
import app.format.DistanceFormatter;

import location2.LocationTracker;
import location2.What3WordsConverter;

import app.model3.LocationQuality;

import com.tbruyelle.rxpermissions3.RxPermissions;

import app.search.Area2;

import app.position.PositionInfo;

import callback.ApiCallback;

/**
 * Presenter for the position screen. While a view is attached, it refreshes the location, address,
 * country, emergency number and what3words entries every 1.5 s.
 */
public class PositionPresenter extends StyledPresenter<PositionView> {
	LocationTracker locationService;
	ResourceProvider resourceProvider;
	DistanceFormatter distanceFormatter;
	AddressFormatter addressFormatter;
	CoordinateFormatter coordinatesFormatter;
	DefaultTextResolver emergencyNumberProvider;
	What3WordsConverter what3WordsService;
	
	/**
	 * Created in attach(); null until then, so requestPermission must not run before attach.
	 */
	private RxPermissions locationListener;

	/**
	 * Timer responsible for refreshing infos
	 */
	private Timer refreshTimer;

	/**
	 * Current display mode of the screen (1 or 2)
	 */
	private int displayMode = 1;

	/**
	 * True if centering in coordinates has been performed
	 */
	private boolean stepDone = false;

	/**
	 * True once the location permission request has succeeded
	 */
	private boolean autoCenter = false;

	/**
	 * Creates list of information items to be shown and fills them with data from location, address and country
	 * @param location Coordinates to display
	 * @param address Address in textual format to display
	 * @param country Country which is shown enclosing the coordinates
	 * @return List of entries to be displayed
	 */
	private List<PositionInfo> buildItems(LocationFix location, Address address, Area2 country) {
		// Always returns five entries, in the order position, accuracy, address, emergency number,
		// what3words, whether or not data is present; the view can rely on that order.
		List<PositionInfo> list = new ArrayList<>();
		// // POSITION
		// If location is available
		if (location != null) {
			// Add text
			list.add(PositionInfo.create(coordinatesFormatter.formatCoordinates(location)));
		} else { // If location is missing
			// A null location still yields an entry, so the list length never changes.
			list.add(PositionInfo.create(resourceProvider.getString(R.string.position_locationunknown)));
		}

		// // ACCURACY
		// Build accuracy if present
		if (location != null && location.getAccuracy() != null) {
			// Prepare text with formatted accuracy distance
			list.add(PositionInfo.create(resourceProvider.getString(R.string.position_accuracy) + ": " + distanceFormatter.formatDistance(location.getAccuracy().floatValue())));
		} else {
			// Only the label
			list.add(PositionInfo.create(resourceProvider.getString(R.string.position_accuracy)));
		}

		// // ADDRESSS
		// Build address if present
		if (address != null) {
			// The address takes precedence over the country; the country description is shown only
			// when no address was resolved.
			list.add(PositionInfo.create(addressFormatter.formatAddressWithAdminArea(address, true)));
		} else if (country != null) {
			// Add country we're in
			list.add(PositionInfo.create(resourceProvider.getString(country.description())));
		} else {
			// Not even a country was resolved
			list.add(PositionInfo.create(resourceProvider.getString(R.string.general_addressunknown)));
		}

		// // EMERGENCY
		// Displays text about emergency number
		list.add(PositionInfo.create(resourceProvider.getString(R.string.position_emergencynumber) + ": " + emergencyNumberProvider.resolveStyledText(country, false, Arrays.asList(0, 1))));

		// // WHAT3WORDS
		// Prepare the string
		String what3Words = what3WordsService.convertToWords(location);

		// Get it, if possible
		if (what3Words != null) {
			// Format the string with value
			list.add(PositionInfo.create(resourceProvider.getString(R.string.position_what3words) + ": " + what3Words));
		} else {
			// Concatenate with unknown
			list.add(PositionInfo.create(resourceProvider.getString(R.string.position_what3words) + ": " + resourceProvider.getString(R.string.position_what3wordsunknown)));
		}
		// location may be null at this point, and convertToWords receives it as is; a null result
		// is shown as unknown.
		return list;
	}

	/**
	 * Request permissions to enable location display
	 */
	private void requestPermission() {
		// Check if view is attached to avoid NPE
		if (isViewAttached()) {
			// Request the permission
			locationService.requestPermissions(locationListener).subscribe(new ApiCallback<Boolean>() {
				@Override
				public void onSuccess(Boolean param) {
					// The result is auto-unboxed in the check below, so a null Boolean would
					// throw.
					super.onSuccess(param);
					// If location is available and view is attached
					if (param && isViewAttached()) {
						// Permission was granted
						autoCenter = true;
						// Center on current location
						getView().centerOnLocation();
					}
				}
			});
		}
	}

	/**
	 * Start periodic refresh
	 */
	private void startTimer() {
		// Cancelling any earlier timer first means repeated attach calls never leave two timers
		// refreshing at once.
		stopTimer();
		refreshTimer = new Timer();
		// First run after 1500 ms, then every 1500 ms at a fixed rate. The task runs on the Timer
		// thread, so view work is posted to the UI thread.
		refreshTimer.scheduleAtFixedRate(new TimerTask() {
			private void refreshOnUiThread() {
				updateView();
			}

			@Override
			public void run() {
				// In case of losing view instance, don't continue running
				if (isViewAttached()) {
					// getPresenter() is expected to return the hosting Activity here; a null
					// result skips this tick rather than stopping the timer.
					Activity activity = getView().getPresenter();
					if (activity != null) {
						activity.runOnUiThread(this::refreshOnUiThread);
					}
				}
			}
		}, 1500, 1500);
	}

	/**
	 * Stop periodic refresh
	 */
	private void stopTimer() {
		if (refreshTimer != null) {
			// Stop running task
			refreshTimer.cancel();
			// And clear instance
			refreshTimer = null;
		}
	}

	/**
	 * Force UI refresh
	 */
	private void updateView() {
		// Also reached from the timer after a UI-thread hop, so the view may have detached in
		// between; hence this check.
		if (isViewAttached()) {
			// Update location data
			LocationFix location = locationService.getLastPosition();
			
			// Update view data
			if (location != null) {
				// Get address
				Address address = locationService.getLastAddress();

				// Get possible area matched to current coordinates
				Area2 myArea = locationService.getCountry();

				// Get data into the items list
				List<PositionInfo> list = buildItems(location, address, myArea);

				// Display them
				getView().showItems(list);
			} else {
				// otherwise display no location state
				getView().showNoLocation();
			}

			// If location is available
			if (locationService.isLocationEnabled()) {
				// If we have data
				if (location != null) {
					// If it's the first load, and we have enabled autocentering
					if (!stepDone && autoCenter) {
						// Set before centring so the automatic centring happens at most once per
						// presenter, even though refreshes continue.
						stepDone = true;
						// Center on current location
						getView().showCoordinates(location.getLatitude(), location.getLongitude());
					}
					// Display location
					getView().showLocation();
					// And stop the spinner
					getView().setRefreshing(false);
				} else {
					// Otherwise start the spinner
					getView().setRefreshing(true);
				}
			} else {
				// Otherwise stop the spinner
				getView().setRefreshing(false);
			}
		}
	}

	/**
	 * The timer is stopped before detaching so no further tick finds a half-detached view.
	 */
	@Override
	/**
	 * Cancel async tasks when detaching
	 */
	public void detachView() {
		stopTimer();
		super.detachView();
	}

	@Override
	protected LocationQuality getStyle() {
		return LocationQuality.HIGH;
	}

	/**
	 * Order matters: the view must be attached before updateView() or nothing is shown; the first
	 * refresh is immediate, and the timer then takes over.
	 */
	public void attach(PositionView view) {
		super.attachView(view);

		updateView();

		startTimer();

		// The helper is built after the timer starts, so a permission request issued before this
		// line would see a null listener.
		locationListener = new RxPermissions(view.getPresenter());
	}

	/**
	 * Request the location permission after a short delay
	 */
	public void scheduleRefresh() {
		// Uses the calling thread's looper if it has one and otherwise falls back to the main
		// looper, so it also works from threads without a looper. The request runs 300 ms later.
		new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()).postDelayed(this::requestPermission, 300);
	}

	public void centerOnLocation() {
		// Get current position
		LocationFix location = locationService.getLastPosition();
		//If we have one and we're still alive
		if (isViewAttached() && location != null) {
			// Center it on the view
			getView().showCoordinates(location.getLatitude(), location.getLongitude());
		}
	}

	/**
	 * Reverses the Display Mode
	 */
	public void toggleDisplayMode() {
		// displayMode only ever alternates between 1 and 2, and it stays unchanged while no view
		// is attached.
		if (isViewAttached()) {
			// Toggles it
			if (displayMode == 1) {
				displayMode = 2;
			} else {
				displayMode = 1;
			}
			// Updates the view
			getView().setDisplayMode(displayMode);
		}
	}
}
