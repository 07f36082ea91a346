/*
 * Keeps the eight integer values of a TourMaskInfo in final fields and gives them value semantics.
 * Accessors return the fields, and equals, hashCode and toString are computed from all eight. The
 * constructor is the only place the fields are set and it rejects null for each one, so the other
 * methods dereference the fields without null checks.
 */
package com.jalmetix.zachranka.core.data.model.ui.tour;

abstract class $$$AutoValue_TourMaskInfo extends TourMaskInfo {

  /**
   * Like the seven fields below, this is set once by the constructor and is never null after the
   * constructor returns.
   */
  private final Integer rectX;

  private final Integer rectY;

  private final Integer rectWidth;

  private final Integer rectHeight;

  private final Integer maskInset;

  private final Integer borderInset;

  private final Integer maskCornerRadius;

  private final Integer borderCornerRadius;

  @Override
  public Integer borderCornerRadius() {
    return borderCornerRadius;
  }

  @Override
  public Integer borderInset() {
    return borderInset;
  }

  @Override
  public Integer maskCornerRadius() {
    return maskCornerRadius;
  }

  @Override
  public Integer maskInset() {
    return maskInset;
  }

  @Override
  public Integer rectHeight() {
    return rectHeight;
  }

  @Override
  public Integer rectWidth() {
    return rectWidth;
  }

  @Override
  public Integer rectX() {
    return rectX;
  }

  @Override
  public Integer rectY() {
    return rectY;
  }

  /**
   * Fields appear in declaration order, so values 1 to 8 give TourMaskInfo{rectX=1, rectY=2,
   * rectWidth=3, rectHeight=4, maskInset=5, borderInset=6, maskCornerRadius=7,
   * borderCornerRadius=8}.
   */
  @Override
  public String toString() {
    return "TourMaskInfo{"
         + "rectX=" + rectX + ", "
         + "rectY=" + rectY + ", "
         + "rectWidth=" + rectWidth + ", "
         + "rectHeight=" + rectHeight + ", "
         + "maskInset=" + maskInset + ", "
         + "borderInset=" + borderInset + ", "
         + "maskCornerRadius=" + maskCornerRadius + ", "
         + "borderCornerRadius=" + borderCornerRadius
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any TourMaskInfo is accepted, not only this class, and its values are read through the
    // accessors. Integer.equals compares values, so two separately boxed 1000s are equal, and a
    // null returned by another implementation's accessor yields false.
    if (o instanceof TourMaskInfo) {
      TourMaskInfo that = (TourMaskInfo) o;
      return (this.rectX.equals(that.rectX()))
           && (this.rectY.equals(that.rectY()))
           && (this.rectWidth.equals(that.rectWidth()))
           && (this.rectHeight.equals(that.rectHeight()))
           && (this.maskInset.equals(that.maskInset()))
           && (this.borderInset.equals(that.borderInset()))
           && (this.maskCornerRadius.equals(that.maskCornerRadius()))
           && (this.borderCornerRadius.equals(that.borderCornerRadius()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash, which for an Integer is
    // its value. With rectX = 5, h becomes 1000003 and then 1000003 ^ 5 = 1000006. Later
    // multiplications wrap on int overflow.
    int h = 1;
    h *= 1000003;
    h ^= rectX.hashCode();
    h *= 1000003;
    h ^= rectY.hashCode();
    h *= 1000003;
    h ^= rectWidth.hashCode();
    h *= 1000003;
    h ^= rectHeight.hashCode();
    h *= 1000003;
    h ^= maskInset.hashCode();
    h *= 1000003;
    h ^= borderInset.hashCode();
    h *= 1000003;
    h ^= maskCornerRadius.hashCode();
    h *= 1000003;
    h ^= borderCornerRadius.hashCode();
    return h;
  }

  $$$AutoValue_TourMaskInfo(
      Integer rectX,
      Integer rectY,
      Integer rectWidth,
      Integer rectHeight,
      Integer maskInset,
      Integer borderInset,
      Integer maskCornerRadius,
      Integer borderCornerRadius) {
    // Each argument is checked before it is stored. A null throws NullPointerException naming the
    // first null argument, and no object is returned.
    if (rectX == null) {
      throw new NullPointerException("Null rectX");
    }
    this.rectX = rectX;
    if (rectY == null) {
      throw new NullPointerException("Null rectY");
    }
    this.rectY = rectY;
    if (rectWidth == null) {
      throw new NullPointerException("Null rectWidth");
    }
    this.rectWidth = rectWidth;
    if (rectHeight == null) {
      throw new NullPointerException("Null rectHeight");
    }
    this.rectHeight = rectHeight;
    if (maskInset == null) {
      throw new NullPointerException("Null maskInset");
    }
    this.maskInset = maskInset;
    if (borderInset == null) {
      throw new NullPointerException("Null borderInset");
    }
    this.borderInset = borderInset;
    if (maskCornerRadius == null) {
      throw new NullPointerException("Null maskCornerRadius");
    }
    this.maskCornerRadius = maskCornerRadius;
    if (borderCornerRadius == null) {
      throw new NullPointerException("Null borderCornerRadius");
    }
    this.borderCornerRadius = borderCornerRadius;
  }

}
