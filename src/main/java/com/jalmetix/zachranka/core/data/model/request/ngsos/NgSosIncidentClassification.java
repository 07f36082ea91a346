/*
 * Carries the incident type as thirteen nullable Boolean flags, each written under its own JSON
 * key. init reads the flags from the settings order object and passes them to create. Each flag is
 * matched to a create parameter named after a property, and create then forwards the flags to the
 * generated constructor.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import com.google.auto.value.AutoValue;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

import app.dataset.UserConfigSnapshot;

@AutoValue
public abstract class NgSosIncidentClassification {
    /**
     * Most keys differ from the property names: allergicReaction is written as allergic, and
     * further down heavyBleeding as bleeding, helpingSomeone as witness and injury as hardInjury.
     * Match JSON names to Java names through these annotations, not by similarity.
     */
    @SerializedName("allergic")
    public abstract Boolean allergicReaction();

    @SerializedName("avalanche")
    public abstract Boolean avalanche();

    /**
     * chestPain is sent as heartIssue, and below it stomachAche is sent as otherProblem,
     * stuffiness as breathingIssue and trafficAccident as carAccident.
     */
    @SerializedName("heartIssue")
    public abstract Boolean chestPain();

    @SerializedName("deadlock")
    public abstract Boolean deadlock();

    @SerializedName("bleeding")
    public abstract Boolean heavyBleeding();

    @SerializedName("witness")
    public abstract Boolean helpingSomeone();

    @SerializedName("hardInjury")
    public abstract Boolean injury();

    @SerializedName("lost")
    public abstract Boolean lost();

    @SerializedName("mountainInjury")
    public abstract Boolean mountainInjury();

    @SerializedName("otherProblem")
    public abstract Boolean stomachAche();

    @SerializedName("breathingIssue")
    public abstract Boolean stuffiness();

    @SerializedName("carAccident")
    public abstract Boolean trafficAccident();

    @SerializedName("unconsciousness")
    public abstract Boolean unconsciousness();

    /**
     * Each with method returns a copy with one flag replaced, which is simpler than calling create
     * with all thirteen values to change a single flag.
     */
    public abstract NgSosIncidentClassification withAllergicReaction(Boolean data);

    public abstract NgSosIncidentClassification withAvalanche(Boolean data);

    public abstract NgSosIncidentClassification withChestPain(Boolean data);

    public abstract NgSosIncidentClassification withDeadlock(Boolean data);

    public abstract NgSosIncidentClassification withHeavyBleeding(Boolean data);

    public abstract NgSosIncidentClassification withHelpingSomeone(Boolean data);

    public abstract NgSosIncidentClassification withInjury(Boolean data);

    public abstract NgSosIncidentClassification withLost(Boolean data);

    public abstract NgSosIncidentClassification withMountainInjury(Boolean data);

    public abstract NgSosIncidentClassification withStomachAche(Boolean data);

    public abstract NgSosIncidentClassification withStuffiness(Boolean data);

    public abstract NgSosIncidentClassification withTrafficAccident(Boolean data);

    public abstract NgSosIncidentClassification withUnconsciousness(Boolean data);

    /**
     * The arguments must follow the generated constructor's order, because it is positional. All
     * arguments are Boolean, so a swap still compiles but sends the wrong flag.
     */
    public static NgSosIncidentClassification create(
        Boolean allergicReaction,
        Boolean avalanche,
        Boolean chestPain,
        Boolean deadlock,
        Boolean heavyBleeding,
        Boolean helpingSomeone,
        Boolean injury,
        Boolean lost,
        Boolean mountainInjury,
        Boolean stomachAche,
        Boolean stuffiness,
        Boolean trafficAccident,
        Boolean unconsciousness
    ) {
        return new AutoValue_NgSosIncidentClassification(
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
            mountainInjury
        );
    }

    /**
     * The options are not read in numeric order. Each optionNN is tied to a create parameter by
     * position: option07 goes to allergicReaction, option10 to avalanche, option06 to chestPain
     * and option01 to injury. This call alone links the option numbers to the classification
     * names, so a new option needs its own entry here and in create.
     */
    public static NgSosIncidentClassification init(UserConfigSnapshot configSnapshot) {
        return NgSosIncidentClassification.create(
            configSnapshot.settings().getOrder().option07(),
            configSnapshot.settings().getOrder().option10(),
            configSnapshot.settings().getOrder().option06(),
            configSnapshot.settings().getOrder().option12(),
            configSnapshot.settings().getOrder().option02(),
            configSnapshot.settings().getOrder().option05(),
            configSnapshot.settings().getOrder().option01(),
            configSnapshot.settings().getOrder().option11(),
            configSnapshot.settings().getOrder().option13(),
            configSnapshot.settings().getOrder().option08(),
            configSnapshot.settings().getOrder().option03(),
            configSnapshot.settings().getOrder().option04(),
            configSnapshot.settings().getOrder().option09()
        );
    }

    /**
     * Boolean flags that are null are passed to the generated adapter as null values; unset
     * options are not turned into false.
     */
    public static TypeAdapter<NgSosIncidentClassification> typeAdapter(Gson gson) {
        return new $AutoValue_NgSosIncidentClassification.GsonTypeAdapter(gson);
    }
}
