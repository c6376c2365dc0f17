/*
 * Keeps at most one MediaPlayer for short raw sounds. Each start releases the sound already
 * playing. A one-shot sound releases itself when it finishes. A looped sound never reaches
 * completion, so it plays until StopPlay is called.
 */
package com.brivetra.module_utils.audioutils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays a raw sound resource: looped (ringing) or once (new message). One sound at a time.
 */
public class MediaUtils {
    private static final MediaUtils instance = new MediaUtils();
    private MediaPlayer mediaPlayer;

    public static MediaUtils getInstance() {
        return instance;
    }

    /**
     * Looped, so it keeps playing until StopPlay; completion never fires while looping.
     */
    public void StartPlay(Context context, int rawId) {
        play(context, rawId, true);
    }

    public void StartOnePlay(Context context, int rawId) {
        play(context, rawId, false);
    }

    private void play(Context context, int rawId, boolean looping) {
        // Stops the earlier sound before the new one is created, so two sounds never overlap.
        StopPlay();
        // null when the sound cannot be opened
        mediaPlayer = MediaPlayer.create(context, rawId);
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setLooping(looping);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Frees a one-shot sound when it ends, so no player is left held after it
                // finishes.
                StopPlay();
            }
        });
        mediaPlayer.start();
    }

    public void StopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
