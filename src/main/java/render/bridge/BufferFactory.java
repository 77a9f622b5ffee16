/*
 * Supplies a new BufferController on every invoke; FURenderBridge wraps the shared INSTANCE in its
 * buffer$delegate field.
 */
package render.bridge;

import buffer.BufferController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BufferFactory extends Lambda implements Function0 {

    public static final BufferFactory INSTANCE = new BufferFactory();

    public BufferFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BufferController();
    }
}
