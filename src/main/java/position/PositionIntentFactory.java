/*
 * Builds the Intent that opens PositionActivity by delegating to that activity's own createIntent
 * factory.
 */
package position;

import android.content.Context;
import android.content.Intent;

import com.jalmetix.zachranka.core.ui.position.PositionActivity;

public class PositionIntentFactory {
    public static Intent createIntent(Context context) {
        return PositionActivity.createIntent(context);
    }
}
