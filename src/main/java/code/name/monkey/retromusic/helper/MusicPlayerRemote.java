/*
 * Plays a queue of songs in order, keeping the queue, the current index, one MediaPlayer at a time
 * and the resumed activity in static state shared across the process. openQueue copies the given
 * list, optionally shuffles the copy and starts at index 0. Playback then moves one index ahead
 * whenever a track completes or fails to load with an IOException. Each attempt ends by asking the
 * registered activity, if any, to refresh its now-playing views.
 */
package code.name.monkey.retromusic.helper;

import android.media.MediaPlayer;

import code.name.monkey.retromusic.model.Song;
import code.name.monkey.retromusic.ui.activities.base.AbsSlidingMusicPanelActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MusicPlayerRemote {
    private static List<Song> playingQueue = new ArrayList<>();
    private static int position;
    private static MediaPlayer player;
    private static AbsSlidingMusicPanelActivity activity;

    public static List<Song> getPlayingQueue() {
        return playingQueue;
    }

    public static Song getCurrentSong() {
        return playingQueue.isEmpty() ? null : playingQueue.get(position);
    }

    public static void setActivity(AbsSlidingMusicPanelActivity resumed) {
        activity = resumed;
    }

    public static void openQueue(List<Song> queue, boolean shuffle) {
        playingQueue = new ArrayList<>(queue);
        if (shuffle) Collections.shuffle(playingQueue);
        playSongAt(0);
    }

    private static void playSongAt(int newPosition) {
        if (player != null) player.release();
        player = null;
        if (newPosition < playingQueue.size()) {
            position = newPosition;
            player = new MediaPlayer();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playSongAt(position + 1);
                }
            });
            try {
                player.setDataSource(playingQueue.get(position).data);
                player.prepare();
                player.start();
            } catch (IOException e) {
                // A failed load skips ahead by recursion, so several unreadable songs in a row are
                // passed over within one call.
                playSongAt(position + 1);
            }
        }
        if (activity != null) activity.updateNavHeader();
    }
}
