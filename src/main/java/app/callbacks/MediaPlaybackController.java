/*
 * Declares prepare, stop and release hooks, load and start decisions that take time and speed, a
 * selection-change hook over renderers and track choices, and access to a buffer pool.
 */
package app.callbacks;

import buffer.BufferPool;

import selection.TrackChoice;

public interface MediaPlaybackController {

    void onPrepare();

    boolean retainsBuffer();

    long getBufferDurationUs();

    void onStop();

    boolean shouldLoad(long timeUs, float speed);

    boolean shouldStart(long durationUs, float speed, boolean rebuffering, long offsetUs);

    void onRelease();

    void onSelectionChanged(MediaRenderer[] renderers, TrackChoice[] selections);

    BufferPool getBufferPool();
}
