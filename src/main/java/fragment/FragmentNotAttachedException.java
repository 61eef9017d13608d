/*
 * An unchecked exception carrying a message and the Fragment it concerns; a null fragment is
 * rejected after the message is set.
 */
package fragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

public final class FragmentNotAttachedException extends RuntimeException {
    public final Fragment fragment;

    public FragmentNotAttachedException(Fragment fragment, String message) {
        super(message);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}
