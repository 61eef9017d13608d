/*
 * Holds the SharedPreferences used for permission state, either given directly or opened from a
 * fixed preferences file of the activity in private mode (0).
 */
package permission;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

public final class PermissionPreferences {
    public final SharedPreferences sharedPreferences;

    public PermissionPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public PermissionPreferences(AppCompatActivity activity) {
        this.sharedPreferences = activity.getSharedPreferences("[com.afollestad.assent-prefs]", 0);
    }
}
