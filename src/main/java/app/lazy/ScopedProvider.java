package app.lazy;

import app.inject.Provider;

/**
 * Marker type accepted by LazyProvider.of. It adds no members to Provider.
 */
public interface ScopedProvider extends Provider {
}
