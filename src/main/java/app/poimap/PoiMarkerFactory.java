/*
 * Draws marker bitmaps for the POI map: a filled circle with a white inner ring and a translucent
 * black outer ring, holding either the cluster's item count or the category's icon. The fill uses
 * one color when the category info reports isAedAvailable and another otherwise. The apply methods
 * hand these bitmaps to map markers centered on their position. resources and context are injected
 * fields and must be set before any drawing.
 */
package app.poimap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.ColorUtils;

import com.google.android.gms.maps.model.MarkerOptions;

import hu.mentok.eletmento.R;

import resources.ResourceProvider;

import app.model2.Category;
import app.model2.Place;
import app.poi.model.PoiItem;

import fonts.FontLoader;

import location2.LatLngMapper;

import com.google.android.gms.maps.model.BitmapDescriptor;

/**
 * Creates custom marker icons for {@link PoiClusterRenderer}
 * by category.
 */
public class PoiMarkerFactory {

  /**
   * Supplies dimensions, colors and drawables for every bitmap; set by the members injector.
   */
  ResourceProvider resources;
  /**
   * Used only to load the cluster label typeface.
   */
  Context context;

  private BitmapDescriptor createClusterBitmap(com.google.maps.android.clustering.Cluster<Place> cluster,
                                  Category poi) {
    // Counts of three or more digits use the bigger size: 99 gives two characters and the normal
    // size, 100 gives three and the big one.
    final int size = (int) resources.getDimension(("" + cluster.getSize()).length() > 2 ? R.dimen.size_poimap_clusterbig : R.dimen.size_poimap_cluster);
    final int borderSize = (int) resources.getDimension(R.dimen.size_poimap_clusterborder);
    final Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    final Canvas canvas = new Canvas(bitmap);
    // The circle fits inside the border on every side; with size 40 and border 2 the radius is 18
    // and the center is (20, 20).
    final float radius = (size - 2 * borderSize) / 2.0f;
    final float mx = borderSize + radius;
    final float my = borderSize + radius;
    // The poi Category itself is not null-checked and must be set; a null info only changes the
    // fill color.
    PoiItem info = poi.getInfo();

    Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // Fill
    circlePaint.setStyle(Paint.Style.FILL);
    circlePaint.setColor(resources.getColor(info != null && info.isAedAvailable() ? R.color.zachranka_aedgreen : R.color.zachranka_red));
    canvas.drawCircle(mx, my, radius, circlePaint);

    // Inner border
    circlePaint.setStyle(Paint.Style.STROKE);
    circlePaint.setStrokeWidth(resources.getDimension(R.dimen.size_poimap_markerborder));
    circlePaint.setColor(resources.getColor(android.R.color.white));
    final float distance = resources.getDimension(R.dimen.size_poimap_markerbordershadow);
    // Inset by the shadow width so the white ring sits inside the darker outer ring drawn next.
    canvas.drawCircle(mx, my, radius - distance, circlePaint);

    circlePaint.setStyle(Paint.Style.STROKE);
    circlePaint.setStrokeWidth(resources.getDimension(R.dimen.size_poimap_markerbordershadow));
    final int shadowMidColor = resources.getColor(android.R.color.black);
    // Alpha 64 of 255 makes the black ring about a quarter opaque.
    final int shadowColor = ColorUtils.setAlphaComponent(shadowMidColor, 64);
    circlePaint.setColor(shadowColor);
    canvas.drawCircle(mx, my, radius, circlePaint);

    //Draw the number at the center of the circle
    circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    circlePaint.setColor(resources.getColor(android.R.color.white));

    // Draw text
    final Typeface face = FontLoader.load(context, R.string.font_montserratmedium);
    circlePaint.setTypeface(face);
    // Three-digit and longer counts get the smaller text size, matching the size choice above.
    circlePaint.setTextSize(("" + cluster.getSize()).length() > 2 ? resources.getDimension(R.dimen.textsize_small) : resources.getDimension(R.dimen.textsize_normal));
    circlePaint.setStrokeWidth(0);
    circlePaint.setTextAlign(Paint.Align.CENTER);
    final int xPos = (canvas.getWidth() / 2);
    // Baseline for vertical centering: ascent is negative, so subtracting the mean of descent and
    // ascent moves it down; with height 40, ascent -10 and descent 3, yPos is 20 + 3.5, truncated
    // to 23.
    final int yPos = (int) ((canvas.getHeight() / 2) - ((circlePaint.descent() + circlePaint.ascent()) / 2));
    canvas.drawText(cluster.getSize() + "", xPos, yPos, circlePaint);

    return com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap);
  }

  private BitmapDescriptor createMarkerBitmap(Category poi) {
    PoiItem info = poi.getInfo();

    // Same circle, rings and fill rule as the cluster bitmap, sized by the marker dimensions; the
    // center gets the category icon instead of a count.
    final int size = (int) resources.getDimension(R.dimen.size_poimap_marker);
    final int iconSize = (int) resources.getDimension(R.dimen.size_poimap_markericon);
    final int borderSize = (int) resources.getDimension(R.dimen.size_poimap_markerborder);
    final Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    final Canvas canvas = new Canvas(bitmap);
    final float radius = (size - 2 * borderSize) / 2.0f;
    final float mx = borderSize + radius;
    final float my = borderSize + radius;
    Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // Fill
    circlePaint.setStyle(Paint.Style.FILL);
    circlePaint.setColor(resources.getColor(info != null && info.isAedAvailable() ? R.color.zachranka_aedgreen : R.color.zachranka_red));
    canvas.drawCircle(mx, my, radius, circlePaint);

    // Inner border
    circlePaint.setStyle(Paint.Style.STROKE);
    circlePaint.setStrokeWidth(resources.getDimension(R.dimen.size_poimap_markerborder));
    circlePaint.setColor(resources.getColor(android.R.color.white));
    final float distance = resources.getDimension(R.dimen.size_poimap_markerbordershadow);
    canvas.drawCircle(mx, my, radius - distance, circlePaint);

    circlePaint.setStyle(Paint.Style.STROKE);
    circlePaint.setStrokeWidth(resources.getDimension(R.dimen.size_poimap_markerbordershadow));
    final int shadowMidColor = resources.getColor(android.R.color.black);
    final int shadowColor = ColorUtils.setAlphaComponent(shadowMidColor, 64);
    circlePaint.setColor(shadowColor);
    canvas.drawCircle(mx, my, radius, circlePaint);

    // Category icon
    if (info != null && info.getIconRes() != null) {
      circlePaint.setStyle(Paint.Style.FILL);
      circlePaint.setColor(resources.getColor(android.R.color.white));

      int dWidth;  // Final bounds width
      int dHeight; // Final bounds height

      final Drawable drawable = resources.getDrawable(info.getIconRes());
      // Keeps the aspect ratio with the longer side set to iconSize: a 20 by 40 drawable with
      // iconSize 24 gets width 0.5 × 24 = 12 and height 24.
      if (drawable.getIntrinsicHeight() > drawable.getIntrinsicWidth()) {
        // Full height, scaling width
        dHeight = iconSize;
        final float ratio = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
        dWidth = (int) (ratio * iconSize);
      } else {
        // Full width, scaling height
        dWidth = iconSize;
        final float ratio = (float) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        dHeight = (int) (ratio * iconSize);
      }

      // Equal margins center the icon; with size 48 that drawable's bounds are (18, 12, 30, 36).
      // When size minus the scaled side is odd, the drawn side comes out one pixel longer.
      final int bx = (size - dWidth) / 2;
      final int by = (size - dHeight) / 2;
      drawable.setBounds(bx, by, size - bx, size - by);
      drawable.draw(canvas);
    }

    return com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap);
  }

  /**
   * Apply icon.
   *
   * @param marker      the marker
   * @param cluster     the cluster
   * @param poi         the category
   */
  public void applyClusterIcon(com.google.android.gms.maps.model.Marker marker,
                               com.google.maps.android.clustering.Cluster<Place> cluster,
                               Category poi) {
    // Replaces the icon of an already placed cluster marker with a freshly drawn count bitmap.
    marker.setIcon(createClusterBitmap(cluster, poi));
  }

  /**
   * Apply options.
   *
   * @param markerOptions  the marker options
   * @param cluster        the cluster
   * @param poi            the category
   */
  public void applyClusterOptions(MarkerOptions markerOptions,
                                  com.google.maps.android.clustering.Cluster<Place> cluster,
                                  Category poi) {

    // Anchor 0.5, 0.5 puts the circle's center, not its bottom edge, on the cluster position.
    markerOptions.icon(createClusterBitmap(cluster, poi))
        .anchor(0.5f, 0.5f);
  }

  public void applyMarkerOptions(MarkerOptions markerOptions,
                                 Place poi,
                                 Category category) {

    // Title and snippet come from the place and are what the info window shows; the icon is drawn
    // from the shared category, not from the place.
    markerOptions
        .position(LatLngMapper.toGoogleLatLng(poi.getLatLng()))
        .title(poi.getTitle())
        .snippet(poi.getDescription())
        .icon(createMarkerBitmap(category))
        .anchor(0.5f, 0.5f);
  }
}
