/*
 * Holds the incident classification as thirteen independent Boolean flags, from injury to
 * mountainInjury. Each with-method builds a new instance through the constructor, copying twelve
 * flags from the accessors and replacing one, so the receiver is never changed. No flag affects
 * another: setting injury does not clear trafficAccident or any other flag, and any combination,
 * including all true or all null, can be built. Because the flags are boxed, each one is true,
 * false or null. Example: c.withChestPain(true).withHeavyBleeding(true) creates two objects, and
 * the last one has both flags set, with the other eleven as read from c.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

/**
 * Declared final, so each with-method returns exactly this type and no subclass can alter which
 * flag a method replaces.
 */
final class AutoValue_NgSosIncidentClassification extends $AutoValue_NgSosIncidentClassification {

  /**
   * All thirteen parameters are Booleans, so the compiler cannot catch a swap. The order injury,
   * trafficAccident, chestPain, heavyBleeding, allergicReaction, stuffiness, stomachAche,
   * unconsciousness, helpingSomeone, avalanche, deadlock, lost, mountainInjury must match the
   * superclass and every call below.
   */
  AutoValue_NgSosIncidentClassification(
      Boolean injury,
      Boolean trafficAccident,
      Boolean chestPain,
      Boolean heavyBleeding,
      Boolean allergicReaction,
      Boolean stuffiness,
      Boolean stomachAche,
      Boolean unconsciousness,
      Boolean helpingSomeone,
      Boolean avalanche,
      Boolean deadlock,
      Boolean lost,
      Boolean mountainInjury) {
    super(
        injury,
        trafficAccident,
        chestPain,
        heavyBleeding,
        allergicReaction,
        stuffiness,
        stomachAche,
        unconsciousness,
        helpingSomeone,
        avalanche,
        deadlock,
        lost,
        mountainInjury);
  }

  /**
   * allergicReaction is the fifth argument. The flags before and after it are read from this
   * instance.
   */
  @Override
  public final NgSosIncidentClassification withAllergicReaction(Boolean allergicReaction) {
    return new AutoValue_NgSosIncidentClassification(
        this.injury(),
        this.trafficAccident(),
        this.chestPain(),
        this.heavyBleeding(),
        allergicReaction,
        this.stuffiness(),
        this.stomachAche(),
        this.unconsciousness(),
        this.helpingSomeone(),
        this.avalanche(),
        this.deadlock(),
        this.lost(),
        this.mountainInjury());
  }

  /**
   * Avalanche sits tenth, between helpingSomeone and deadlock. Placing it in any other slot would
   * still compile.
   */
  @Override
  public final NgSosIncidentClassification withAvalanche(Boolean avalanche) {
    return new AutoValue_NgSosIncidentClassification(
        this.injury(),
        this.trafficAccident(),
        this.chestPain(),
        this.heavyBleeding(),
        this.allergicReaction(),
        this.stuffiness(),
        this.stomachAche(),
        this.unconsciousness(),
        this.helpingSomeone(),
        avalanche,
        this.deadlock(),
        this.lost(),
        this.mountainInjury());
  }

  @Override
  public final NgSosIncidentClassification withChestPain(Boolean chestPain) {
    return new AutoValue_NgSosIncidentClassification(
        this.injury(),
        this.trafficAccident(),
        chestPain,
        this.heavyBleeding(),
        this.allergicReaction(),
        this.stuffiness(),
        this.stomachAche(),
        this.unconsciousness(),
        this.helpingSomeone(),
        this.avalanche(),
        this.deadlock(),
        this.lost(),
        this.mountainInjury());
  }

  /**
   * Replaces only deadlock, the eleventh flag. The twelve others keep the values from their
   * accessors.
   */
  @Override
  public final NgSosIncidentClassification withDeadlock(Boolean deadlock) {
    return new AutoValue_NgSosIncidentClassification(
        this.injury(),
        this.trafficAccident(),
        this.chestPain(),
        this.heavyBleeding(),
        this.allergicReaction(),
        this.stuffiness(),
        this.stomachAche(),
        this.unconsciousness(),
        this.helpingSomeone(),
        this.avalanche(),
        deadlock,
        this.lost(),
        this.mountainInjury());
  }

  @Override
  public final NgSosIncidentClassification withHeavyBleeding(Boolean heavyBleeding) {
    return new AutoValue_NgSosIncidentClassification(
        this.injury(),
        this.trafficAccident(),
        this.chestPain(),
        heavyBleeding,
        this.allergicReaction(),
        this.stuffiness(),
        this.stomachAche(),
        this.unconsciousness(),
        this.helpingSomeone(),
        this.avalanche(),
        this.deadlock(),
        this.lost(),
        this.mountainInjury());
  }

