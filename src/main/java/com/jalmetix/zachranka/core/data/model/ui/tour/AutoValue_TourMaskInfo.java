/*
 * A concrete TourMaskInfo that can be stored in an Android Parcel. writeToParcel writes the eight
 * values as ints, and CREATOR reads them back in the same order to rebuild an equal object.
 */
package com.jalmetix.zachranka.core.data.model.ui.tour;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TourMaskInfo extends $AutoValue_TourMaskInfo {

  AutoValue_TourMaskInfo(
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

  /**
   * createFromParcel must read the ints in exactly the order writeToParcel writes them. Swapping
   * two reads would silently exchange values, such as rectX and rectY.
   */
  public static final Parcelable.Creator<AutoValue_TourMaskInfo> CREATOR = new Parcelable.Creator<AutoValue_TourMaskInfo>() {
    @Override
    public AutoValue_TourMaskInfo createFromParcel(Parcel in) {
      return new AutoValue_TourMaskInfo(
        in.readInt(),
        in.readInt(),
        in.readInt(),
        in.readInt(),
        in.readInt(),
        in.readInt(),
        in.readInt(),
        in.readInt()
      );
    }
    @Override
    public AutoValue_TourMaskInfo[] newArray(int size) {
      return new AutoValue_TourMaskInfo[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int i) {
    // Each accessor's Integer is unboxed for writeInt. The constructor has already rejected nulls,
    // so the unboxing cannot throw.
    dest.writeInt(rectX());
    dest.writeInt(rectY());
    dest.writeInt(rectWidth());
    dest.writeInt(rectHeight());
    dest.writeInt(maskInset());
    dest.writeInt(borderInset());
    dest.writeInt(maskCornerRadius());
    dest.writeInt(borderCornerRadius());
  }
}
