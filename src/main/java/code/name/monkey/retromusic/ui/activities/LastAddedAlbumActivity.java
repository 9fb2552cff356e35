/*
 * Shows one row per album among the songs added in the last 28 days, placed inside the sliding
 * music panel layout.
 */
package code.name.monkey.retromusic.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import code.name.monkey.retromusic.R;
import code.name.monkey.retromusic.adapter.ItemAdapter;
import code.name.monkey.retromusic.model.smartplaylist.LastAddedPlaylist;
import code.name.monkey.retromusic.ui.activities.base.AbsSlidingMusicPanelActivity;

public class LastAddedAlbumActivity extends AbsSlidingMusicPanelActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected View createContentView() {
        return inflate(R.layout.activity_playlist);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate, because the base class inserts the view from
        // createContentView there, and the recycler view exists only after that.
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ItemAdapter(this, ItemAdapter.albums(new LastAddedPlaylist().getSongs(this))));
    }
}
