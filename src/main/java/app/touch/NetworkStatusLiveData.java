package app.touch;

import listeners.DayClickListener;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.lifecycle.B_2;

import app.log.DebugLog;

public final class NetworkStatusLiveData extends B_2 {
    /**
     * This must be assigned before the first onActive, which dereferences it.
     */
    public ConnectivityManager connectivityManager;
    private DayClickListener networkCallback;

    @Override
    public final void onActive() {
        ConnectivityManager cm = connectivityManager;
        // Capabilities are null when there is no active network, and that reads as no internet.
        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        h(networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
        // A new callback is created on each activation, and onInactive releases it.
        networkCallback = new DayClickListener(2, this);
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    @Override
    public final void onInactive() {
        try {
            // 등록했던 같은 콜백 인스턴스를 해제
            if (networkCallback != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
                // Clearing the field keeps a repeated onInactive from unregistering twice.
                networkCallback = null;
            }
        } catch (Exception e) {
            e.toString();
            DebugLog.debug();
        }
    }
}
