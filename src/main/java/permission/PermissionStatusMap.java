/*
 * Turns the answer to a permission request into one PermissionState per permission. The
 * constructor walks grantResults by index and pairs each result with the permission at that index
 * of the set. It decides each state from the grant result and a stored rationale flag, then builds
 * the results Map from the permission and state pairs. Equality, hash code and string form all
 * come from that map.
 */
package permission;

import A6.A_2;
import A6.m_2;
import A6.n_2;
import A6.o_2;

import kotlin.jvm.internal.Intrinsics;

import U3.t_2;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import C.a_2;

import g.h;

public final class PermissionStatusMap {
    public final Map results;

    public PermissionStatusMap(Set permissions, int[] grantResults, t_2 rationaleChecker) {
        // There is one state per grant result, so the second loop needs the set to hold no more
        // elements than grantResults.
        ArrayList states = new ArrayList(grantResults.length);
        int length = grantResults.length;
        int i = 0;
        int i2 = 0;
        while (i < length) {
            int grantResult = grantResults[i];
            int i3 = i2 + 1;
            PosPaymentDbHelper permission = (PosPaymentDbHelper) m_2.U1(permissions, i2);
            Intrinsics.f(permission, "forPermission");
            String value = permission.value;
            // The flag key is the permission value behind a fixed prefix, for example
            // show_rationale__android.permission.CAMERA; an absent key counts as not shown.
            String key = "show_rationale__".concat(value);
            PermissionPreferences preferences = (PermissionPreferences) rationaleChecker.q;
            Intrinsics.f(key, "key");
            SharedPreferences sharedPreferences = preferences.sharedPreferences;
            if (sharedPreferences == null) {
                IllegalStateException exception = new IllegalStateException("sharedPrefs".concat(" must not be null"));
                Intrinsics.sanitizeStackTrace(exception, Intrinsics.class.getName());
                throw exception;
            }
            Boolean rationaleShown = (Boolean) sharedPreferences.getAll().get(key);
            // Permanently denied: a rationale was shown before, the permission is still not granted and no rationale is due now
            boolean permanentlyDenied;
            if (rationaleShown != null ? rationaleShown.booleanValue() : false) {
                int permissionCheck = a_2.a((h) rationaleChecker.p, value);
                permanentlyDenied = true;
                if (permissionCheck == 0 || rationaleChecker.k(permission)) {
                    permanentlyDenied = false;
                }
            } else {
                permanentlyDenied = false;
            }
            // Permanent denial outranks the grant result; otherwise 0 counts as granted and any
            // other value as denied.
            states.add(permanentlyDenied ? PermissionState.PERMANENTLY_DENIED : grantResult != 0 ? PermissionState.DENIED : PermissionState.GRANTED);
            i++;
            i2 = i3;
        }
        ArrayList pairs = new ArrayList(o_2.P1(permissions));
        int i4 = 0;
        // Pairs each permission, counted in the set's iteration order, with the state at that
        // count.
        for (Object obj : permissions) {
            int i5 = i4 + 1;
            if (i4 < 0) {
                n_2.O1();
                throw null;
            }
            PosPaymentDbHelper permission2 = (PosPaymentDbHelper) obj;
            pairs.add(new Pair(permission2, states.get(i4)));
            i4 = i5;
        }
        this.results = A_2.v0(pairs);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PermissionStatusMap) && Intrinsics.areEqual(((PermissionStatusMap) obj).results, this.results);
    }

    @Override
    public final int hashCode() {
        return this.results.hashCode();
    }

    @Override
    public final String toString() {
        return m_2.b2(this.results.entrySet(), ", ", null, null, PermissionLambdas.entryFormatter, 30);
    }
}
