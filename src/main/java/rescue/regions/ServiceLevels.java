/*
 * Holds the fixed-size list of level values 0, 1 and 2.
 */
package rescue.regions;

import java.util.Arrays;
import java.util.List;

public @interface ServiceLevels {

	public static final List<Integer> levels = Arrays.asList(0, 1, 2);

}
