package app.graphics;

import android.graphics.PointF;

import java.io.Serializable;

public final class SerializablePoint implements Serializable {

    /**
     * Constructing this reads point, so a null point throws; factor and mode are ignored.
     */
    public SerializablePoint(float factor, PointF point, int mode) {
        // The coordinates are read but not stored.
        float x = point.x;
        float y = point.y;
    }
}
