/*
 * Supplies a new ProcessorController on every invoke; FURenderBridge wraps the shared INSTANCE in
 * its processor$delegate field.
 */
package render.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import processor.ProcessorController;

public final class ProcessorFactory extends Lambda implements Function0 {

    public static final ProcessorFactory INSTANCE = new ProcessorFactory();

    public ProcessorFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ProcessorController();
    }
}
