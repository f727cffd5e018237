/*
 * Plays queued voice messages one after another on a single worker thread. playSound adds a
 * message and starts the worker if none runs. The worker starts the next sound whenever nothing is
 * playing, and the player's completion or error callback clears currentPlayingData so the next one
 * can start. Event 41 carries the speaker's user id when a sound starts and null when it ends.
 */
package com.caltarel.remind.http;

import android.media.MediaPlayer;

import app.audio.AudioUtils;

import app.common.RemindUtils;

import app.event.EventBusHelper;

import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.event.SoundMessage;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * 语音播放管理类
 */
public class SoundPlayerManager {
    private static SoundPlayerManager instance;
    private LinkedList<SoundMessage> queue;
    /**
     * Read and written only under the queue lock, so playSound never starts a second worker while
     * one is running.
     */
    private boolean isRunning;
    /**
     * Volatile because the player callbacks clear it from another thread while the worker loop
     * reads it.
     */
    private volatile SoundMessage currentPlayingData; // 当前播放的消息

    private SoundPlayerManager() {
        queue = new LinkedList<>();
        isRunning = false;
        currentPlayingData = null;
    }

    public static synchronized SoundPlayerManager getInstance() {
        if (instance == null) {
            instance = new SoundPlayerManager();
        }
        return instance;
    }

    private void processQueue() {
        // The loop keeps cycling while a sound plays. It exits only once nothing is playing and
        // the queue is empty, clearing isRunning in the same locked step so that a later playSound
        // starts a fresh worker.
        while (true) {
            synchronized (queue) {
                if (currentPlayingData == null) {
                    if (!queue.isEmpty()) {
                        currentPlayingData = queue.poll();
                        new EventBusHelper().dispatch(new EventData(41, currentPlayingData.getUserId()));

                        AudioUtils.play(currentPlayingData.getSound(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                currentPlayingData = null;
                                new EventBusHelper().dispatch(new EventData(41, null));
                            }
                        }, new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                currentPlayingData = null;
                                new EventBusHelper().dispatch(new EventData(41, null));

                                return false;
                            }
                        });
                    } else {
                        isRunning = false;
                        break;
                    }
                }
            }
        }
    }

    private void deleteSound() {
        for (Iterator<SoundMessage> it = RemindUtils.soundMessages.iterator(); it.hasNext(); ) {
            SoundMessage message = it.next();
            // Requires a current sound: with none, currentPlayingData is null and this throws
            // NullPointerException. Only the first stored message with the same sound id is
            // removed.
            if (message.getSoundId().equals(currentPlayingData.getSoundId())) {
                it.remove();
                break;
            }
        }

        new EventBusHelper().dispatch(new EventData(41, null));

        currentPlayingData = null;
    }

    public void playSound(SoundMessage data) {
        synchronized (queue) {
            queue.offer(data);
            if (!isRunning) {
                isRunning = true;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        processQueue();
                    }
                }).start();
            }
        }
    }

    public SoundMessage getCurrentPlayingData() {
        return currentPlayingData;
    }

}
