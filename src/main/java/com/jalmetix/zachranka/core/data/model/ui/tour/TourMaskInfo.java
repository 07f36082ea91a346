/*
 * The public entry point for this value type: callers get instances through create and a Gson
 * adapter through typeAdapter. The concrete class, AutoValue_TourMaskInfo, stays package-private.
 */
package com.jalmetix.zachranka.core.data.model.ui.tour;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class TourMaskInfo implements Parcelable {

  public abstract Integer rectX();

  public abstract Integer rectY();

  public abstract Integer rectWidth();

  public abstract Integer rectHeight();

  public abstract Integer maskInset();

  public abstract Integer borderInset();

  public abstract Integer maskCornerRadius();

  public abstract Integer borderCornerRadius();

  public static TourMaskInfo create(
      Integer rectX,
      Integer rectY,
      Integer rectWidth,
      Integer rectHeight,
      Integer maskInset,
      Integer borderInset,
      Integer maskCornerRadius,
      Integer borderCornerRadius) {

    // All eight arguments are required; a null makes the constructor chain throw
    // NullPointerException naming that argument.
    return new AutoValue_TourMaskInfo(
        rectX,
        rectY,
        rectWidth,
        rectHeight,
        maskInset,
        borderInset,
        maskCornerRadius,
        borderCornerRadius);
  }

  public static TypeAdapter<TourMaskInfo> typeAdapter(Gson gson) {

    // Each call creates a new adapter, and each adapter caches its own Integer adapter.
    return new $$AutoValue_TourMaskInfo.TourMaskInfoGsonTypeAdapter(gson);
  }
}
