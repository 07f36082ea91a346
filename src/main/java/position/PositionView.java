package position;

import java.util.List;

import presenter.PresenterView;

import app.position.PositionInfo;

/**
 * View for showing list of information regarding current status of Location services
 */
public interface PositionView extends PresenterView {

	/**
	 * Activate "no location available mode"
	 */
	void showNoLocation();

	/**
	 * Activate displaying of location info
	 */
	void showLocation();

	/**
	 * Display list of position-related information
	 *
	 * @param dataList List of items to display
	 */
	void showItems(List<PositionInfo> dataList);

	/**
	 * Changes the view in which the location should be displayed
	 *
	 * @param mode Display mode, 1 or 2
	 */
	void setDisplayMode(int mode);

	/**
	 * Called after the location permission is granted, so the view can ask the presenter to centre
	 * on the last fix.
	 */
	void centerOnLocation();

	/**
	 * Sets appearance of the loading indicator
	 *
	 * @param refreshing True to show loading wheel, false to hide it
	 */
	void setRefreshing(boolean refreshing);

	/**
	 * Centers view on given coordinates
	 *
	 * @param latitude  Coordinates in the north-south direction
	 * @param longitude Coordinates in the west-east direction
	 */
	void showCoordinates(double latitude, double longitude);
}
