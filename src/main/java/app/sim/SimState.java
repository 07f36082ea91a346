package app.sim;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.AppComponentHolder;

/**
 * The state of the device's SIM card.
 */
public final class SimState {

    private SimState() {
    }

    /**
     * True when the device has no SIM card inserted (or no telephony at all), so no SMS can be
     * sent or received.
     */
    public static boolean isSimAbsent() {
        TelephonyManager telephony = (TelephonyManager) AppComponentHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // A null service counts as absent. Only SIM_STATE_ABSENT counts; a locked or not-ready SIM
        // returns false.
        return telephony == null || telephony.getSimState() == TelephonyManager.SIM_STATE_ABSENT;
    }
}
