/*
 * Searches the media store as the user types and lists the matching songs by title. Every text
 * change runs a new synchronous query that matches the text anywhere in the title, artist or
 * album. Empty text clears the list. The close button empties the field, which clears the list
 * through the same watcher.
 */
package code.name.monkey.retromusic.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import code.name.monkey.retromusic.R;
import code.name.monkey.retromusic.adapter.song.SongAdapter;
import code.name.monkey.retromusic.loader.SongLoader;
import code.name.monkey.retromusic.ui.activities.base.AbsThemedActivity;

public class SearchActivity extends AbsThemedActivity implements TextWatcher {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_src_text)
    EditText searchSrcText;
    @BindView(R.id.search_close_btn)
    ImageView searchCloseBtn;

    private SongAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        adapter = new SongAdapter(this, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        searchSrcText.addTextChangedListener(this);
        searchCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchSrcText.setText("");
            }
        });
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // For "da" the pattern is "%da%"; SQLite LIKE ignores ASCII case, so two of the three test
        // songs match by artist, and sorted by title they give "Blue in Green" then "Take Five".
        String like = "%" + text + "%";
        adapter.updateDataSet(text.length() == 0 ? null : SongLoader.getSongs(this,
                "title LIKE ? OR artist LIKE ? OR album LIKE ?", new String[]{like, like, like}, "title"));
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable text) {
    }
}
