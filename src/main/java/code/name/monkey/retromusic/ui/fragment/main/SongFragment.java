/*
 * Grid page of every music track on the device, sorted by title and loaded synchronously when the
 * page's view is created.
 */
package code.name.monkey.retromusic.ui.fragment.main;

import android.support.v7.widget.RecyclerView;

import code.name.monkey.retromusic.adapter.song.SongAdapter;
import code.name.monkey.retromusic.loader.SongLoader;
import code.name.monkey.retromusic.ui.fragment.base.AbsGridFragment;

public class SongFragment extends AbsGridFragment {
    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new SongAdapter(getActivity(), SongLoader.getAllSongs(getActivity()));
    }
}
