/*
 * An empty marker interface that ConfigHolder uses as the type of its config.
 */
package app.picture;

public interface Marker {
}
