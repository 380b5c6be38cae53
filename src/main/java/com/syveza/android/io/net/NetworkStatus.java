package com.syveza.android.io.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.Checker;
import unnamed.Logger2;
import unnamed.NetworkFacade;

/**
 * Tracks the state of the Android device's network connections.
 */
public class NetworkStatus extends BroadcastReceiver {

    /** The application Context to which we are attached. */
    final private Context appContext;

    /** A map of the known networks, indexed by network type. */
    final private HashMap activeNetworks = 
        new HashMap();

    /** Map of the event listeners attached to this object. */
    final private HashMap handlerFlags = new HashMap();

    /** The BSSID of the last connected access point. */
    private String lastBssid;

    /** Initialize this object with the given Context. */
    public NetworkStatus(Context appContext) {
        this.appContext = appContext;
    }

    /** Return the BSSID of the connected access point. */
    private final String getConnectedBssid() {
        WifiManager wifiMgr = 
            (WifiManager)appContext.getSystemService(Context.WIFI_SERVICE);
        String bssid = null;
        if (wifiMgr != null) {
            WifiInfo info = wifiMgr.getConnectionInfo();
            if (info != null)
                bssid = info.getBSSID();
        }
        return bssid;
    }

    /** Converts the NetworkInfo to our internal network type. */
    private static final int toNetworkType(NetworkInfo info) {
        int networkType = 0;
        if (info != null) {
            int type = info.getType();
            // Known types
            switch (type) {
            case ConnectivityManager.TYPE_WIFI:     // WiFi:    0x0002
                networkType |= 2;
                break;
            case ConnectivityManager.TYPE_MOBILE:   // Mobile:  0x0001
                networkType |= 1;
                break;
            case ConnectivityManager.TYPE_ETHERNET: // Ethernet 0x0004
                networkType |= 4;
                break;
            // Types outside the three constants are matched by name, so a device reporting "ETH"
            // or "ETHERNET" under another type code still counts as Ethernet.
            default:
                String typeName = info.getTypeName();
                if (typeName != null) {
                    if (typeName.equalsIgnoreCase("ETH")) {    // Ethernet 0x0004
                        networkType |= 4;
                    } else if (typeName.equalsIgnoreCase("ETHERNET")) {
                        networkType |= 4;
                    }
                }
            }
        }
        return networkType;
    }

