/*
 * Offers one fixed playlist, a new last-added playlist on each call, and finds a playlist by id
 * with a linear scan. The lookup returns null when no playlist has that id, so only id -1 matches.
 */
package code.name.monkey.retromusic.loader;

import android.content.Context;

import code.name.monkey.retromusic.model.Playlist;
import code.name.monkey.retromusic.model.smartplaylist.LastAddedPlaylist;

import java.util.Collections;
import java.util.List;

public class PlaylistLoader {
    public static List<Playlist> getAllPlaylists() {
        return Collections.<Playlist>singletonList(new LastAddedPlaylist());
    }

    public static Playlist getPlaylist(Context context, int id) {
        for (Playlist playlist : getAllPlaylists()) {
            if (playlist.id == id) return playlist;
        }
        return null;
    }
}
