/*
 * Value holder for a text entry with an int id, a required name and an optional value, compared,
 * hashed and printed by those three fields.
 */
package app.poidetail;

abstract class PoiDetailAdapterTextItem extends TextItem {

    private final int id;
    private final String name;
    private final String value;

    PoiDetailAdapterTextItem(int id, String name, String value) {
        this.id = id;
        // A non-null name lets equals and hashCode call name methods directly.
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TextItem) {
            TextItem that = (TextItem) o;
            // Any TextItem with the same id, name and value counts as equal; value matches when
            // both are null or equals holds.
            return (this.id == that.getId())
                    && (this.name.equals(that.getName()))
                    && ((this.value == null)
                    ? (that.getValue() == null) : this.value.equals(that.getValue()));
        }
        return false;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // Same multiply-by-1000003-then-XOR fold as the other items, over id, name and value, with
        // a null value adding 0.
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= (value == null)
                ? 0 : this.value.hashCode();
        return h;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "PoiDetailAdapterTextItem{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "value=" + value
                + "}";
    }
}
