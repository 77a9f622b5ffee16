/*
 * Supplies a new JsonParser on every invoke; FURenderBridge wraps the shared INSTANCE in its
 * context$delegate field.
 */
package render.bridge;

import json.JsonParser;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextFactory extends Lambda implements Function0 {

    public static final ContextFactory INSTANCE = new ContextFactory();

    public ContextFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new JsonParser();
    }
}
