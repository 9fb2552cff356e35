/*
 * Hosts the main screen: a navigation drawer wrapping a content layout with a toolbar, an app bar
 * and a four-page fragment pager holding Song, Album, Artist and Playlist at positions 0 to 3.
 * With paging turned off, pages change through setCurrentItem calls from the bottom-bar tab
 * listener and the drawer listener, and the drawer also moves the bottom bar so both show the same
 * page. The options menu reads the current page through getCurrentFragment and offers and handles
 * grid-size choices only for grid fragments.
 */
package code.name.monkey.retromusic.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import code.name.monkey.retromusic.App;
import code.name.monkey.retromusic.R;
import code.name.monkey.retromusic.helper.MusicPlayerRemote;
import code.name.monkey.retromusic.adapter.pager.MainFragmentAdapter;
import code.name.monkey.retromusic.loader.SongLoader;
import code.name.monkey.retromusic.util.EqualizerUtil;
import code.name.monkey.retromusic.util.OrientationUtil;
import code.name.monkey.retromusic.model.Song;
import code.name.monkey.retromusic.ui.activities.base.AbsSlidingMusicPanelActivity;
import code.name.monkey.retromusic.ui.fragment.main.AlbumFragment;
import code.name.monkey.retromusic.ui.fragment.main.ArtistFragment;
import code.name.monkey.retromusic.ui.fragment.main.PlaylistFragment;
import code.name.monkey.retromusic.ui.fragment.main.SongFragment;
import code.name.monkey.retromusic.ui.fragment.base.AbsGridFragment;
import code.name.monkey.retromusic.view.ScrollDisableViewPager;

