package app.schedule;

import android.net.ConnectivityManager;
import android.net.Network;

import androidx.lifecycle.MutableLiveData;

/** Reports the default network coming and going as true/false into the live data it feeds. */
public final class ScheduledTask extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final MutableLiveData<Boolean> status;

    public ScheduledTask(int kind, MutableLiveData<Boolean> status) {
        this.kind = kind;
        this.status = status;
    }

    @Override
    public void onAvailable(Network network) {
        status.postValue(Boolean.TRUE);
    }

    @Override
    public void onLost(Network network) {
        status.postValue(Boolean.FALSE);
    }
}
