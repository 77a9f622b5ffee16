/*
 * Supplies a new MatrixController on every invoke; FURenderBridge wraps the shared INSTANCE in its
 * matrix$delegate field.
 */
package render.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import matrix.MatrixController;

public final class MatrixFactory extends Lambda implements Function0 {

    public static final MatrixFactory INSTANCE = new MatrixFactory();

    public MatrixFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MatrixController();
    }
}
