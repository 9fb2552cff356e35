/*
 * Turns songs into ItemAdapter rows of title and "artist • album"; a null song list gives no rows,
 * which clears the list.
 */
package code.name.monkey.retromusic.adapter.song;

import android.app.Activity;

import code.name.monkey.retromusic.adapter.ItemAdapter;
import code.name.monkey.retromusic.model.Song;

import java.util.ArrayList;
import java.util.List;

public class SongAdapter extends ItemAdapter {
    public SongAdapter(Activity activity, ArrayList<Song> songs) {
        // The parent starts with null rows, which count as zero items until updateDataSet sets
        // them.
        super(activity, null);
        updateDataSet(songs);
    }

    public void updateDataSet(ArrayList<Song> songs) {
        List<String[]> rows = new ArrayList<>();
        for (Song song : songs == null ? new ArrayList<Song>() : songs) {
            rows.add(new String[]{song.title, song.artistName + " \u2022 " + song.albumName});
        }
        setRows(rows);
    }
}
