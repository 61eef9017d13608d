/*
 * Launches a request through the registry under the key it was registered with, and can unregister
 * that key. launch looks the key up in the registry's b map to get its request code, records the
 * key in the d_3 list, then calls registry.b with the code, contract and input. kind only picks a
 * switch branch, and both branches run the same steps.
 */
package activityresult;

import app.util.a_2;

import b.k_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class RegisteredLauncher extends ActivityResultLauncher {
    public final int kind;
    public final k_2 registry;
    public final String key;
    public final a_2 contract;

    public RegisteredLauncher(k_2 registry, String key, a_2 contract, int kind) {
        this.kind = kind;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(Cloneable cloneable) {
        switch (this.kind) {
            case 0:
                k_2 registry = this.registry;
                LinkedHashMap keyToRequestCode = registry.b;
                String key = this.key;
                Object requestCode = keyToRequestCode.get(key);
                a_2 contract = this.contract;
                // No request code is stored for this key, so launch stops with an
                // IllegalStateException that names the contract and the input.
                if (requestCode == null) {
                    throw new IllegalStateException(("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + cloneable + ". You must ensure the ActivityResultLauncher is registered before calling launch().").toString());
                }
                int number = ((Number) requestCode).intValue();
                ArrayList arrayList = registry.d_3;
                // The key is added before the call. If registry.b throws, the key is removed again
                // and the exception is rethrown, so a failed launch leaves the list holding as
                // many copies of the key as before.
                arrayList.add(key);
                try {
                    registry.b(number, contract, cloneable);
                    return;
                } catch (Exception e) {
                    arrayList.remove(key);
                    throw e;
                }
            default:
                k_2 registry2 = this.registry;
                LinkedHashMap keyToRequestCode2 = registry2.b;
                String key2 = this.key;
                Object requestCode2 = keyToRequestCode2.get(key2);
                a_2 contract2 = this.contract;
                if (requestCode2 == null) {
                    throw new IllegalStateException(("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract2 + " and input " + cloneable + ". You must ensure the ActivityResultLauncher is registered before calling launch().").toString());
                }
                int number2 = ((Number) requestCode2).intValue();
                ArrayList arrayList2 = registry2.d_3;
                arrayList2.add(key2);
                try {
                    registry2.b(number2, contract2, cloneable);
                    return;
                } catch (Exception e2) {
                    arrayList2.remove(key2);
                    throw e2;
                }
        }
    }

    public void unregister() {
        // Passes the key to registry.f, the same call the lifecycle observer makes on ON_DESTROY.
        this.registry.f(this.key);
    }
}
