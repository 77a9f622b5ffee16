/*
 * Rather than building a new object, returns the RenderModule from its INSTANCE_HOLDER;
 * FURenderBridge wraps this factory in module$delegate.
 */
package render.bridge;

import app.thread.RenderModule;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModuleFactory extends Lambda implements Function0 {

    public static final ModuleFactory INSTANCE = new ModuleFactory();

    public ModuleFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return RenderModule.INSTANCE_HOLDER.getInstance();
    }
}
