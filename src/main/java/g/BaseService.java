/*
 * Abstract Android Service base whose only addition is a DEFAULT_FLAGS constant set to zero.
 */
package g;

import android.app.Service;

public abstract class BaseService extends Service {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
