/*
 * Marker interface for providers, with no members beyond javax.inject.Provider.
 */
package app.lazy;

import javax.inject.Provider;

public interface ScopedProvider extends Provider {
}
