/*
 * Ties one registered result callback to a lifecycle owner's state through the registry's shared
 * collections, all under a single key. On ON_START it puts the contract and listener into the
 * registry's e_2 map, then hands the listener any result already stored for the key. ON_STOP
 * removes that entry again, and ON_DESTROY passes the key to registry.f.
 */
package activityresult;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.util.a_2;

import b.k_2;

import Q2.e;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityResultLifecycleObserver implements LifecycleEventObserver {
    public final k_2 registry;
    public final String key;
    public final ActivityResultListener callback;
    public final a_2 contract;

    public ActivityResultLifecycleObserver(k_2 registry, String key, ActivityResultListener activityResultListener, a_2 contract) {
        this.registry = registry;
        this.key = key;
        this.callback = activityResultListener;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        Lifecycle.Event start = Lifecycle.Event.ON_START;
        k_2 registry = this.registry;
        String key = this.key;
        if (start == event) {
            Map keyToCallback = registry.e_2;
            ActivityResultListener activityResultListener = this.callback;
            a_2 contract = this.contract;
            keyToCallback.put(key, new ContractAndCallback(contract, activityResultListener));
            // Results held while no callback was registered are delivered here. A stored value
            // from f goes first, then a raw ActivityResult from the g Bundle, which contract.j0
            // converts from its Intent and code before delivery.
            LinkedHashMap parsedResults = registry.f;
            if (parsedResults.containsKey(key)) {
                Object result = parsedResults.get(key);
                // Each stored entry is removed before the listener is called, so it is delivered
                // only once.
                parsedResults.remove(key);
                activityResultListener.onActivityResult(result);
            }
            Bundle pendingResults = registry.g;
            ActivityResult activityResult = (ActivityResult) e.y(pendingResults, key);
            if (activityResult != null) {
                pendingResults.remove(key);
                int number = activityResult.resultCode;
                activityResultListener.onActivityResult(contract.j0(activityResult.data, number));
            }
        } else if (Lifecycle.Event.ON_STOP == event) {
            registry.e_2.remove(key);
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            registry.f(key);
        }
    }
}
