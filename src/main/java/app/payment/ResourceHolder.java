/*
 * Holds one AppResources reference in a final field set at construction.
 */
package app.payment;

import recycler.AppResources;

public final class ResourceHolder {
    public final AppResources resources;

    public ResourceHolder(AppResources appResources) {
        this.resources = appResources;
    }
}
