package app.poimap;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import hu.mentok.eletmento.R;

import t4.c_2;

import v4.d_2;

/**
 * Info window adapter with a custom layout showing a marker's title and snippet.
 */
public class PoiInfoWindowAdapter implements c_2.a_2 {
  /**
   * Returns null from b, so that part is left to the map's default, and inflates a custom view in
   * d.
   */
  private final LayoutInflater inflater;

  public PoiInfoWindowAdapter(LayoutInflater inflater) {
    this.inflater = inflater;
  }

  @Override
  public View b(d_2 marker) {
    return null;
  }

  @Override
  public View d(d_2 marker) {
    // Inflated without a parent, because the map displays the returned view itself.
    View view = this.inflater.inflate(R.layout.layout_poimap_mapinfo, null);
    TextView titleTextView = view.findViewById(R.id.textview_poimapmapinfo_title);
    TextView informationTextView = view.findViewById(R.id.textview_poimapmapinfo_snippet);

    titleTextView.setText(marker.c());
    informationTextView.setText(marker.b());

    return view;
  }
}
