/*
 * Turns a LocationFix into a three-word address using an on-device engine created once in the
 * constructor. If creating the engine throws, the engine stays null and every conversion returns
 * null.
 */
package location2;

import android.content.Context;

import com.what3words.javasdk.Coordinates;
import com.what3words.javasdk.IEngine;
import com.what3words.javasdk.Optional;
import com.what3words.javasdk.W3wEngines;

import app.model.LocationFix;

import app.model3.Language2;

public class What3WordsConverter {
    private IEngine engine = null;

    public What3WordsConverter(Context context) {
        try {
            engine = W3wEngines.newDeviceEngine(context);
        } catch (Exception ignored) { }
    }

    public String convertToWords(LocationFix location) {
        if (engine != null && location != null) {
            // The language is always English, whatever the app's current locale.
            Optional<String> words = engine.convertTo3WA(new Coordinates(location.getLatitude(), location.getLongitude()), Language2.ENGLISH.getCode());
            if (words.isPresent()) {
                return words.get();
            }
        }
        // A null location, a missing engine or an absent result all give null.
        return null;
    }
}
