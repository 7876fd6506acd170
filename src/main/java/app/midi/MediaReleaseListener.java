/*
 * Frees a MediaPlayer's resources when its playback completes; every kind value, zero or not,
 * leads to the same release call.
 */
package app.midi;

import android.media.MediaPlayer;

public final class MediaReleaseListener implements MediaPlayer.OnCompletionListener {
   public final int kind;

   public MediaReleaseListener(int kind) {
      this.kind = kind;
   }

   @Override
   public final void onCompletion(MediaPlayer mp) {
      switch (kind) {
         case 0:
            mp.release();
            break;
         default:
            mp.release();
            break;
      }
   }
}
