/*
 * Creates views during layout inflation: small factory methods return the AppCompat or m-package
 * versions of basic widgets, and createView builds any other view by class name through
 * reflection. Constructors found that way go into the static CONSTRUCTOR_CACHE keyed by the name
 * without prefix, so once found a class is not looked up again, and the cache is shared by every
 * ViewInflater.
 */
package g;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;

import java.lang.reflect.Constructor;

import m.S_2;

public class ViewInflater {
    /**
     * The constructor parameter types every inflated class must declare publicly; getConstructor
     * fails for a class without a public (Context, AttributeSet) constructor, and createView then
     * returns null.
     */
    public static final Class[] CONSTRUCTOR_SIGNATURE = new Class[]{Context.class, AttributeSet.class};
    public static final int[] ON_CLICK_ATTRS = new int[]{16843375};
    public static final String[] CLASS_PREFIXES = new String[]{"android.widget.", "android.view.", "android.webkit."};
    public static final p.i CONSTRUCTOR_CACHE = new p.i(0);
    /**
     * Reused as the argument array of every newInstance call this instance makes instead of
     * allocating a new one each time.
     */
    public final Object[] constructorArgs = new Object[2];

    public ViewInflater() {
    }

    public m.o_2 createTextView(Context context, AttributeSet attributeSet) {
        return new m.o_2(context, attributeSet);
    }

    public AppCompatButton createButton(Context context, AttributeSet attributeSet) {
        return new AppCompatButton(context, attributeSet);
    }

    public m.p_2 createImageView(Context context, AttributeSet attributeSet) {
        return new m.p_2(context, attributeSet, 2130968787);
    }

    public AppCompatRadioButton createRadioButton(Context context, AttributeSet attributeSet) {
        return new AppCompatRadioButton(context, attributeSet);
    }

    public S_2 createCheckBox(Context context, AttributeSet attributeSet) {
        return new S_2(context, attributeSet);
    }

    // Looks up (and caches) the (Context, AttributeSet) constructor of the named view class; null on any failure.
    public final View createView(Context context, String name, String prefix) {
        Object constructor = CONSTRUCTOR_CACHE.get(name);
        try {
            if (constructor == null) {
                // The cache key is the bare name while the class is loaded by prefix plus name:
                // prefix "android.widget." and name "Space" load android.widget.Space but cache it
                // under "Space", so a later "Space" with any prefix reuses that constructor.
                String prefixBuilder = prefix == null ? name : prefix.concat(name);
                // Passing false loads the class without running its static initializer yet, and
                // the context's class loader lets classes from the app itself be found.
                Class<?> viewClass = Class.forName(prefixBuilder, false, context.getClassLoader());

                // asSubclass throws ClassCastException for a class that is not a View, which the
                // catch below turns into null; nothing is cached on failure, so the lookup is
                // retried on the next call.
                constructor = viewClass.asSubclass(View.class)
                        .getConstructor(CONSTRUCTOR_SIGNATURE);
                CONSTRUCTOR_CACHE.put(name, constructor);
            }
            ((Constructor)constructor).setAccessible(true);
            return (View) ((Constructor) constructor).newInstance(constructorArgs);
        } catch (Exception e) {
            return null;
        }
    }
}
