/*
 * Tests equality where two nulls are equal and a single null is not.
 */
package app.location;

public class ObjectUtils {

    public static boolean equalsNullSafe(Object obj1, Object obj2) {
        if (obj1 != null && obj2 != null) {
            return obj1.equals(obj2);
        } else return obj1 == null && obj2 == null;
    }

}
