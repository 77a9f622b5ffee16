package app.marker;

import app.picture.Marker;

/** A picture setting. */
public class MarkerImpl implements Marker {
}
