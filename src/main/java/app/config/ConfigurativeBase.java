/*
 * Immutable value holder for six configuration parts (an AppRegion, a ContactInfo, RegionFlags,
 * RegionLanguages and two Area2 values) that implements the abstract Configurative accessors by
 * returning its fields. The constructor rejects every null part, so equals, hashCode and toString
 * dereference each field without checks. Equality and hashing cover all six fields in the same
 * order.
 */
package app.config;

import app.model3.AppRegion;

import app.search.Area2;

abstract class ConfigurativeBase extends Configurative {
    private final AppRegion appRegion;
    private final ContactInfo network;
    private final RegionFlags sms;
    private final RegionLanguages languages;
    private final Area2 defaultArea;
    private final Area2 area;

    /**
     * Each argument is checked just before it is stored, so the first null in argument order names
     * itself in the NullPointerException message, and no instance can exist with a null part.
     */
    ConfigurativeBase(AppRegion appRegion, ContactInfo network, RegionFlags sms, RegionLanguages languages, Area2 defaultArea, Area2 area) {
        if (appRegion == null) {
            throw new NullPointerException("Null appRegion");
        }
        this.appRegion = appRegion;
        if (network == null) {
            throw new NullPointerException("Null network");
        }
        this.network = network;
        if (sms == null) {
            throw new NullPointerException("Null sms");
        }
        this.sms = sms;
        if (languages == null) {
            throw new NullPointerException("Null languages");
        }
        this.languages = languages;
        if (defaultArea == null) {
            throw new NullPointerException("Null defaultArea");
        }
        this.defaultArea = defaultArea;
        if (area == null) {
            throw new NullPointerException("Null area");
        }
        this.area = area;
    }

    @Override // app.config.Configurative
    public AppRegion appRegion() {
        return this.appRegion;
    }

    @Override // app.config.Configurative
    public Area2 area() {
        return this.area;
    }

    @Override // app.config.Configurative
    public Area2 defaultArea() {
        return this.defaultArea;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Configurative is accepted, not only this class, and the other side is read through
        // its accessors, so two implementations returning equal parts compare equal.
        if (o instanceof Configurative) {
            Configurative that = (Configurative) o;
            return this.appRegion.equals(that.appRegion()) && this.network.equals(that.network()) && this.sms.equals(that.sms()) && this.languages.equals(that.languages()) && this.defaultArea.equals(that.defaultArea()) && this.area.equals(that.area());
        }
        return false;
    }

    @Override // app.config.Configurative
    public RegionLanguages languages() {
        return this.languages;
    }

    @Override // app.config.Configurative
    public ContactInfo network() {
        return this.network;
    }

    @Override
    public int hashCode() {
        // Folds the six hashes in equals order: the first hash is XORed with 1000003, then before
        // each later field the running value is multiplied by 1000003 and XORed with that field's
        // hash. Int overflow wraps; a first hash of 0 gives 1000003, and 1000003 × 1000003 =
        // 1000006000009 wraps to -721379959 before the network hash is mixed in.
        return ((((((((((this.appRegion.hashCode() ^ 1000003) * 1000003) ^ this.network.hashCode()) * 1000003) ^ this.sms.hashCode()) * 1000003) ^ this.languages.hashCode()) * 1000003) ^ this.defaultArea.hashCode()) * 1000003) ^ this.area.hashCode();
    }

    @Override // app.config.Configurative
    public RegionFlags sms() {
        return this.sms;
    }

    @Override
    public String toString() {
        return "Configurative{appRegion=" + this.appRegion + ", network=" + this.network + ", sms=" + this.sms + ", languages=" + this.languages + ", defaultArea=" + this.defaultArea + ", area=" + this.area + "}";
    }
}
