/*
 * Supplies a new ListController on every invoke; FURenderBridge wraps the shared INSTANCE in its
 * list$delegate field.
 */
package render.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import list.ListController;

public final class ListFactory extends Lambda implements Function0 {

    public static final ListFactory INSTANCE = new ListFactory();

    public ListFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ListController();
    }
}
