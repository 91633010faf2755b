/*
 * Plays short bundled voice clips through a lazily created singleton that owns at most one
 * MediaPlayer. Each play request goes to startPlayer, which starts a new thread and skips the
 * request while a clip is still sounding. The player is stopped and released when a clip finishes
 * or when creating or starting it fails.
 */
package com.valrera.android.xsbusi.utils;

import android.media.MediaPlayer;

import com.jjll.android.bzds.R;
import com.valrera.android.sdk.mediation.AdVideoHelper;

public class MediaPlayerUtil {

    private MediaPlayer mediaPlayer;
    private static MediaPlayerUtil mediaPlayerUtil;

    /**
     * Creates the shared instance on the first call; later calls return that same object.
     */
    public static MediaPlayerUtil getInstance() {
        if (mediaPlayerUtil == null) {
            mediaPlayerUtil = new MediaPlayerUtil();
        }
        return mediaPlayerUtil;
    }

    public void playWithdraw300Before() {
        startPlayer(R.raw.xx_before_300);
    }

    public void playWithdraw300After() {
        startPlayer(R.raw.xx_after_300);
    }

    /**
     * Codes 0, 1 and 2 each pick one clip; any other value plays nothing.
     */
    public void playVoice(int voiceType) {
        if (voiceType == 0) {
            startPlayer(R.raw.xx_first_qiangtan);
        } else if (voiceType == 1) {
            startPlayer(R.raw.xx_first_withdraw_tip);
        } else if (voiceType == 2) {
            startPlayer(R.raw.xx_to_withdraw);
        }
    }


    public void startPlayer(int id) {
        // MediaPlayer.create needs the held activity as its context, so nothing plays if the
        // reference is unset or returns null.
        if (AdVideoHelper.mainActivity == null || AdVideoHelper.mainActivity.get() == null) {
            return;
        }
        new Thread(() -> {
            // Locking on this keeps two playback threads from checking and replacing mediaPlayer
            // at the same time.
            synchronized (this) {
                try {
                    // a clip that is still playing is not interrupted
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        return;
                    }
                    mediaPlayer = MediaPlayer.create(AdVideoHelper.mainActivity.get(), id);
                    // Releasing on completion sets the field to null, so the next request builds a
                    // fresh player.
                    mediaPlayer.setOnCompletionListener(mp -> stopPlayer());
                    mediaPlayer.start();
                } catch (Exception e) {
                    // MediaPlayer.create returns null on failure, so the next call throws and
                    // lands here. stopPlayer skips a null field.
                    stopPlayer();
                }
            }
        }).start();
    }

    public void stopPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public boolean getPlayerPlaying() {
        boolean playing = false;
        try {
            // isPlaying can throw on a player in a bad state; any exception leaves the result
            // false.
            playing = mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (Exception e) {
        }
        return playing;
    }
}