    /** Refreshes the internal state with all of the networks that are
     * currently known. We maintain a map of the known networks with
     * an object specific to each network type, indexed by the type ID.
     * 
     * @return A value indicating whether any known network is not a
     * mobile network.
     */
    public final boolean refreshConnectivity() {
        boolean realConnection = false;
        // The map is rebuilt from scratch, so networks no longer reported by the system drop out.
        if (activeNetworks.size() > 0)
            activeNetworks.clear();
        ConnectivityManager cmgr = (ConnectivityManager)appContext
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] networks = cmgr.getAllNetworkInfo();
        if (networks != null) {
            int ntypes = networks.length;
            for (int Ix = 0; Ix < ntypes; ++Ix) {
                NetworkInfo info = networks[Ix];
                if (info != null) {
                    int networkType = toNetworkType(info);
                    if (networkType != 0) {
                        // Keys are autoboxed Integers, matching the Integer keys used in onReceive
                        // and getConnectionMask; a later entry of the same type replaces an
                        // earlier one.
                        activeNetworks.put(networkType, info);
                        // Any WiFi or Ethernet entry counts, whatever its connected state; only
                        // mobile-only results keep realConnection false.
                        if (networkType != 1)
                            realConnection = true;
                    }
                }
            }
        }
        // lastBssid is refreshed here so the next broadcast compares against the current access
        // point.
        lastBssid = getConnectedBssid();
        if (realConnection) {
            NetworkFacade.connect();
        }
        return realConnection;
    }

    /** Return a bitmask that represents the connection state of each
     * known network.
     */
    public int getConnectionMask() {
        int mask = 0;
        for (Iterator it = activeNetworks.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry)it.next();
            NetworkInfo info = (NetworkInfo)entry.getValue();
            // Only CONNECTED networks contribute bits; e.g. WiFi connected and mobile connecting
            // gives 2.
            if (info.getState() == NetworkInfo.State.CONNECTED)
                mask |= ((Integer)entry.getKey()).intValue();
        }
        
        // Report WiFi and Ethernet as connected when the check applies.
        if (Checker.isConnectionForced()) {
            // 6 is WiFi (2) plus Ethernet (4).
            mask |= 6;
        }
        return mask;
    }

    /** Returns a string that is the concatenation of the network information
     * found on the device.
     */
    public final String getNetworkDescription() {
        WifiInfo wifiInfo = null;
        DhcpInfo dhcpInfo = null;
        WifiManager wifiMgr = 
            (WifiManager)appContext.getSystemService(Context.WIFI_SERVICE);
        if (wifiMgr != null) {
            wifiInfo = wifiMgr.getConnectionInfo();
            dhcpInfo = wifiMgr.getDhcpInfo();
        }
        NetworkInfo ntInfo = null;
        ConnectivityManager connMgr =
            (ConnectivityManager)appContext
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr != null) {
            ntInfo = connMgr.getActiveNetworkInfo();
        }
        StringBuilder strBuf = new StringBuilder();
        // Fields are appended with no separator, so the result is suited to comparison rather than
        // parsing.
        if (ntInfo != null)
            strBuf.append(ntInfo.getTypeName());
        if (wifiInfo != null) {
            String ssid = wifiInfo.getSSID();
            if (ssid != null)
                strBuf.append(ssid);
        }
        if (dhcpInfo != null) {
            strBuf.append(dhcpInfo.dns1);
            strBuf.append(dhcpInfo.dns2);
            strBuf.append(dhcpInfo.gateway);
        }
        return strBuf.toString();
    }

    /** Adds a listener handler.
     * @param handler the handler accepting the messages; may be null,
     * which is treated as a no-op.
     * @param networkMask bitmapped network flags.
     */
    public final void addListener(Handler handler, int networkMask) {
        if (handler != null) {
            synchronized (handlerFlags) {
                // Adding the same handler again replaces its mask rather than registering it
                // twice.
                handlerFlags.put(handler, Integer.valueOf(networkMask));
            }
        }
    }

    /** Removes a listener handler.
     * @param handler the handler to be removed; may be null, which is
     * treated as a no-op.
     */
    public final void removeListener(Handler handler) {
        if (handler != null) {
            synchronized (handlerFlags) {
                if (handlerFlags.containsKey(handler)) {
                    handlerFlags.remove(handler);
                }
            }
        }
    }

    /*
     * Handles a connectivity change broadcast.
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Get the network info and notify handlers.
        boolean notify = false;
        boolean clearAll = false;
        int networkType = 0;
        Parcelable ntParcel = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
        NetworkInfo info = (ntParcel != null) ? (NetworkInfo)ntParcel : null;
        if (Logger2.isEnabled()) {
            if (info != null) {
                Logger2.log("Received connection information:");
                Logger2.log("\tType: " + info.getTypeName());
                Logger2.log("\tSubtype: " + info.getSubtypeName());
                Logger2.log("\tReason: " + info.getReason());
                
                NetworkInfo.DetailedState detailedState = info.getDetailedState();
                if (detailedState != null)
                    Logger2.log("\tDetailed state:" + detailedState.toString());
                else
                    Logger2.log("\tNo detailed state available");
                NetworkInfo.State coarseState = info.getState();
                if (coarseState != null)
                    Logger2.log("\tCoarse state:" + coarseState.toString());
                else
                    Logger2.log("\tNo coarse state available");
            } else {
                Logger2.log("No network info extra available");
            }
        }
        
        // EXTRA_NO_CONNECTIVITY true means no network is left, so every stored network is dropped
        // and all listeners are told.
        if (!intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
            networkType = toNetworkType(info);
            if (networkType != 0) {
                NetworkInfo lastInfo = null;
                Integer ntObj = Integer.valueOf(networkType);
                if (activeNetworks.containsKey(ntObj))
                    lastInfo = (NetworkInfo)activeNetworks.get(ntObj);
                // A null info is stored too when its type maps non-zero; toNetworkType returns 0
                // for null, so in practice info is non-null here.
                activeNetworks.put(ntObj, info);
                NetworkInfo.State oldState = null;
                if (lastInfo != null) {
                    oldState = lastInfo.getState();
                }
                NetworkInfo.State newState = null;
                if (info != null) {
                    newState = info.getState();
                }
                String connectedBssid = getConnectedBssid();
                // A state change notifies only on reaching CONNECTED or DISCONNECTED, so
                // intermediate states such as CONNECTING stay silent.
                if (oldState != newState) {
                    // If the states are different, notify when we are switching
                    // to either connected or disconnected.
                    notify = (newState == NetworkInfo.State.CONNECTED) ||
                         (newState == NetworkInfo.State.DISCONNECTED);
                } else {
                    // For WiFi, notify when the connected BSSID has changed.
                    if (networkType == 2) {
                        // Check for a null last BSSID as well as an actual BSSID.
                        notify = (connectedBssid != null) && (
                            (lastBssid == null) || (connectedBssid.compareToIgnoreCase(lastBssid) != 0));
                    }
                }
                // lastBssid is updated on every typed broadcast, so a BSSID change is reported
                // once.
                lastBssid = connectedBssid;
            }
        } else {
            if (activeNetworks.size() > 0)
                activeNetworks.clear();
            notify = true;
            clearAll = true;
        }

        // Send the message to each handler; if we have no connectivity any more,
        // we disconnect before informing them.
        if (notify) {
            // Disconnecting first means listeners receiving the clear-all message already see the
            // facade disconnected.
            if (clearAll)
                NetworkFacade.disconnect();
            synchronized (handlerFlags) {
                for (Iterator it = handlerFlags.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry entry = (Map.Entry)it.next();
                    // The AND with networkType is non-zero only when the listener registered the
                    // bit of the changed network type.
                    if (clearAll || ((((Integer)entry.getValue()).intValue() & networkType) != 0)) {
                        Handler next = (Handler)entry.getKey();
                        // arg1 is always 1 and arg2 is 1 only for the clear-all case; info may be
                        // null in that case.
                        next.sendMessage(next.obtainMessage(5133124, 1, 
                            clearAll ? 1 : 0, info));
                    }
                }
            }
        }
    }
}
