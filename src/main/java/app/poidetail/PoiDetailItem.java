package app.poidetail;

// A row of the POI detail list: its layout and whether it has anything to show.
public interface PoiDetailItem {

	int getLayoutResId();

	boolean isVisible();
}
