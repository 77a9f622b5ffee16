/*
 * Supplies a new SettingsClickListener on every invoke; FURenderBridge reads it through
 * getBeautyConfig via param$delegate.
 */
package render.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import props.SettingsClickListener;

public final class ParamFactory extends Lambda implements Function0 {

    public static final ParamFactory INSTANCE = new ParamFactory();

    public ParamFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SettingsClickListener();
    }
}
