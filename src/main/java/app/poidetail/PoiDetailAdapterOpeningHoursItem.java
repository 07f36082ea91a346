/*
 * Value holder for an opening-hours entry: an int id, an int name and one string per weekday,
 * Monday through Sunday, with equals, hashCode and toString over all nine. None of the strings is
 * null-checked, so any day may be null; equals and hashCode treat null as a normal value.
 */
package app.poidetail;

abstract class PoiDetailAdapterOpeningHoursItem extends OpeningHoursItem {

    private final int id;
    private final int name;
    /**
     * One string per weekday, Monday to Sunday; each may be null, and each is returned unchanged
     * by its getOpening getter.
     */
    private final String openingMo;
    private final String openingTu;
    private final String openingWe;
    private final String openingTh;
    private final String openingFr;
    private final String openingSa;
    private final String openingSu;

    PoiDetailAdapterOpeningHoursItem(int id, int name, String openingMo, String openingTu, String openingWe, String openingTh, String openingFr, String openingSa, String openingSu) {
        this.id = id;
        this.name = name;
        this.openingMo = openingMo;
        this.openingTu = openingTu;
        this.openingWe = openingWe;
        this.openingTh = openingTh;
        this.openingFr = openingFr;
        this.openingSa = openingSa;
        this.openingSu = openingSu;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any OpeningHoursItem counts, compared through its getters, so a different implementation
        // with matching values is equal.
        if (o instanceof OpeningHoursItem) {
            OpeningHoursItem that = (OpeningHoursItem) o;
            // Each short day field pairs with its full-name getter, openingMo with
            // getOpeningMonday and so on through Sunday; a day matches when both sides are null or
            // equals holds.
            return (this.id == that.getId())
                    && (this.name == that.getName())
                    && ((this.openingMo == null) ? (that.getOpeningMonday() == null) : this.openingMo.equals(that.getOpeningMonday()))
                    && ((this.openingTu == null) ? (that.getOpeningTuesday() == null) : this.openingTu.equals(that.getOpeningTuesday()))
                    && ((this.openingWe == null) ? (that.getOpeningWednesday() == null) : this.openingWe.equals(that.getOpeningWednesday()))
                    && ((this.openingTh == null) ? (that.getOpeningThursday() == null) : this.openingTh.equals(that.getOpeningThursday()))
                    && ((this.openingFr == null) ? (that.getOpeningFriday() == null) : this.openingFr.equals(that.getOpeningFriday()))
                    && ((this.openingSa == null) ? (that.getOpeningSaturday() == null) : this.openingSa.equals(that.getOpeningSaturday()))
                    && ((this.openingSu == null) ? (that.getOpeningSunday() == null) : this.openingSu.equals(that.getOpeningSunday()));
        }
        return false;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getName() {
        return name;
    }

    @Override
    public String getOpeningFriday() {
        return openingFr;
    }

    @Override
    public String getOpeningMonday() {
        return openingMo;
    }

    @Override
    public String getOpeningSaturday() {
        return openingSa;
    }

    @Override
    public String getOpeningSunday() {
        return openingSu;
    }

    @Override
    public String getOpeningThursday() {
        return openingTh;
    }

    @Override
    public String getOpeningTuesday() {
        return openingTu;
    }

    @Override
    public String getOpeningWednesday() {
        return openingWe;
    }

    @Override
    public int hashCode() {
        // Nine rounds of multiply by 1000003 then XOR, in equals order, with null strings adding 0
        // and overflow wrapping. Example: with id 0, name 0 and every day null, each XOR leaves h
        // unchanged, so the result is just 1000003 to the ninth power wrapped to int.
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= this.name;
        h *= 1000003;
        h ^= (openingMo == null) ? 0 : this.openingMo.hashCode();
        h *= 1000003;
        h ^= (openingTu == null) ? 0 : this.openingTu.hashCode();
        h *= 1000003;
        h ^= (openingWe == null) ? 0 : this.openingWe.hashCode();
        h *= 1000003;
        h ^= (openingTh == null) ? 0 : this.openingTh.hashCode();
        h *= 1000003;
        h ^= (openingFr == null) ? 0 : this.openingFr.hashCode();
        h *= 1000003;
        h ^= (openingSa == null) ? 0 : this.openingSa.hashCode();
        h *= 1000003;
        h ^= (openingSu == null) ? 0 : this.openingSu.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Labels days with the short field names, not the getter names, and prints null days as
        // the text null.
        return "PoiDetailAdapterOpeningHoursItem{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "openingMo=" + openingMo + ", "
                + "openingTu=" + openingTu + ", "
                + "openingWe=" + openingWe + ", "
                + "openingTh=" + openingTh + ", "
                + "openingFr=" + openingFr + ", "
                + "openingSa=" + openingSa + ", "
                + "openingSu=" + openingSu
                + "}";
    }
}
