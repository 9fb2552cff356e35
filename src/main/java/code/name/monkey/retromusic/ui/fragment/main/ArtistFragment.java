/*
 * Grid page of artists with their song counts over all music on the device, loaded synchronously
 * when the page's view is created.
 */
package code.name.monkey.retromusic.ui.fragment.main;

import android.support.v7.widget.RecyclerView;

import code.name.monkey.retromusic.adapter.ItemAdapter;
import code.name.monkey.retromusic.loader.SongLoader;
import code.name.monkey.retromusic.ui.fragment.base.AbsGridFragment;

public class ArtistFragment extends AbsGridFragment {
    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new ItemAdapter(getActivity(), ItemAdapter.artists(SongLoader.getAllSongs(getActivity())));
    }
}
