/*
 * Supplies a new ConfigController on every invoke; FURenderBridge wraps the shared INSTANCE in its
 * config$delegate field.
 */
package render.bridge;

import config.ConfigController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigFactory extends Lambda implements Function0 {

    public static final ConfigFactory INSTANCE = new ConfigFactory();

    public ConfigFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConfigController();
    }
}
