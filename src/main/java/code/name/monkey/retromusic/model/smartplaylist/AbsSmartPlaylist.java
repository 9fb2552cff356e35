/*
 * Playlist whose songs are not stored but computed by each subclass from a query whenever getSongs
 * is called.
 */
package code.name.monkey.retromusic.model.smartplaylist;

import android.content.Context;

import code.name.monkey.retromusic.model.Playlist;
import code.name.monkey.retromusic.model.Song;

import java.util.ArrayList;

public abstract class AbsSmartPlaylist extends Playlist {
    public abstract ArrayList<Song> getSongs(Context context);
}
