/*
 * Works out the device's current connection kind as a NetworkType. getNetworkType checks in order:
 * whether ConnectivityManager reports an active network with a Wi-Fi, cellular or Ethernet
 * transport, whether that network is Wi-Fi, whether a display-info update last flagged 5G, then
 * the telephony data network type, and finally a guess from the downstream bandwidth estimate. The
 * 5G flag is kept in is5G, written by a TelephonyCallback from API level S or a PhoneStateListener
 * on R. updateListeners registers or drops these and reruns when an EventBus StringArrayMessage
 * names READ_PHONE_STATE. The context field must be set through NetworkManagerMembersInjector
 * before any query or event handler runs.
 */
package com.jalmetix.zachranka.core.helpers.network;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.Keep;

import app.message.StringArrayMessage;
import app.model3.NetworkType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NetworkManager {
    /**
     * Package-private so NetworkManagerMembersInjector can assign it; the constructor does not set
     * it, so the queries and onMessageEvent depend on that injection.
     */
    Context context;

    /**
     * Created on first registration and reused afterwards, so unregistering removes the same
     * instance that was registered.
     */
    private DisplayInfoCallback telephonyCallback;
    private PhoneStateListener phoneStateListener;
    /**
     * Last 5G verdict from display-info updates; stays false until a callback fires, and below API
     * level R nothing ever sets it.
     */
    private boolean is5G = false;

    /**
     * Registers for EventBus permission messages, then sets up display-info listening using the
     * argument rather than the field.
     */
    public NetworkManager(Context context) {
        EventBus.getDefault().register(this);
        updateListeners(context);
    }

    /**
     * With no override, the result is true only when the raw type maps to WWAN_5G, that is
     * NETWORK_TYPE_NR. With an override the raw type is ignored, so LTE reported with override
     * NR_NSA gives true, while override LTE_CA gives false.
     */
    private void updateFiveG(int dataNetworkType, int olt) {
        if (olt == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NONE) {
            is5G = mapDataNetworkType(dataNetworkType).equals(NetworkType.WWAN_5G);
        } else {
            // NR_NSA counts as 5G; from Android 12 on NR_ADVANCED does as well
            boolean isNrNsa = olt == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA;
            is5G = isNrNsa;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                is5G = isNrNsa || olt == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
            }
        }
    }

    /**
     * Lists which of Wi-Fi, cellular and Ethernet the active network uses, in that order. A
     * missing service, network or capabilities object yields an empty list, and so does an active
     * network with none of these three transports.
     */
    private List<Integer> getActiveTransports() {
        List<Integer> transports = new ArrayList<>();

        ConnectivityManager connectivityManager;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return transports;
        }

        Network networkInfo = connectivityManager.getActiveNetwork();
        if (networkInfo == null) {
            return transports;
        }

        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(networkInfo);
        if (networkCapabilities == null) {
            return transports;
        }

        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            transports.add(NetworkCapabilities.TRANSPORT_WIFI);
        }

        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            transports.add(NetworkCapabilities.TRANSPORT_CELLULAR);
        }

        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            transports.add(NetworkCapabilities.TRANSPORT_ETHERNET);
        }

        return transports;
    }

    /**
     * Fallback guess from the downstream bandwidth estimate in kbps: 50 gives WWAN_2G, 5000 gives
     * WWAN_3G, 20000 gives WWAN_4G. This path never returns WWAN_5G.
     */
    private NetworkType getBandwidthNetworkType() {
        ConnectivityManager connectivityManager;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return NetworkType.UNKNOWN;
        }

        Network networkInfo = connectivityManager.getActiveNetwork();
        if (networkInfo == null) {
            return NetworkType.UNKNOWN;
        }

        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(networkInfo);
        if (networkCapabilities == null) {
            return NetworkType.UNKNOWN;
        }

        int bandwidth = networkCapabilities.getLinkDownstreamBandwidthKbps();
        if (bandwidth < 100) {
            return NetworkType.WWAN_2G;
        } else if (bandwidth < 8000) {
            return NetworkType.WWAN_3G;
        } else if (bandwidth < 100000) {
            return NetworkType.WWAN_4G;
        } else {
            return NetworkType.WWAN_4G;
        }

    }

    /**
     * IWLAN counts as 4G. Any code not listed, such as NETWORK_TYPE_UNKNOWN, gives UNKNOWN, which
     * makes getNetworkType fall back to the bandwidth guess.
     */
    private NetworkType mapDataNetworkType(int networkType) {
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NetworkType.WWAN_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NetworkType.WWAN_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NetworkType.WWAN_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkType.WWAN_5G;
            default:
                return NetworkType.UNKNOWN;
        }
    }

    private NetworkType getDataNetworkType() {
        // Unlike the listener setup, this check applies on every API level, so without
        // READ_PHONE_STATE the result is UNKNOWN and the bandwidth guess is used.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return NetworkType.UNKNOWN;
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager == null) {
                return NetworkType.UNKNOWN;
            } else {
                return mapDataNetworkType(telephonyManager.getDataNetworkType());
            }
        }
    }

    /**
     * True for Wi-Fi and the four cellular generations; NO_CONNECTION, UNKNOWN and any other value
     * give false, and a null type throws NullPointerException.
     */
    public static boolean isConnectedType(NetworkType type) {
        return type.equals(NetworkType.WIFI)
                || type.equals(NetworkType.WWAN_2G)
                || type.equals(NetworkType.WWAN_3G)
                || type.equals(NetworkType.WWAN_4G)
                || type.equals(NetworkType.WWAN_5G);
    }

    /**
     * Reached only on API level R through updateListeners; LISTEN_DISPLAY_INFO_CHANGED routes each
     * display-info update to updateFiveG through the anonymous listener.
     */
    private void registerPhoneStateListener(Context context) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null)
            return;

        if (phoneStateListener == null) {
            phoneStateListener = new PhoneStateListener() {
                @Override
                public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
                    super.onDisplayInfoChanged(telephonyDisplayInfo);
                    updateFiveG(telephonyDisplayInfo.getNetworkType(), telephonyDisplayInfo.getOverrideNetworkType());
                }
            };
        }
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED);
    }

    /**
     * Reached from API level S on; the callback runs on the main thread through getMainExecutor,
     * so is5G is written there.
     */
    private void registerTelephonyCallback(Context context) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null)
            return;

        if (telephonyCallback == null) {
            telephonyCallback = new DisplayInfoCallback();
        }
        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), telephonyCallback);
    }

    /**
     * Sets the event mask to LISTEN_NONE to stop updates; does nothing if the listener was never
     * created.
     */
    private void unregisterPhoneStateListener(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null)
            return;

        if (phoneStateListener == null)
            return;

        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }

    /**
     * Does nothing if no callback was ever created; is5G keeps its last value after unregistering.
     */
    private void unregisterTelephonyCallback(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null)
            return;

        if (telephonyCallback == null)
            return;

        telephonyManager.unregisterTelephonyCallback(telephonyCallback);
    }

    /**
     * Wi-Fi wins over cellular when both transports are present, and the 5G flag is checked before
     * the telephony lookup. An Ethernet-only link counts as connected but not Wi-Fi, so it falls
     * through to the cellular checks and is reported as a WWAN type or UNKNOWN.
     */
    public NetworkType getNetworkType() {
        if (!isConnected()) {
            return NetworkType.NO_CONNECTION;
        } else if (isWifi()) {
            return NetworkType.WIFI;
        } else if (is5G) {
            return NetworkType.WWAN_5G;
        } else {
            NetworkType networkType = getDataNetworkType();
            if (networkType.equals(NetworkType.UNKNOWN))
                networkType = getBandwidthNetworkType();

            return networkType;
        }

    }

    /**
     * Each call queries ConnectivityManager afresh, so in getNetworkType this check and isWifi
     * read separate snapshots.
     */
    public boolean isConnected() {
        List<Integer> transports = getActiveTransports();
        return !transports.isEmpty();
    }

    public boolean isWifi() {
        return getActiveTransports().contains(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /**
     * TelephonyCallback delivers display-info updates only to subclasses that implement
     * DisplayInfoListener.
     */
    private class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
        @Override
        public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
            updateFiveG(telephonyDisplayInfo.getNetworkType(), telephonyDisplayInfo.getOverrideNetworkType());
        }
    }

    /**
     * Picks the mechanism by API level: TelephonyCallback from S, PhoneStateListener on R, nothing
     * below R. Before TIRAMISU the READ_PHONE_STATE grant decides between registering and
     * unregistering; from TIRAMISU on it always registers. Repeated calls reuse the cached
     * listener or callback.
     */
    public void updateListeners(Context context) {
        boolean hasPrivilege = true;
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU)
            hasPrivilege = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            if (hasPrivilege)
                registerTelephonyCallback(context);
            else
                unregisterTelephonyCallback(context);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            if (hasPrivilege)
                registerPhoneStateListener(context);
            else
                unregisterPhoneStateListener(context);
        }
    }

    @Subscribe
    @Keep
    public void onMessageEvent(StringArrayMessage e) {
        for (String permission : e.values) {
            if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                updateListeners(context);
            }
        }
    }
}
