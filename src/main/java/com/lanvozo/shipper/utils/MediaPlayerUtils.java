/*
 * Plays short MP3 notification sounds bundled in the app's assets through one shared MediaPlayer
 * created when the class loads. Each play resets the player, points it at the asset's slice of the
 * package file, prepares synchronously and starts.
 */
package com.lanvozo.shipper.utils;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.lanvozo.shipper.App;

public class MediaPlayerUtils {
    //音乐播放器
    private static MediaPlayer mediaPlayer = null;
    private static boolean isPlay = true;
    static {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }
    
    public static void setIsPlay(){
        isPlay = true;
    }  

    private static void showSound(String name) {
        // isPlay blocks a new sound only while another call is between reset and start. It is set
        // back right after start, not when playback ends, so a new call cuts off the sound that is
        // playing.
        if (!isPlay)return;
        isPlay = false;
        try {
            mediaPlayer.reset();
            AssetFileDescriptor desc = App.Companion.getInstance().getAssets().openFd(name);
            mediaPlayer.setDataSource(desc.getFileDescriptor(), desc.getStartOffset(),
                    desc.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
            setIsPlay();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    //播放货源重新报价
    public static void playSourcePrice() {
        showSound("sourceprice.mp3");
    }

    //播放货源有效下单
    public static void playSourceOrder() {
        showSound("sourceorder.mp3");
    }
}
