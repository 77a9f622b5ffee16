/*
 * Supplies a new ItemController on every invoke; FURenderBridge wraps the shared INSTANCE in its
 * item$delegate field.
 */
package render.bridge;

import item.ItemController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemFactory extends Lambda implements Function0 {

    public static final ItemFactory INSTANCE = new ItemFactory();

    public ItemFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ItemController();
    }
}
