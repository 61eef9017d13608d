/*
 * Runs one of two follow-up steps on an H instance, chosen by kind. Kind 0 resets the translation
 * of owner.u and owner.r when owner.C is set, hides owner.r, clears owner.G, finishes a callback
 * left in owner.y with owner.x, and passes owner.q to M.z_2.c; any other kind only clears owner.G
 * and requests a new layout of owner.r.
 */
package g;

import M.I_2;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import app.binding.GroupBinding;
import k7.AmountCalculator;

import java.util.WeakHashMap;

public final class ButtonClickListener extends AmountCalculator {

    public final int kind;
    public final H owner;

    public ButtonClickListener(H owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        H owner = this.owner;
        switch (kind) {
            case 0: {
                if ((owner.C == true)) {
                    View view = owner.u;
                    // The translation reset needs both owner.C and a non-null owner.u, but owner.r
                    // is hidden below in every case.
                    if ((view != null)) {
                        view.setTranslationY(0.0F);
                        owner.r.setTranslationY(0.0F);
                    }
                }

                owner.r.setVisibility(View.GONE);
                owner.r.setTransitioning(false);
                owner.G = null;
                // Finish the action mode whose callback was deferred until now.
                GroupBinding callback = owner.y;
                // The pair is cleared right after onFinish, so a deferred callback is finished at
                // most once; PosService.b stores the pair when owner.D is set.
                if ((null != callback)) {
                    callback.onFinish(owner.x);
                    owner.x = null;
                    owner.y = null;
                }

                ActionBarOverlayLayout layout = owner.q;
                if ((layout != null)) {
                    WeakHashMap tags = I_2.a;
                    M.z_2.c(layout);
                }
                return;
            }
            default: {
                owner.G = null;
                owner.r.requestLayout();
            }

        }
    }
}
