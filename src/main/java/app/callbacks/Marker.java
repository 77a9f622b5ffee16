/*
 * Empty type with no members, usable only as a tag on the classes that implement it.
 */
package app.callbacks;

public interface Marker {
}
