/*
 * Interface for building an array of MediaRenderer objects, given an event Handler and one output
 * each for video, audio, text and metadata.
 */
package app.callbacks;

import android.os.Handler;

public interface RendererFactory {
    MediaRenderer[] createRenderers(Handler eventHandler, RendererOutputs.Output videoRendererOutput, RendererOutputs.Output audioRendererOutput, RendererOutputs.Output textRendererOutput, RendererOutputs.Output metadataRendererOutput);
}
