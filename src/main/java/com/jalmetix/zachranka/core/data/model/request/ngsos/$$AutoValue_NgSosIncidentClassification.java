/*
 * Records which incident categories the caller reported, as thirteen required yes/no flags in an
 * immutable value. The constructor checks the flags in parameter order and throws
 * NullPointerException naming the first null one, so every accessor returns a non-null Boolean.
 * Each accessor carries the wire key for its flag. equals and hashCode cover all thirteen flags,
 * so two classifications are equal only when every flag matches.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_NgSosIncidentClassification extends NgSosIncidentClassification {

  /**
   * Field order matches constructor parameter order. The constructor takes thirteen arguments of
   * the same type, so swapping two of them causes no compile error, only wrong flags.
   */
  private final Boolean injury;
  private final Boolean trafficAccident;
  private final Boolean chestPain;
  private final Boolean heavyBleeding;
  private final Boolean allergicReaction;
  private final Boolean stuffiness;
  private final Boolean stomachAche;
  private final Boolean unconsciousness;
  private final Boolean helpingSomeone;
  private final Boolean avalanche;
  private final Boolean deadlock;
  private final Boolean lost;
  private final Boolean mountainInjury;

  $$AutoValue_NgSosIncidentClassification(Boolean injury, Boolean trafficAccident, Boolean chestPain, Boolean heavyBleeding, Boolean allergicReaction, Boolean stuffiness, Boolean stomachAche, Boolean unconsciousness, Boolean helpingSomeone, Boolean avalanche, Boolean deadlock, Boolean lost, Boolean mountainInjury) {
    // The checks run in parameter order, so if both injury and lost are null the exception message
    // names injury.
    if (injury == null) {
      throw new NullPointerException("Null injury");
    }
    this.injury = injury;
    if (trafficAccident == null) {
      throw new NullPointerException("Null trafficAccident");
    }
    this.trafficAccident = trafficAccident;
    if (chestPain == null) {
      throw new NullPointerException("Null chestPain");
    }
    this.chestPain = chestPain;
    if (heavyBleeding == null) {
      throw new NullPointerException("Null heavyBleeding");
    }
    this.heavyBleeding = heavyBleeding;
    if (allergicReaction == null) {
      throw new NullPointerException("Null allergicReaction");
    }
    this.allergicReaction = allergicReaction;
    if (stuffiness == null) {
      throw new NullPointerException("Null stuffiness");
    }
    this.stuffiness = stuffiness;
    if (stomachAche == null) {
      throw new NullPointerException("Null stomachAche");
    }
    this.stomachAche = stomachAche;
    if (unconsciousness == null) {
      throw new NullPointerException("Null unconsciousness");
    }
    this.unconsciousness = unconsciousness;
    if (helpingSomeone == null) {
      throw new NullPointerException("Null helpingSomeone");
    }
    this.helpingSomeone = helpingSomeone;
    if (avalanche == null) {
      throw new NullPointerException("Null avalanche");
    }
    this.avalanche = avalanche;
    if (deadlock == null) {
      throw new NullPointerException("Null deadlock");
    }
    this.deadlock = deadlock;
    if (lost == null) {
      throw new NullPointerException("Null lost");
    }
    this.lost = lost;
    if (mountainInjury == null) {
      throw new NullPointerException("Null mountainInjury");
    }
    this.mountainInjury = mountainInjury;
  }

  /**
   * Several SerializedName keys differ from the accessor names. injury is sent as hardInjury, trafficAccident
   * as carAccident, chestPain as heartIssue, heavyBleeding as bleeding, allergicReaction as
   * allergic and stuffiness as breathingIssue.
   */
  @Override
  @SerializedName("hardInjury")
  public Boolean injury() {
    return injury;
  }

  @Override
  @SerializedName("carAccident")
  public Boolean trafficAccident() {
    return trafficAccident;
  }

  @Override
  @SerializedName("heartIssue")
  public Boolean chestPain() {
    return chestPain;
  }

  @Override
  @SerializedName("bleeding")
  public Boolean heavyBleeding() {
    return heavyBleeding;
  }

  @Override
  @SerializedName("allergic")
  public Boolean allergicReaction() {
    return allergicReaction;
  }

  @Override
  @SerializedName("breathingIssue")
  public Boolean stuffiness() {
    return stuffiness;
  }

  /**
   * stomachAche is written under the key otherProblem, so the JSON carries no stomach-specific
   * name for this flag.
   */
  @Override
  @SerializedName("otherProblem")
  public Boolean stomachAche() {
    return stomachAche;
  }

  /**
   * For this flag and avalanche, deadlock, lost and mountainInjury, the wire key is the same as
   * the accessor name.
   */
  @Override
  @SerializedName("unconsciousness")
  public Boolean unconsciousness() {
    return unconsciousness;
  }

  /**
   * helpingSomeone is written under the key witness.
   */
  @Override
  @SerializedName("witness")
  public Boolean helpingSomeone() {
    return helpingSomeone;
  }

  @Override
  @SerializedName("avalanche")
  public Boolean avalanche() {
    return avalanche;
  }

  @Override
  @SerializedName("deadlock")
  public Boolean deadlock() {
    return deadlock;
  }

  @Override
  @SerializedName("lost")
  public Boolean lost() {
    return lost;
  }

  @Override
  @SerializedName("mountainInjury")
  public Boolean mountainInjury() {
    return mountainInjury;
  }

  @Override
  public String toString() {
    // Labels use the Java names, so a logged trafficAccident=true appears on the wire as
    // carAccident and helpingSomeone=true as witness.
    return "NgSosIncidentClassification{"
        + "injury=" + injury + ", "
        + "trafficAccident=" + trafficAccident + ", "
        + "chestPain=" + chestPain + ", "
        + "heavyBleeding=" + heavyBleeding + ", "
        + "allergicReaction=" + allergicReaction + ", "
        + "stuffiness=" + stuffiness + ", "
        + "stomachAche=" + stomachAche + ", "
        + "unconsciousness=" + unconsciousness + ", "
        + "helpingSomeone=" + helpingSomeone + ", "
        + "avalanche=" + avalanche + ", "
        + "deadlock=" + deadlock + ", "
        + "lost=" + lost + ", "
        + "mountainInjury=" + mountainInjury
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any NgSosIncidentClassification implementation through its accessors. Boolean.equals
    // compares values, so distinct Boolean objects that both hold true compare equal.
    if (o instanceof NgSosIncidentClassification) {
      NgSosIncidentClassification that = (NgSosIncidentClassification) o;
      return (this.injury.equals(that.injury()))
           && (this.trafficAccident.equals(that.trafficAccident()))
           && (this.chestPain.equals(that.chestPain()))
           && (this.heavyBleeding.equals(that.heavyBleeding()))
           && (this.allergicReaction.equals(that.allergicReaction()))
           && (this.stuffiness.equals(that.stuffiness()))
           && (this.stomachAche.equals(that.stomachAche()))
           && (this.unconsciousness.equals(that.unconsciousness()))
           && (this.helpingSomeone.equals(that.helpingSomeone()))
           && (this.avalanche.equals(that.avalanche()))
           && (this.deadlock.equals(that.deadlock()))
           && (this.lost.equals(that.lost()))
           && (this.mountainInjury.equals(that.mountainInjury()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each of the thirteen steps multiplies by 1000003 and XORs in a flag hash, 1231 for true or
    // 1237 for false, wrapping on int overflow. With injury false, the first step gives 1000003 ^
    // 1237 = 1001110.
    int h = 1;
    h *= 1000003;
    h ^= this.injury.hashCode();
    h *= 1000003;
    h ^= this.trafficAccident.hashCode();
    h *= 1000003;
    h ^= this.chestPain.hashCode();
    h *= 1000003;
    h ^= this.heavyBleeding.hashCode();
    h *= 1000003;
    h ^= this.allergicReaction.hashCode();
    h *= 1000003;
    h ^= this.stuffiness.hashCode();
    h *= 1000003;
    h ^= this.stomachAche.hashCode();
    h *= 1000003;
    h ^= this.unconsciousness.hashCode();
    h *= 1000003;
    h ^= this.helpingSomeone.hashCode();
    h *= 1000003;
    h ^= this.avalanche.hashCode();
    h *= 1000003;
    h ^= this.deadlock.hashCode();
    h *= 1000003;
    h ^= this.lost.hashCode();
    h *= 1000003;
    // mountainInjury is XORed last with no multiply after it. Because 1231 ^ 1237 is 26, flipping
    // only this flag changes the final hash by exactly XOR 26.
    h ^= this.mountainInjury.hashCode();
    return h;
  }

}
