package app.poimap;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import hu.mentok.eletmento.R;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.Marker;

/**
 * Info window adapter with a custom layout showing a marker's title and snippet.
 */
public class PoiInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
  /**
   * Returns null from getInfoWindow, so that part is left to the map's default, and inflates a custom view in
   * getInfoContents.
   */
  private final LayoutInflater inflater;

  public PoiInfoWindowAdapter(LayoutInflater inflater) {
    this.inflater = inflater;
  }

  @Override
  public View getInfoWindow(Marker marker) {
    return null;
  }

  @Override
  public View getInfoContents(Marker marker) {
    // Inflated without a parent, because the map displays the returned view itself.
    View view = this.inflater.inflate(R.layout.layout_poimap_mapinfo, null);
    TextView titleTextView = view.findViewById(R.id.textview_poimapmapinfo_title);
    TextView informationTextView = view.findViewById(R.id.textview_poimapmapinfo_snippet);

    titleTextView.setText(marker.getTitle());
    informationTextView.setText(marker.getSnippet());

    return view;
  }
}
