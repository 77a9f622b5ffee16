/*
 * An immutable value object for one camera preview frame: the raw byte buffer, camera facing,
 * sensor orientation and frame size, with value-style toString, equals and hashCode.
 */
package app.camera;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Objects;

import app.hardware.CameraFacing;

public final class CameraPreviewData {
    public final byte[] buffer;
    @NonNull
    public final CameraFacing cameraFacing;
    public final int cameraOrientation;
    public final int width;
    public final int height;

    public CameraPreviewData(byte[] buffer, @NonNull CameraFacing cameraFacing, int cameraOrientation, int width, int height) {
        this.buffer = buffer;
        this.cameraFacing = cameraFacing;
        this.cameraOrientation = cameraOrientation;
        this.width = width;
        this.height = height;
    }

    @NonNull
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FUCameraPreviewData(buffer=");
        // Arrays.toString writes every byte, so a buffer of n bytes adds n numbers to the string.
        sb.append(Arrays.toString(this.buffer));
        sb.append(", cameraFacing=").append(this.cameraFacing);
        sb.append(", cameraOrientation=").append(this.cameraOrientation);
        sb.append(", width=").append(this.width);
        sb.append(", height=").append(this.height).append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof CameraPreviewData) {
            CameraPreviewData data = (CameraPreviewData) object;
            // Objects.equals on arrays compares references, so two frames with equal bytes in
            // different arrays are unequal.
            return Objects.equals(this.buffer, data.buffer)
                    && Objects.equals(this.cameraFacing, data.cameraFacing)
                    && this.cameraOrientation == data.cameraOrientation
                    && this.width == data.width
                    && this.height == data.height;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode hashes the contents. Equal objects share one array here, so their hashes
        // still agree.
        int result = buffer != null ? Arrays.hashCode(buffer) : 0;
        // Each field folds in as result * 31 + fieldHash. A null facing contributes 0.
        result = result * 31 + (this.cameraFacing != null ? this.cameraFacing.hashCode() : 0);
        result = result * 31 + this.cameraOrientation;
        result = result * 31 + this.width;
        result = result * 31 + this.height;
        return result;
    }
}
