/*
 * Shows a playlist's songs in a vertical list. onCreate loads the playlist from the id in the
 * launching intent, then fills a SongAdapter, and onMediaStoreChanged refills it. Only smart
 * playlists supply songs, so any other playlist leaves the adapter with its initial null data set.
 */
package code.name.monkey.retromusic.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import code.name.monkey.retromusic.R;
import code.name.monkey.retromusic.adapter.song.SongAdapter;
import code.name.monkey.retromusic.loader.PlaylistLoader;
import code.name.monkey.retromusic.model.Playlist;
import code.name.monkey.retromusic.model.Song;
import code.name.monkey.retromusic.model.smartplaylist.AbsSmartPlaylist;
import code.name.monkey.retromusic.ui.activities.base.AbsThemedActivity;
import code.name.monkey.retromusic.view.EmptyRecyclerView;

import java.util.ArrayList;

public class PlaylistActivity extends AbsThemedActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recycler_view)
    EmptyRecyclerView emptyRecyclerView;

    private SongAdapter adapter;
    private Playlist playlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        loadPlaylist();
        // Created with a null data set; refreshSongs supplies the songs afterwards.
        adapter = new SongAdapter(this, null);
        emptyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyRecyclerView.setAdapter(adapter);

        refreshSongs();
    }

    @Override
    public void onMediaStoreChanged() {
        super.onMediaStoreChanged();
        refreshSongs();
    }

    private ArrayList<Song> getSongs() {
        // The cast is only reached from refreshSongs, after its instanceof check.
        return ((AbsSmartPlaylist) playlist).getSongs(this);
    }

    private void refreshSongs() {
        if (playlist instanceof AbsSmartPlaylist) {
            adapter.updateDataSet(getSongs());
        }
    }

    private void loadPlaylist() {
        try {
            // The id comes from extra_playlist_id. A ClassCastException here is swallowed and
            // leaves playlist null, so the check below ends the activity.
            int playlistID = getIntent().getExtras().getInt("extra_playlist_id");
            playlist = PlaylistLoader.getPlaylist(this, playlistID);
        } catch (ClassCastException e) {
        }
        if (playlist == null) {
            // Remove activity
            playlist = new Playlist();
            // playlist is set to an empty Playlist so it is never null afterwards, and onCreate
            // still carries on after finish().
            finish();
        }
    }
}
