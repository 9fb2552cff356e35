/*
 * Grid page of playlists, each shown by name with an empty subtitle, that opens the playlist's
 * screen when tapped.
 */
package code.name.monkey.retromusic.ui.fragment.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import code.name.monkey.retromusic.adapter.ItemAdapter;
import code.name.monkey.retromusic.loader.PlaylistLoader;
import code.name.monkey.retromusic.model.Playlist;
import code.name.monkey.retromusic.ui.activities.PlaylistActivity;
import code.name.monkey.retromusic.ui.fragment.base.AbsGridFragment;

import java.util.ArrayList;
import java.util.List;

public class PlaylistFragment extends AbsGridFragment {
    @Override
    protected RecyclerView.Adapter createAdapter() {
        final List<Playlist> playlists = PlaylistLoader.getAllPlaylists();
        List<String[]> rows = new ArrayList<>();
        for (Playlist playlist : playlists) {
            rows.add(new String[]{playlist.name, ""});
        }
        return new ItemAdapter(getActivity(), rows) {
            @Override
            protected void onItemClick(int position) {
                // The rows were built from the same playlists list in the same order, so the
                // tapped position indexes it directly, and the screen receives the id as
                // "extra_playlist_id".
                startActivity(new Intent(activity, PlaylistActivity.class)
                        .putExtra("extra_playlist_id", playlists.get(position).id));
            }
        };
    }
}
