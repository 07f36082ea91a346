/*
 * Value holder for an images entry: an int id, an int name and two image strings, with equals,
 * hashCode and toString over all four. No argument is null-checked, so either image string may be
 * null, and both are compared and hashed in a null-aware way.
 */
package app.poidetail;

abstract class PoiDetailAdapterImagesItem extends ImagesItem {

    private final int id;
    private final int name;
    private final String imageFirst;
    private final String imageSecond;

    PoiDetailAdapterImagesItem(int id, int name, String imageFirst, String imageSecond) {
        this.id = id;
        this.name = name;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ImagesItem counts, compared through its getters, so another implementation with the
        // same four values is equal.
        if (o instanceof ImagesItem) {
            ImagesItem that = (ImagesItem) o;
            // id and name are ints compared with ==; each image string matches when both are null
            // or equals holds.
            return (this.id == that.getId())
                    && (this.name == that.getName())
                    && ((this.imageFirst == null) ? (that.getImageFirst() == null) : this.imageFirst.equals(that.getImageFirst()))
                    && ((this.imageSecond == null) ? (that.getImageSecond() == null) : this.imageSecond.equals(that.getImageSecond()));
        }
        return false;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getImageFirst() {
        return imageFirst;
    }

    @Override
    public String getImageSecond() {
        return imageSecond;
    }

    @Override
    public int getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // Folds the four fields in equals order, multiplying by 1000003 before each XOR, with a
        // null string contributing 0. Example with id 1: 1000003 ^ 1 = 1000002 before the next
        // multiply.
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= this.name;
        h *= 1000003;
        h ^= (imageFirst == null) ? 0 : this.imageFirst.hashCode();
        h *= 1000003;
        h ^= (imageSecond == null) ? 0 : this.imageSecond.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "PoiDetailAdapterImagesItem{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "imageFirst=" + imageFirst + ", "
                + "imageSecond=" + imageSecond
                + "}";
    }
}
