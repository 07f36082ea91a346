/*
 * Shows places on a Google map with marker clustering. Intent extras carry either one place id or
 * a category with region ids, plus a region in both cases. injectDependencies turns these into
 * PoiMapArguments, mapping 0 to null. onCreate checks Play services and requests the map, and
 * onMapReady builds the cluster manager and attaches the map listeners. onMapLoaded marks the map
 * ready and asks the presenter to reload; showPoiDetails is ignored until that flag is set.
 * Cluster taps zoom in, and an info window tap passes the place to the presenter.
 */
package com.jalmetix.zachranka.core.ui.poimap;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.AppComponentHolder;
import app.injection.ProviderMembersInjector;
import app.model2.Category;
import app.model2.Place;
import app.model3.AppRegion;
import app.poimap.PoiClusterRenderer;
import app.poimap.PoiInfoWindowAdapter;
import app.poimap.PoiMarkerFactory;

import hu.mentok.eletmento.R;

public class PoiMapActivity extends BasePoiMapActivity implements OnMapReadyCallback, GoogleMap.OnMapLoadedCallback, ClusterManager.OnClusterClickListener<Place>,
		ClusterManager.OnClusterItemClickListener<Place>, ClusterManager.OnClusterItemInfoWindowClickListener<Place> {
	@BindView(R.id.button_poimap_maptype)
	ImageView mapTypeButton;
	/**
	 * Set from outside and handed to each new cluster renderer.
	 */
	PoiMarkerFactory markerIconFactory;
	
	/**
	 * Set only in onMapLoaded; until then showPoiDetails does nothing and cluster clicks are not
	 * consumed.
	 */
	private boolean readyToShow = false;
	
	private GoogleMap map;
	private PoiClusterRenderer clusterRenderer;
	private ClusterManager<Place> clusterManager;
	
	/**
	 * Moves the camera so that all points fit, or zooms to the point when there is only one.
	 */
	private void zoomToFit(List<LatLng> pointsToFind, int padding) {
		// With two or more points the camera fits their bounds with a fixed 70 px padding. With
		// one point it centres there and uses the padding argument as the zoom level. With none
		// the camera does not move.
		if (pointsToFind.size() > 1) {
			LatLngBounds.Builder b = new LatLngBounds.Builder();
			for (LatLng point : pointsToFind) {
				b.include(point);
			}
			LatLngBounds bounds = b.build();
			CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 70);
			map.animateCamera(cu);
		} else if (!pointsToFind.isEmpty()) {
			map.animateCamera(CameraUpdateFactory.newLatLngZoom(pointsToFind.get(0), padding));
		}
	}
	
	public static Intent createCategoryIntent(Context context, int categoryId, HashSet<Integer> regionIds, AppRegion region) {
		Intent intent = new Intent(context, PoiMapActivity.class);
		// Category mode sets no poiId extra, so it reads back as 0 and becomes null in
		// injectDependencies.
		intent.putExtra("poiCategoryId", categoryId);
		intent.putExtra("poiRegionsIds", regionIds);
		intent.putExtra("region", region);
		
		return intent;
	}
	
	public static Intent createPoiIntent(Context context, int poiId, AppRegion region) {
		Intent intent = new Intent(context, PoiMapActivity.class);
		// Single-place mode sets no category or region id extras, so the category reads as 0 and
		// becomes null, and the region id set is null.
		intent.putExtra("poiId", poiId);
		intent.putExtra("region", region);
		
		return intent;
	}
	
	private void setupClusterRenderer(Category filterType) {
		// A new renderer is built on each call and clearItems drops earlier places, so each
		// showPoiDetails call replaces what is shown rather than adding to it.
		clusterRenderer = new PoiClusterRenderer(this, map, clusterManager, markerIconFactory);
		clusterRenderer.setAnimation(true);
		clusterRenderer.setPoi(filterType);
		clusterManager.clearItems();
		clusterManager.setRenderer(clusterRenderer);
	}
	
	private void onPlayServicesResolutionDismissed(DialogInterface dialog) {
		// Dismissing the resolvable-error dialog closes the screen.
		finishAfterTransition();
	}
	
	private void onPlayServicesErrorDismissed(DialogInterface dialog) {
		// Dismissing the non-resolvable error dialog closes the screen as well.
		finishAfterTransition();
	}
	
	private void onMapCameraIdle(GoogleMap map) {
		if (clusterRenderer != null) {
			// Clustering is on at zoom 16 or below; at zoom 17, for example, each place gets its
			// own marker. The flag is set before forwarding, so the cluster manager uses the new
			// setting.
			clusterRenderer.clusterEnabled = map.getCameraPosition().zoom <= 16.0F;
		}
		clusterManager.onCameraIdle();
	}
	
	@SuppressWarnings("unchecked")
	private void addClusterItems(List dummyList) {
		// The raw list is cast to List<Place> without a check; its only caller passes the place
		// list from showPoiDetails.
		clusterManager.addItems((List<Place>) dummyList);
		// cluster() is called so the newly added items are grouped and drawn.
		clusterManager.cluster();
	}
	
	/**
	 * zoom to clusters at the map
	 *
	 * @param clusters tell the camera that zoom to these clusters
	 */
	private void zoomToClustersAndLocation(List<Cluster<Place>> clusters, Location locationToFit) {
		// Collects every place of every cluster plus the optional location, then zooms with 18 as
		// the single-point zoom. For example, a one-item cluster with no location zooms to 18 on
		// that place.
		ArrayList<LatLng> pointsToFit = new ArrayList<>();
		for (Cluster<Place> cl : clusters) {
			for (Place poi : cl.getItems()) {
				pointsToFit.add(poi.getPosition());
			}
		}
		Location location = locationToFit;
		if (location != null) {
			pointsToFit.add(new LatLng(location.getLatitude(), location.getLongitude()));
		}
		zoomToFit(pointsToFit, 18);
	}
	
	/**
	 * zoom to markers at the map
	 *
	 * @param pois tell the camera that zoom to these markers
	 */
	private void zoomToMarkers(List<Place> pois) {
		// A single place is shown at zoom 15, and several places are fitted within their bounds.
		ArrayList<LatLng> pointsToFit = new ArrayList<>();
		for (Place poi : pois) {
			pointsToFit.add(poi.getPosition());
		}
		zoomToFit(pointsToFit, 15);
	}
	
	@Override
	public void onMapReady(final GoogleMap googleMap) {
		map = googleMap;
		// The cluster manager is built even when the screen is no longer active. Listeners are
		// attached only while it is active and not finishing, so otherwise onMapLoaded never fires
		// and readyToShow stays false.
		clusterManager = new ClusterManager<>(this, googleMap);
		clusterManager.setOnClusterClickListener(this);
		clusterManager.setOnClusterItemClickListener(this);
		clusterManager.setOnClusterItemInfoWindowClickListener(this);
		clusterManager.getMarkerCollection().setInfoWindowAdapter(new PoiInfoWindowAdapter(getLayoutInflater()));
		
		if (isActive && !isFinishing()) {
			map.getUiSettings().setMapToolbarEnabled(false);
			map.setOnMapLoadedCallback(this);
			map.setOnCameraIdleListener(clusterManager);// camera change event
			map.setOnMarkerClickListener(clusterManager);// marker click event
			map.setOnInfoWindowClickListener(clusterManager);// info window click event
			map.setInfoWindowAdapter(clusterManager.getMarkerManager());
			// This replaces the idle listener set just above; onMapCameraIdle still forwards to
			// clusterManager.onCameraIdle after updating the clustering switch.
			map.setOnCameraIdleListener(() -> this.onMapCameraIdle(googleMap));// camera idle, updates clustering
		}
	}
	
	@Override
	public void showActions() {
		mapTypeButton.setVisibility(View.VISIBLE);
		myLocationButton.setVisibility(View.VISIBLE);
		// The two label views are looked up by id on each call rather than held in bound fields.
		findViewById(R.id.textview_poimap_maptype).setVisibility(View.VISIBLE);
		findViewById(R.id.textview_poimap_mylocation).setVisibility(View.VISIBLE);
	}
	
	@Override
	public int getLayoutResId() {
		return R.layout.activity_poimap;
	}
	
	@Override
	public void showPoiDetails(final List<Place> pois, final Category filterType) {
		// only update when the map is ready to show
		if (readyToShow) {
			// Calls made before the map loads are dropped, not queued; the reload started in
			// onMapLoaded is what delivers places after the map is ready.
			setupClusterRenderer(filterType);
			zoomToMarkers(pois);
			final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
			// render clustering after camera translate finished
			handler.postDelayed(() -> addClusterItems(pois), 1000);
		}
	}
	
	@Override
	public void injectDependencies() {
		// Missing serializable extras read as null, and missing int extras read as 0.
		HashSet<Integer> regionIds = (HashSet<Integer>) getIntent().getSerializableExtra("poiRegionsIds");
		Integer poiId = getIntent().getIntExtra("poiId", 0);
		Integer categoryId = getIntent().getIntExtra("poiCategoryId", 0);
		AppRegion region = (AppRegion) getIntent().getSerializableExtra("region");
		// 0 means absent, so poiId and categoryId are passed on as null; an id of 0 is treated the
		// same way.
		ProviderMembersInjector<PoiMapActivity> injector = AppComponentHolder.getInstance()
				.getAppComponent()
				.createPoiMap(new PoiMapActivitySubcomponent.PoiMapArguments(this, poiId == 0 ? null : poiId, categoryId == 0 ? null : categoryId, regionIds, region));
		injector.injectProvider(this);
		// The injector is kept in activityComponent, a field inherited from BaseActivity.
		activityComponent = injector;
	}
	
	@Override
	public void setViewMode(final int viewMode) {
		// Calls that arrive before onMapReady are ignored, because map is still null;
		// onLocationReady follows the same rule.
		if (map != null) {
			// viewMode is passed on unchanged as a GoogleMap map type.
			map.setMapType(viewMode);
		}
	}
	
	@Override
	public void onLocationReady() {
		if (map != null) {
			map.setMyLocationEnabled(true);
		}
	}
	
	@Override
	public void onMapLoaded() {
		//UI ready, presenter is should show the pois
		readyToShow = true;
		presenter.reload();// load data, when UI is ready
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/**
		 * check google play services, then show an error dialog if they are not
		 * available
		 */
		int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
		// A failed check does not stop setup: the map fragment is still requested below, and the
		// screen closes only when the dialog is dismissed.
		if (result != ConnectionResult.SUCCESS) {
			if (GoogleApiAvailability.getInstance().isUserResolvableError(result)) {
				GoogleApiAvailability.getInstance().showErrorDialogFragment(this, result, 1, this::onPlayServicesResolutionDismissed);
			} else {
				GoogleApiAvailability.getInstance().showErrorDialogFragment(this, result, 1, this::onPlayServicesErrorDismissed);
			}
		}
		/**
		 * try loading the google map fragment
		 */
		SupportMapFragment mapFragment = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_poimap_map));
		// getMapAsync delivers the map to onMapReady later; if the layout has no such fragment, no
		// map setup happens.
		if (mapFragment != null) {
			mapFragment.getMapAsync(this);
		}
	}
	
	@OnClick
	public void onMapType() {
		presenter.toggleViewMode();
	}
	
	@Override
	public boolean onClusterClick(Cluster<Place> cluster) {
		// Before the map has loaded, false is returned and the tap is not consumed.
		if (readyToShow) {
			// try zoom to fit all clusters
			List<Cluster<Place>> clusters = new ArrayList<>();
			clusters.add(cluster);
			zoomToClustersAndLocation(clusters, null);
			return true;
		}
		
		return false;
	}
	
	@Override
	public boolean onClusterItemClick(Place place) {
		// With several places the marker tap is consumed. For a single place false is returned, so
		// the map's default marker handling runs.
		return !presenter.isSinglePoi();
	}
	
	@Override
	public void onClusterItemInfoWindowClick(Place place) {
		presenter.onPoiSelected(place);
	}
	
	@Override
	public void showLocation(double latitude, double longitude) {
		if (map != null) {
			// Zoom 15, the same zoom that zoomToMarkers uses for a single place.
			map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));
		}
	}
}
