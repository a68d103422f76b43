package com.ixvavan.newcode.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

/**
 * Answers whether the device has a usable network right now; nothing is cached, every call asks
 * the ConnectivityManager again.
 */
public class NetworkStatusService {

    private static NetworkStatusService instance;

    private final ConnectivityManager connectivityManager;

    private NetworkStatusService(Context context) {
        // Only the application context is kept, so the singleton keeps no Activity alive.
        connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Being synchronized, concurrent first calls create only one instance. Only the first caller's
     * context is used.
     */
    public static synchronized NetworkStatusService getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkStatusService(context);
        }
        return instance;
    }

    /**
     * The active network's connected state decides; when the platform reports no network info,
     * the active network's INTERNET capability is used instead.
     */
    @SuppressWarnings("deprecation")
    public boolean isOnline() {
        // getSystemService may return null, and then the device is reported offline.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null) {
            return info.isConnected();
        }
        Network network = connectivityManager.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        return capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
