/*
 * A Kotlin zero-argument function whose invoke builds a new CameraDataPool on each call, with a
 * SessionPreviewListener wrapping this factory as the pool's listener.
 */
package app.camera;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CameraDataPoolFactory extends Lambda<CameraDataPool> implements Function0<CameraDataPool> {
    public final Camera2Session factoryDependency;

    public CameraDataPoolFactory(Camera2Session camera2Session) {
        // The 0 passed to Lambda is the function's arity, matching Function0.
        super(0);
        this.factoryDependency = camera2Session;
    }

    @Override
    public CameraDataPool invoke() {
        return new CameraDataPool(new SessionPreviewListener(this));
    }
}
