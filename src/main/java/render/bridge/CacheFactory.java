/*
 * Supplies a new CacheController on every invoke; FURenderBridge wraps the shared INSTANCE in its
 * cache$delegate field.
 */
package render.bridge;

import cache.CacheController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheFactory extends Lambda implements Function0 {

    public static final CacheFactory INSTANCE = new CacheFactory();

    public CacheFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CacheController();
    }
}
