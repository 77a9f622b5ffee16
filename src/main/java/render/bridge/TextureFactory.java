/*
 * Supplies a new TextureController on every invoke; FURenderBridge wraps the shared INSTANCE in
 * its texture$delegate field.
 */
package render.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import texture.TextureController;

public final class TextureFactory extends Lambda implements Function0 {

    public static final TextureFactory INSTANCE = new TextureFactory();

    public TextureFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new TextureController();
    }
}
