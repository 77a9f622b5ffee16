/*
 * Supplies a new StateController on every invoke; FURenderBridge wraps the shared INSTANCE in its
 * state$delegate field.
 */
package render.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import state.StateController;

public final class StateFactory extends Lambda implements Function0 {

    public static final StateFactory INSTANCE = new StateFactory();

    public StateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new StateController();
    }
}
