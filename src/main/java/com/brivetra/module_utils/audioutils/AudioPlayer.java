/*
 * One shared recorder and one shared player, each holding a single pending callback. startRecord
 * and playRecord first stop whatever is running. That stop fires the earlier callback, so each
 * recording and each playback ends with exactly one callback. When the callback runs, the recorder
 * or player has already been released and its field set to null, so code inside a callback can
 * start the next clip at once.
 */
package com.brivetra.module_utils.audioutils;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.brivetra.module_utils.BaseApp;
import com.brivetra.module_utils.utils.Utils;

import java.io.File;

/**
 * Records voice clips (AAC in an .m4a file in the cache) and plays one clip at a time from a file
 * or an url.
 */
public class AudioPlayer {
    private static final AudioPlayer instance = new AudioPlayer();
    private MediaRecorder mRecorder;
    private MediaPlayer mPlayer;
    private AudioRecordCallback mRecordCallback;
    private AudioPlayCallback mPlayCallback;
    /**
     * Path of the newest recording; it stays valid after stopRecord for use in uploads, and the
     * next startRecord replaces it.
     */
    private String mAudioRecordPath;
    /**
     * Wall-clock start time; for example a start at 1000 and a stop at 3500 report 2500 ms.
     */
    private long mStartTime;

    public static AudioPlayer getInstance() {
        return instance;
    }

    /**
     * Starts recording; stopRecord ends it and calls recordComplete with the length in ms (0 when
     * the recording failed).
     */
    public void startRecord(AudioRecordCallback callback) {
        // Ends any recording still running; that recording's callback fires before the new
        // callback is stored.
        stopRecord();
        mRecordCallback = callback;
        // A new file name in the cache directory for each recording.
        mAudioRecordPath = new File(BaseApp.mContext.getCacheDir(), Utils.getSoundFileName()).getPath();
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mAudioRecordPath);
            mRecorder.prepare();
            mRecorder.start();
            // Set only after start succeeds, so the duration counts only real recording time.
            mStartTime = System.currentTimeMillis();
        } catch (Exception e) {
            mRecorder.release();
            mRecorder = null;
            onRecordComplete(0);
        }
    }

    public void stopRecord() {
        if (mRecorder == null) {
            return;
        }
        long duration = System.currentTimeMillis() - mStartTime;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop right after start leaves no valid file
            duration = 0;
        }
        mRecorder.release();
        mRecorder = null;
        // Runs after release, so a callback that calls startRecord finds mRecorder already null.
        onRecordComplete(duration);
    }

    private void onRecordComplete(long duration) {
        // The callback is cleared before it is called, so it runs at most once, even if it starts
        // another recording.
        AudioRecordCallback callback = mRecordCallback;
        mRecordCallback = null;
        if (callback != null) {
            callback.recordComplete(duration);
        }
    }

    public String getRecordAudioPath() {
        return mAudioRecordPath;
    }

    /**
     * Plays the clip, stopping the one playing before; playComplete comes when it ends, fails or
     * is stopped.
     */
    public void playRecord(String filePath, AudioPlayCallback callback) {
        // Releases the clip already playing, whose callback then fires once.
        stopPlayRecord();
        mPlayCallback = callback;
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(filePath);
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Playback begins only after asynchronous preparation, so loading from an url
                    // does not block the caller.
                    mp.start();
                }
            });
            // An error also ends in onCompletion.
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Natural end and error both lead here and release the player.
                    stopPlayRecord();
                }
            });
            mPlayer.prepareAsync();
        } catch (Exception e) {
            // A bad path or data source ends straight away with playComplete, so the caller never
            // waits for a clip that will not play.
            stopPlayRecord();
        }
    }

    public void stopPlayRecord() {
        if (mPlayer == null) {
            return;
        }
        // The player is released before the callback runs, so isPlayingRecord is false inside it.
        mPlayer.release();
        mPlayer = null;
        AudioPlayCallback callback = mPlayCallback;
        mPlayCallback = null;
        if (callback != null) {
            callback.playComplete();
        }
    }

    public boolean isPlayingRecord() {
        // Also true while an url is still preparing, before any sound has played.
        return mPlayer != null;
    }

    public interface AudioRecordCallback {
        void recordComplete(long duration);
    }

    public interface AudioPlayCallback {
        void playComplete();
    }
}
