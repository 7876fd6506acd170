/*
 * Completion listener that releases its MediaPlayer as soon as playback ends, so each player is
 * used for one play only.
 */
package app.ui;

import android.media.MediaPlayer;

public final class ReleaseOnCompletionListener implements MediaPlayer.OnCompletionListener {
    public ReleaseOnCompletionListener() {
        super();
    }

    @Override
    public final void onCompletion(final MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