import com.bumptech.glide.Glide;
import com.roughike.bottombar.OnTabSelectListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class MainActivity extends AbsSlidingMusicPanelActivity
        implements NavigationView.OnNavigationItemSelectedListener, ViewPager.OnPageChangeListener,
        OnTabSelectListener {


    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.pager)
    ScrollDisableViewPager pager;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    /**
     * Drawer header for the current song. It is null while no header is attached, and
     * updateNavHeader uses that to decide whether to inflate one.
     */
    private View navHeader;

    /**
     * Holds the four pages in the order they are added in setupViewPager, and that order fixes the
     * indexes used by the drawer and tab handlers.
     */
    private MainFragmentAdapter pagerAdapter;

    @Override
    protected View createContentView() {
        // Inflated with a null parent, so the drawer layout becomes the root view and the main
        // content goes inside its drawer_content_container.
        View contentView = getLayoutInflater().inflate(R.layout.activity_main_drawer_layout, null);
        ViewGroup drawerContent = ButterKnife.findById(contentView, R.id.drawer_content_container);
        drawerContent.addView(inflate(R.layout.activity_main));
        return contentView;
    }

    /**
     * Total distance the app bar can scroll, read from the bound AppBarLayout, so it is only
     * meaningful after binding.
     */
    public int getAppBarScrollRange() {
        return appBarLayout.getTotalScrollRange();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills drawerLayout, pager, navigationView, toolbar and appBarLayout, which
        // setupToolbar and setupViewPager use, so it must come before them.
        ButterKnife.bind(this);
        setupToolbar();
        setupViewPager();
        setCurrentTab(0);
    }

    /**
     * Checks the submenu item that matches the fragment's grid size, then hides the items above
     * its maximum. A size outside 1 to 8 checks nothing, and sizes 1 and 2 are never hidden.
     * Example: size 3 with maximum 4 checks action_grid_size_3 and hides 5 through 8.
     */
    private void updateGridSizeMenu(AbsGridFragment current, SubMenu sub) {
        switch (current.getGridSize()) {
            case 8:
                sub.findItem(R.id.action_grid_size_8).setChecked(true);
                break;
            case 7:
                sub.findItem(R.id.action_grid_size_7).setChecked(true);
                break;
            case 6:
                sub.findItem(R.id.action_grid_size_6).setChecked(true);
                break;
            case 5:
                sub.findItem(R.id.action_grid_size_5).setChecked(true);
                break;
            case 4:
                sub.findItem(R.id.action_grid_size_4).setChecked(true);
                break;
            case 3:
                sub.findItem(R.id.action_grid_size_3).setChecked(true);
                break;
            case 2:
                sub.findItem(R.id.action_grid_size_2).setChecked(true);
                break;
            case 1:
                sub.findItem(R.id.action_grid_size_1).setChecked(true);
                break;
        }
        int maxGridSize = current.getMaxGridSize();
        if (maxGridSize < 8) sub.findItem(R.id.action_grid_size_8).setVisible(false);
        if (maxGridSize < 7) sub.findItem(R.id.action_grid_size_7).setVisible(false);
        if (maxGridSize < 6) sub.findItem(R.id.action_grid_size_6).setVisible(false);
        if (maxGridSize < 5) sub.findItem(R.id.action_grid_size_5).setVisible(false);
        if (maxGridSize < 4) sub.findItem(R.id.action_grid_size_4).setVisible(false);
        if (maxGridSize < 3) sub.findItem(R.id.action_grid_size_3).setVisible(false);
    }

    /**
     * Maps a grid-size item to its size, 1 to 8. Any other item leaves gridSize at 0 and returns
     * false, so onOptionsItemSelected tries its other actions. Example: action_grid_size_5 gives
     * 5, checks the item, calls setGridSize(5) and returns true.
     */
    private boolean handleGridSizeSelection(AbsGridFragment fragment, MenuItem item) {
        int gridSize = 0;
        switch (item.getItemId()) {
            case R.id.action_grid_size_1:
                gridSize = 1;
                break;

            case R.id.action_grid_size_2:
                gridSize = 2;
                break;
            case R.id.action_grid_size_3:
                gridSize = 3;
                break;
            case R.id.action_grid_size_4:
                gridSize = 4;
                break;
            case R.id.action_grid_size_5:
                gridSize = 5;
                break;
            case R.id.action_grid_size_6:
                gridSize = 6;
                break;
            case R.id.action_grid_size_7:
                gridSize = 7;
                break;
            case R.id.action_grid_size_8:
                gridSize = 8;
                break;
            default:
                break;
        }

        if (gridSize > 0) {
            item.setChecked(true);
            fragment.setGridSize(gridSize);
            return true;
        }
        return false;
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Empty title so the toolbar shows no text; a null action bar is skipped.
            actionBar.setTitle("");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's navigation button opens the drawer from the start edge.
                drawerLayout.openDrawer(Gravity.START);
            }
        });
        navigationView.setNavigationItemSelectedListener(this);
    }

    private void setupViewPager() {
        // Pages sit at fixed indexes: Song 0, Album 1, Artist 2, Playlist 3.
        // onNavigationItemSelected and onTabSelected hard-code these indexes, so any reordering
        // here must be matched there.
        pagerAdapter = new MainFragmentAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment("Song", new SongFragment());
        pagerAdapter.addFragment("Album", new AlbumFragment());
        pagerAdapter.addFragment("Artist", new ArtistFragment());
        pagerAdapter.addFragment("Playlist", new PlaylistFragment());

        // Paging is turned off, so pages change through setCurrentItem calls from the drawer and
        // bottom-bar handlers.
        pager.setPagingEnabled(false);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(this);

        // Bottom-bar tab selections arrive in onTabSelected.
        mBottomBar.setOnTabSelectListener(this);
    }

    private Fragment getCurrentFragment() {
        // Looks up the page fragment by the pager's current index. The options menu uses it to
        // decide on grid-size handling.
        return pagerAdapter.getFragment(pager.getCurrentItem());
    }


    /**
     * No work per page change. These callbacks exist because the activity registers itself as the
     * pager's page-change listener.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        // Page entries move both the pager and the bottom bar to the same index so the two agree.
        // The other entries start activities and leave the page as it is.
        switch (item.getItemId()) {
            case R.id.nav_songs:
                pager.setCurrentItem(0);
                mBottomBar.selectTabAtPosition(0);
                break;
            case R.id.nav_album:
                pager.setCurrentItem(1);
                mBottomBar.selectTabAtPosition(1);
                break;
            case R.id.nav_artist:
                pager.setCurrentItem(2);
                mBottomBar.selectTabAtPosition(2);
                break;
            case R.id.nav_playlist:
                pager.setCurrentItem(3);
                mBottomBar.selectTabAtPosition(3);
                break;
            case R.id.nav_last_added:
                // CommonActivity gets a name extra that selects the screen and a title extra for
                // its title. About uses the same pair with its own values.
                startActivity(new Intent(this, CommonActivity.class)
                        .putExtra("name", "last_added")
                        .putExtra("title", "Last added")
                );
                break;
            case R.id.nav_rate_app:
                // Tries the store app's market URI first. If starting it throws, for example when
                // no app can handle it, the same details page opens as a web URL.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + App.packageName)));
                } catch (Exception ex) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + App.packageName));
                    startActivity(intent);
                }
                break;
            case R.id.nav_about:
                startActivity(new Intent(this, CommonActivity.class)
                        .putExtra("name", "about")
                        .putExtra("title", "About")
                );
                break;

        }
        // The drawer closes 200 ms later rather than at once, through a Handler on the calling UI
        // thread, after the switch above has already run.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                drawerLayout.closeDrawers();
            }
        }, 200);
        // Returns true for every item, including unmatched ones, which marks the item as handled
        // and selected in the navigation view.
        return true;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onTabSelected(int tabId) {
        // An expanded player panel is collapsed first so the chosen page is not hidden behind it.
        if (getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
        // Tab ids map to the same page indexes as setupViewPager. An unknown id changes nothing
        // beyond the panel.
        switch (tabId) {
            case R.id.tab_song:
                pager.setCurrentItem(0);
                break;
            case R.id.tab_album:
                pager.setCurrentItem(1);
                break;
            case R.id.tab_artist:
                pager.setCurrentItem(2);
                break;
            case R.id.tab_playlist:
                pager.setCurrentItem(3);
                break;
        }
    }

    /**
     * While the queue is non-empty, the header shows the current song. The header view is inflated
     * and its click listener attached only once, then cached in navHeader. On an empty queue
     * the header is removed and the cache reset, so the next non-empty update inflates it again.
     */
    @Override
    public void updateNavHeader() {
        super.updateNavHeader();
        if (!MusicPlayerRemote.getPlayingQueue().isEmpty()){
            Song song = MusicPlayerRemote.getCurrentSong();
            if (navHeader == null) {
                navHeader = navigationView.inflateHeaderView(R.layout.item_list);
                navHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawerLayout.closeDrawers();
                        if (getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                            expandPanel();
                        }
                    }
                });
            }
            ImageView navheaderImage = ButterKnife.findById(navHeader, R.id.image);
            // The Glide request is tied to this activity and loads the song's image URL into the
            // header image.
            Glide.with(this)
                    .load(song.getImageUrl())
                    .into(navheaderImage);

            TextView title = ButterKnife.findById(navHeader, R.id.title);
            title.setText(song.title);
            TextView text = ButterKnife.findById(navHeader, R.id.text);
            // The subtitle joins artist and album with a bullet: artist "A" and album "B" give "A
            // • B".
            text.setText(song.artistName +" \u2022 "+ song.albumName);
        } else {
            if (navHeader != null) {
                navigationView.removeHeaderView(navHeader);
                navHeader = null;
            }
        }

    }

    /**
     * The grid-size entry stays only when the current page is an AbsGridFragment and
     * fragment.isAdded() holds. Otherwise it is removed. In landscape it takes the landscape title.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        Fragment fragment = getCurrentFragment();
        if (fragment instanceof AbsGridFragment && fragment.isAdded()) {
            AbsGridFragment gridFragment = (AbsGridFragment) fragment;
            MenuItem gridSizeItem = menu.findItem(R.id.action_grid_size);
            if (OrientationUtil.isLandscape(getResources())) {
                gridSizeItem.setTitle(R.string.action_grid_size_land);
            }
            updateGridSizeMenu(gridFragment, gridSizeItem.getSubMenu());
        } else {
            menu.removeItem(R.id.action_grid_size);
        }

        // The superclass gets the menu after the grid-size entry has been set up or removed.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        Fragment currentFragment = getCurrentFragment();
        // Grid-size items are tried first, and only for grid fragments. handleGridSizeSelection
        // returns false for other items, so the switch below runs.
        if (currentFragment instanceof AbsGridFragment && handleGridSizeSelection((AbsGridFragment) currentFragment, item)) {
            handled = true;
        } else {
            switch (item.getItemId()) {
                case R.id.action_search:
                    // Search opens with a shared-element transition that pairs the app bar with
                    // the trans_toolbar transition name.
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, new Pair<View, String>(appBarLayout, getString(R.string.trans_toolbar)));
                    startActivity(new Intent(this, SearchActivity.class), options.toBundle());
                    handled = true;
                    break;
                case R.id.action_shuffle_all:
                    // Loads every song through SongLoader and opens them as the play queue,
                    // passing true as the second argument.
                    MusicPlayerRemote.openQueue(SongLoader.getAllSongs(this), true);
                    handled = true;
                    break;
                case R.id.action_equalizer:
                    EqualizerUtil.openEqualizer(this);
                    handled = true;
                    break;
            }
        }
        // Anything not handled here goes to the superclass, and its result is returned.
        if (!handled) {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

}
