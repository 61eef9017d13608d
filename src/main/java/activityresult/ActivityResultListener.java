package activityresult;

import androidx.activity.result.ActivityResultCallback;

/**
 * An activity-result callback that takes the result untyped, as the app's result handlers are
 * written: they cast it to what their contract delivers. Some handlers name the method
 * onActivityResult, others onResult; the launcher calls onActivityResult, which hands the result to
 * onResult unless the handler overrides it.
 */
@SuppressWarnings("rawtypes")
public interface ActivityResultListener extends ActivityResultCallback {
    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }

    /** The result, for the handlers that are written under this name. */
    default void onResult(Object result) {
    }
}