  /**
   * helpingSomeone is the ninth argument. Setting it leaves the medical flags as they are, so a
   * call may also set them separately.
   */
  @Override
  public final NgSosIncidentClassification withHelpingSomeone(Boolean helpingSomeone) {
    return new AutoValue_NgSosIncidentClassification(
        this.injury(),
        this.trafficAccident(),
        this.chestPain(),
        this.heavyBleeding(),
        this.allergicReaction(),
        this.stuffiness(),
        this.stomachAche(),
        this.unconsciousness(),
        helpingSomeone,
        this.avalanche(),
        this.deadlock(),
        this.lost(),
        this.mountainInjury());
  }

  /**
   * Injury is the first argument. All twelve later flags are copied from their accessors.
   */
  @Override
  public final NgSosIncidentClassification withInjury(Boolean injury) {
    return new AutoValue_NgSosIncidentClassification(
        injury,
        this.trafficAccident(),
        this.chestPain(),
        this.heavyBleeding(),
        this.allergicReaction(),
        this.stuffiness(),
        this.stomachAche(),
        this.unconsciousness(),
        this.helpingSomeone(),
        this.avalanche(),
        this.deadlock(),
        this.lost(),
        this.mountainInjury());
  }

  /**
   * Lost is the twelfth argument, just before mountainInjury.
   */
  @Override
  public final NgSosIncidentClassification withLost(Boolean lost) {
    return new AutoValue_NgSosIncidentClassification(
        this.injury(),
        this.trafficAccident(),
        this.chestPain(),
        this.heavyBleeding(),
        this.allergicReaction(),
        this.stuffiness(),
        this.stomachAche(),
        this.unconsciousness(),
        this.helpingSomeone(),
        this.avalanche(),
        this.deadlock(),
        lost,
        this.mountainInjury());
  }

  /**
   * mountainInjury is the last argument. Setting it does not set injury or avalanche, so those
   * need their own with-calls.
   */
  @Override
  public final NgSosIncidentClassification withMountainInjury(Boolean mountainInjury) {
    return new AutoValue_NgSosIncidentClassification(
        this.injury(),
        this.trafficAccident(),
        this.chestPain(),
        this.heavyBleeding(),
        this.allergicReaction(),
        this.stuffiness(),
        this.stomachAche(),
        this.unconsciousness(),
        this.helpingSomeone(),
        this.avalanche(),
        this.deadlock(),
        this.lost(),
        mountainInjury);
  }

  /**
   * stomachAche is the seventh argument, between stuffiness and unconsciousness.
   */
  @Override
  public final NgSosIncidentClassification withStomachAche(Boolean stomachAche) {
    return new AutoValue_NgSosIncidentClassification(
        this.injury(),
        this.trafficAccident(),
        this.chestPain(),
        this.heavyBleeding(),
        this.allergicReaction(),
        this.stuffiness(),
        stomachAche,
        this.unconsciousness(),
        this.helpingSomeone(),
        this.avalanche(),
        this.deadlock(),
        this.lost(),
        this.mountainInjury());
  }

  /**
   * Stuffiness is the sixth argument. Only this flag differs between the receiver and the result.
   */
  @Override
  public final NgSosIncidentClassification withStuffiness(Boolean stuffiness) {
    return new AutoValue_NgSosIncidentClassification(
        this.injury(),
        this.trafficAccident(),
        this.chestPain(),
        this.heavyBleeding(),
        this.allergicReaction(),
        stuffiness,
        this.stomachAche(),
        this.unconsciousness(),
        this.helpingSomeone(),
        this.avalanche(),
        this.deadlock(),
        this.lost(),
        this.mountainInjury());
  }

  /**
   * trafficAccident is the second argument, right after injury.
   */
  @Override
  public final NgSosIncidentClassification withTrafficAccident(Boolean trafficAccident) {
    return new AutoValue_NgSosIncidentClassification(
        this.injury(),
        trafficAccident,
        this.chestPain(),
        this.heavyBleeding(),
        this.allergicReaction(),
        this.stuffiness(),
        this.stomachAche(),
        this.unconsciousness(),
        this.helpingSomeone(),
        this.avalanche(),
        this.deadlock(),
        this.lost(),
        this.mountainInjury());
  }

  /**
   * Unconsciousness is the eighth argument. Passing null here stores null and leaves every other
   * flag unchanged.
   */
  @Override
  public final NgSosIncidentClassification withUnconsciousness(Boolean unconsciousness) {
    return new AutoValue_NgSosIncidentClassification(
        this.injury(),
        this.trafficAccident(),
        this.chestPain(),
        this.heavyBleeding(),
        this.allergicReaction(),
        this.stuffiness(),
        this.stomachAche(),
        unconsciousness,
        this.helpingSomeone(),
        this.avalanche(),
        this.deadlock(),
        this.lost(),
        this.mountainInjury());
  }

}
