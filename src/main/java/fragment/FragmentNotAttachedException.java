package fragment;

import kotlin.jvm.internal.Intrinsics;

import c0.v_2;

/**
 * Carries the fragment that was not attached in its fragment field.
 */
public final class FragmentNotAttachedException extends RuntimeException {
    public final v_2 fragment;

    public FragmentNotAttachedException(v_2 fragment, String message) {
        super(message);
        Intrinsics.e(fragment, "fragment");
        this.fragment = fragment;
    }
}
