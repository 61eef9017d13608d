/*
 * Implements k.a_2 and l.i for an owner H: the constructor builds a private l.k_2 menu and stores
 * this instance in its s field, menu clicks and preparation go to the GroupBinding callback, and
 * title, subtitle, custom view and title-optional settings go to owner.t. b() acts only while
 * owner.w still points here; it finishes the callback at once or hands it to owner.x and owner.y
 * for ButtonClickListener to finish later, then clears owner.w.
 */
package g;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import app.binding.GroupBinding;
import v4.ButtonHolder;

import java.lang.ref.WeakReference;

public final class PosService extends k.a_2 implements l.i {
    /**
     * Set to null by b(); a() and c() check for null, while i() relies on owner.w no longer
     * pointing here.
     */
    public GroupBinding callback;
    public final Context context;
    public final l.k_2 menu;
    /**
     * Only a weak reference to the view given to k() is kept, so d() returns null once that view
     * is collected or if none was set.
     */
    public WeakReference customViewRef;
    public final H owner;

    public PosService(H owner, Context context, GroupBinding callback) {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
        l.k_2 builtMenu = new l.k_2(context);
        builtMenu.z = 1;
        this.menu = builtMenu;
        builtMenu.s = this;
    }

    @Override
    public final boolean a(l.k_2 menu, MenuItem item) {
        GroupBinding callback = this.callback;
        // With no callback the click returns false.
        return callback != null ? ((ButtonHolder)callback.holder).onActionItemClicked(this, item):false;
    }

    @Override
    public final void b() {
        // An instance that owner.w no longer points to does nothing, so a second call to b()
        // cannot finish the callback twice.
        if (owner.w != this) {
            return;
        }
        // When the owner defers, hand the callback over so it is finished later.
        if ((owner.D == true)) {
            owner.x = this;
            owner.y = callback;
        } else {
            callback.onFinish(this);
        }

        callback = null;
        owner.s0(false);
        ActionBarContextView contextView = owner.t;
        if ((contextView.y == null)) {
            contextView.e();
        }

        owner.q.setHideOnContentScrollEnabled(owner.I);
        // Clearing owner.w last also makes later i() calls on this instance return without
        // preparing the menu.
        owner.w = null;
    }

    @Override
    public final void c(l.k_2 menuBuilder) {
        // After b() has nulled the callback, menu changes are ignored; otherwise the menu is
        // prepared again and owner.t.r, if set, gets l().
        if (callback == null) {
        } else {
            i();
            m.k_2 presenter = owner.t.r;
            if ((presenter != null)) {
                presenter.l();
            }
        }
    }

    @Override
    public final View d() {
        WeakReference weakRef = customViewRef;
        return weakRef != null ? (View)weakRef.get() : null;
    }

    @Override
    public final l.k_2 e() {
        return menu;
    }

    @Override
    public final MenuInflater f() {
        return new k.h(context);
    }

    @Override
    public final CharSequence g() {
        return owner.t.getSubtitle();
    }

    @Override
    public final CharSequence h() {
        return owner.t.getTitle();
    }

    @Override
    public final void i() {
        if ((owner.w == this)) {
            l.k_2 menu = this.menu;
            // w() and v() bracket the preparation, and the finally block makes v() run even if
            // onPrepareActionMode throws.
            menu.w();

            try {
                GroupBinding callback = this.callback;
                callback.onPrepareActionMode(this, menu);
            } finally {
                menu.v();
            }

        }
    }

    @Override
    public final boolean j() {
        return owner.t.G;
    }

    @Override
    public final void k(View view) {
        owner.t.setCustomView(view);
        this.customViewRef = new WeakReference(view);
    }

    @Override
    public final void l(int resId) {
        // The string is resolved through owner.o's resources and passed to m(CharSequence), so
        // both overloads end in owner.t.setSubtitle; n and o do the same for the title.
        this.m(owner.o.getResources().getString(resId));
    }

    @Override
    public final void m(CharSequence charSequence) {
        owner.t.setSubtitle(charSequence);
    }

    @Override
    public final void n(int resId) {
        this.o(owner.o.getResources().getString(resId));
    }

    @Override
    public final void o(CharSequence charSequence) {
        owner.t.setTitle(charSequence);
    }

    @Override
    public final void p(boolean titleOptional) {
        // p is an inherited field, stored before owner.t is updated.
        this.p = titleOptional;
        owner.t.setTitleOptional(titleOptional);
    }
}
