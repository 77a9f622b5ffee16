/*
 * Supplies a new SettingsController on every invoke; FURenderBridge wraps the shared INSTANCE in
 * its settings$delegate field.
 */
package render.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import settings.SettingsController;

public final class SettingsFactory extends Lambda implements Function0 {

    public static final SettingsFactory INSTANCE = new SettingsFactory();

    public SettingsFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SettingsController();
    }
}
