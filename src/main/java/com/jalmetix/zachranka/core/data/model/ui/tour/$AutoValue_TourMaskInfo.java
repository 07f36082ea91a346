/*
 * Adds one more constructor layer between the JSON-capable class and the final Parcelable class,
 * passing all eight values unchanged to the superclass, where nulls are rejected.
 */
package com.jalmetix.zachranka.core.data.model.ui.tour;

abstract class $AutoValue_TourMaskInfo extends $$AutoValue_TourMaskInfo {

  $AutoValue_TourMaskInfo(
      final Integer rectX,
      final Integer rectY,
      final Integer rectWidth,
      final Integer rectHeight,
      final Integer maskInset,
      final Integer borderInset,
      final Integer maskCornerRadius,
      final Integer borderCornerRadius) {
    super(
        rectX,
        rectY,
        rectWidth,
        rectHeight,
        maskInset,
        borderInset,
        maskCornerRadius,
        borderCornerRadius);
  }

}
