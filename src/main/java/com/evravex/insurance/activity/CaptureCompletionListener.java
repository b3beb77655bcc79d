/*
 * Rewinds the player to position 0 once playback completes, so a later start plays from the
 * beginning; it does not restart playback itself.
 */
package com.evravex.insurance.activity;

import android.media.MediaPlayer;

/**
 * 设置播放完成后触发
 */
final class CaptureCompletionListener implements MediaPlayer.OnCompletionListener {

    CaptureCompletionListener(CMYCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.seekTo(0);
    }
    
    final CMYCaptureActivity activity;

}
