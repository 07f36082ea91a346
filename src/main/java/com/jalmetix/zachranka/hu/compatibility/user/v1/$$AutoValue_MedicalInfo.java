/*
 * Holds an immutable medical profile: seven Boolean flags plus a free-text other field, none of
 * which may be null. Because the constructor rejects nulls, equals and hashCode call each field's
 * methods directly without null tests. equals accepts any MedicalInfo and compares it field by
 * field through its accessors. toString lists all eight fields in declaration order.
 */
package com.jalmetix.zachranka.hu.compatibility.user.v1;

abstract class $$AutoValue_MedicalInfo extends MedicalInfo {

  private final Boolean blind;

  private final Boolean diabetes;

  private final Boolean deaf;

  private final Boolean heartIssues;

  private final Boolean lungsIssues;

  private final Boolean paramedic;

  private final Boolean speechIssues;

  private final String other;

  $$AutoValue_MedicalInfo(
      Boolean blind,
      Boolean diabetes,
      Boolean deaf,
      Boolean heartIssues,
      Boolean lungsIssues,
      Boolean paramedic,
      Boolean speechIssues,
      String other) {
    // Fields are checked and assigned one at a time in parameter order. The first null argument in
    // that order is named in the exception message, and later arguments are never examined.
    if (blind == null) {
      throw new NullPointerException("Null blind");
    }
    this.blind = blind;
    if (diabetes == null) {
      throw new NullPointerException("Null diabetes");
    }
    this.diabetes = diabetes;
    if (deaf == null) {
      throw new NullPointerException("Null deaf");
    }
    this.deaf = deaf;
    if (heartIssues == null) {
      throw new NullPointerException("Null heartIssues");
    }
    this.heartIssues = heartIssues;
    if (lungsIssues == null) {
      throw new NullPointerException("Null lungsIssues");
    }
    this.lungsIssues = lungsIssues;
    if (paramedic == null) {
      throw new NullPointerException("Null paramedic");
    }
    this.paramedic = paramedic;
    if (speechIssues == null) {
      throw new NullPointerException("Null speechIssues");
    }
    this.speechIssues = speechIssues;
    // other must be non-null just like the flags, so a caller without extra text still has to
    // supply a String.
    if (other == null) {
      throw new NullPointerException("Null other");
    }
    this.other = other;
  }

  @Override
  public Boolean blind() {
    return blind;
  }

  @Override
  public Boolean deaf() {
    return deaf;
  }

  @Override
  public Boolean diabetes() {
    return diabetes;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MedicalInfo) {
      MedicalInfo that = (MedicalInfo) o;
      // Boolean values are compared with equals rather than ==, so two distinct Boolean objects
      // holding the same value still match. Evaluation stops at the first field that differs.
      return (this.blind.equals(that.blind()))
           && (this.diabetes.equals(that.diabetes()))
           && (this.deaf.equals(that.deaf()))
           && (this.heartIssues.equals(that.heartIssues()))
           && (this.lungsIssues.equals(that.lungsIssues()))
           && (this.paramedic.equals(that.paramedic()))
           && (this.speechIssues.equals(that.speechIssues()))
           && (this.other.equals(that.other()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Starts from 1, and for each of the eight fields multiplies by 1000003 and then XORs in the
    // field's hash. Boolean.hashCode gives 1231 for true and 1237 for false, so after this first
    // step blind=true leaves h at 1000003 ^ 1231.
    h *= 1000003;
    h ^= this.blind.hashCode();
    h *= 1000003;
    h ^= this.diabetes.hashCode();
    h *= 1000003;
    h ^= this.deaf.hashCode();
    h *= 1000003;
    h ^= this.heartIssues.hashCode();
    h *= 1000003;
    h ^= this.lungsIssues.hashCode();
    h *= 1000003;
    h ^= this.paramedic.hashCode();
    h *= 1000003;
    h ^= this.speechIssues.hashCode();
    h *= 1000003;
    h ^= this.other.hashCode();
    return h;
  }

  @Override
  public Boolean heartIssues() {
    return heartIssues;
  }

  @Override
  public Boolean lungsIssues() {
    return lungsIssues;
  }

  @Override
  public String other() {
    return other;
  }

  @Override
  public Boolean paramedic() {
    return paramedic;
  }

  @Override
  public Boolean speechIssues() {
    return speechIssues;
  }

  @Override
  public String toString() {
    return "MedicalInfo{"
        + "blind=" + blind + ", "
        + "diabetes=" + diabetes + ", "
        + "deaf=" + deaf + ", "
        + "heartIssues=" + heartIssues + ", "
        + "lungsIssues=" + lungsIssues + ", "
        + "paramedic=" + paramedic + ", "
        + "speechIssues=" + speechIssues + ", "
        + "other=" + other
        + "}";
  }

}
