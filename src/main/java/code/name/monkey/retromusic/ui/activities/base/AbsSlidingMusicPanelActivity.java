/*
 * Base activity that places each subclass's content inside a shared layout with a sliding
 * now-playing panel and a bottom bar. While resumed it registers itself with MusicPlayerRemote,
 * which calls updateNavHeader on every song change. The panel is hidden when there is no current
 * song and shown collapsed when there is one. The panel methods use slidingUpPanelLayout, which
 * only the view binding sets, so subclasses must bind views in onCreate before onResume runs.
 */
package code.name.monkey.retromusic.ui.activities.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import code.name.monkey.retromusic.R;
import code.name.monkey.retromusic.helper.MusicPlayerRemote;
import code.name.monkey.retromusic.model.Song;

import com.bumptech.glide.Glide;
import com.roughike.bottombar.BottomBar;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

public abstract class AbsSlidingMusicPanelActivity extends AbsThemedActivity {
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingUpPanelLayout;
    @BindView(R.id.bottom_bar)
    protected BottomBar mBottomBar;

    protected abstract View createContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sliding_music_panel_layout);
        // createContentView is called from here, during the subclass's super.onCreate, so it must
        // not rely on fields that the subclass sets later in its own onCreate.
        ButterKnife.<ViewGroup>findById(this, R.id.content_container).addView(createContentView());
    }

    @Override
    protected void onResume() {
        super.onResume();
        MusicPlayerRemote.setActivity(this);
        updateNavHeader();
    }

    @Override
    protected void onPause() {
        MusicPlayerRemote.setActivity(null);
        super.onPause();
    }

    protected View inflate(int layoutRes) {
        return getLayoutInflater().inflate(layoutRes, null);
    }

    public void updateNavHeader() {
        Song song = MusicPlayerRemote.getCurrentSong();
        View miniPlayer = findViewById(R.id.mini_player);
        if (song == null) {
            setPanelState(PanelState.HIDDEN);
            return;
        }
        Glide.with(this).load(song.getImageUrl()).into(ButterKnife.<ImageView>findById(miniPlayer, R.id.image));
        ButterKnife.<TextView>findById(miniPlayer, R.id.title).setText(song.title);
        ButterKnife.<TextView>findById(miniPlayer, R.id.text).setText(song.artistName + " \u2022 " + song.albumName);
        // Only a hidden panel is collapsed, so an expanded panel stays expanded when the song
        // changes.
        if (getPanelState() == PanelState.HIDDEN) setPanelState(PanelState.COLLAPSED);
    }

    public void setCurrentTab(int position) {
        mBottomBar.selectTabAtPosition(position);
    }

    public PanelState getPanelState() {
        return slidingUpPanelLayout.getPanelState();
    }

    public void setPanelState(PanelState state) {
        slidingUpPanelLayout.setPanelState(state);
    }

    public void expandPanel() {
        setPanelState(PanelState.EXPANDED);
    }
}
