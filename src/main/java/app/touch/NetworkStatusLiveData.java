/*
 * Publishes, as a Boolean, whether the default network has internet capability while observers are
 * active. onActive posts the current state and then registers a callback. onInactive unregisters
 * that same instance. connectivityManager must be assigned before the first observer attaches.
 */
package app.touch;

import app.schedule.ScheduledTask;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.lifecycle.MutableLiveData;

import app.log.DebugLog;

public final class NetworkStatusLiveData extends MutableLiveData<Boolean> {
    public ConnectivityManager connectivityManager;
    private ScheduledTask networkCallback;

    @Override
    public final void onActive() {
        ConnectivityManager cm = connectivityManager;
        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // With no active network the capabilities are null, so false is posted.
        postValue(networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
        networkCallback = new ScheduledTask(2, this);
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    @Override
    public final void onInactive() {
        try {
            // 등록했던 같은 콜백 인스턴스를 해제
            if (networkCallback != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
                // Clearing the field makes a repeated onInactive skip unregistering.
                networkCallback = null;
            }
        } catch (Exception e) {
            e.toString();
            DebugLog.debug();
        }
    }
}
