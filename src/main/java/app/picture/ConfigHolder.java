/*
 * A Holder that keeps a MarkerImpl under its Marker-typed config field.
 */
package app.picture;

import app.holder.Holder;
import app.marker.MarkerImpl;

public final class ConfigHolder implements Holder {
    public final Marker config;

    public ConfigHolder(MarkerImpl imageConfig) {
        // This assignment compiles only because MarkerImpl is a Marker.
        this.config = imageConfig;
    }
}
