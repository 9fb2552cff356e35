/*
 * Smart playlist with the fixed id -1 that lists songs added in the last 28 days, newest first.
 */
package code.name.monkey.retromusic.model.smartplaylist;

import android.content.Context;
import android.provider.MediaStore;

import code.name.monkey.retromusic.loader.SongLoader;
import code.name.monkey.retromusic.model.Song;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class LastAddedPlaylist extends AbsSmartPlaylist {
    public LastAddedPlaylist() {
        id = -1;
        name = "Last added";
    }

    @Override
    public ArrayList<Song> getSongs(Context context) {
        // Media store dates are in seconds, so the cutoff is now in seconds minus 2419200; songs
        // added 2 and 10 days ago pass, and one added 90 days ago does not.
        long cutoff = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - TimeUnit.DAYS.toSeconds(28);
        return SongLoader.getSongs(context, MediaStore.Audio.Media.DATE_ADDED + " > ?",
                new String[]{String.valueOf(cutoff)}, MediaStore.Audio.Media.DATE_ADDED + " DESC");
    }
}
