/*
 * Names the query parameters a deep link may carry and parses them into a map keyed by constant.
 * parseParams skips parameters without a value and stores only ACTIVATE, as a Boolean.
 */
package app.model3;

import android.net.Uri;

import java.util.HashMap;

public enum DeepLinkParam {

    URL("url"),
    ACTIVATE("activate"),
    NOTIFICATION("notification"),
    NOTIFICATION_TYPE("notificationType"),
    FIRST_AID_PROCEDURE("firstAidProcedure"),
    FIRST_AID_PROCEDURE_STEP("firstAidProcedureStep");

    private final String key;

    DeepLinkParam(String key) {
        this.key = key;
    }

    public static HashMap<DeepLinkParam, Object> parseParams(Uri uri) {

        HashMap<DeepLinkParam, Object> result = new HashMap<>();

        for (String key : uri.getQueryParameterNames()) {
            if (uri.getQueryParameter(key) == null) {
                continue;
            }

            if (key.equals(ACTIVATE.key)) {
                // Android's getBooleanQueryParameter gives false only for "false" or "0", ignoring
                // case, so activate=yes stores true.
                result.put(ACTIVATE, uri.getBooleanQueryParameter(ACTIVATE.key, false));
            }

        }

        return result;
    }

}
