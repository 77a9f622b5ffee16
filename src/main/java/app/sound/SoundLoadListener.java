/*
 * Counts SoundPool load completions in the given progress object, ignoring which sample and status
 * each event reports, and calls the handler once the count reaches the catalog's audio count.
 */
package app.sound;

import android.media.SoundPool;

import model.AudioCatalog;

import loading.LoadCompletionHandler;

import util.LoadProgress;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

    public final LoadProgress progress;
    public final AudioCatalog catalog;
    public final LoadCompletionHandler callback;

    @Override
    public final void onLoadComplete(final SoundPool ignored, final int ignored2, final int ignored3) {
        // Notify once every audio of the catalog has finished loading
        if (++this.progress.loadedCount >= catalog.audios.size()) {
            // Because the test is >=, each completion after the threshold calls this again; with
            // an empty catalog, the first completion does.
            callback.onLoadFinished();
        }
    }

    public SoundLoadListener(LoadProgress progress, AudioCatalog catalog, LoadCompletionHandler callback) {
        this.progress = progress;
        this.catalog = catalog;
        this.callback = callback;
    }
}
