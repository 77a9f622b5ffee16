/*
 * Supplies a new BundleController on every invoke; FURenderBridge wraps the shared INSTANCE in its
 * bundle$delegate field.
 */
package render.bridge;

import bundle.BundleController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BundleFactory extends Lambda implements Function0 {

    public static final BundleFactory INSTANCE = new BundleFactory();

    public BundleFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BundleController();
    }
}
