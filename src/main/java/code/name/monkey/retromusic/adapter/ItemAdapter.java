/*
 * Lists two-line rows in a RecyclerView, each row a string array holding the title at index 0 and
 * the subtitle at index 1. The static albums and artists methods turn songs into such rows.
 * setRows replaces the rows and redraws the whole list, and null rows count as an empty list. A
 * tap calls onItemClick with the row's position at tap time, and subclasses override it to act on
 * taps.
 */
package code.name.monkey.retromusic.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import code.name.monkey.retromusic.R;
import code.name.monkey.retromusic.model.Song;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Activity activity;
    private List<String[]> rows;

    public ItemAdapter(Activity activity, List<String[]> rows) {
        this.activity = activity;
        this.rows = rows;
    }

    /**
     * Keyed by album id, so songs sharing an album become one row at the place of that album's
     * first song but with the names of its last; songs on albums 1, 2, 1 give two rows, album 1
     * then album 2.
     */
    public static List<String[]> albums(List<Song> songs) {
        Map<Long, String[]> albums = new LinkedHashMap<>();
        for (Song song : songs) {
            albums.put(song.albumId, new String[]{song.albumName, song.artistName});
        }
        return new ArrayList<>(albums.values());
    }

    public static List<String[]> artists(List<Song> songs) {
        List<String> names = new ArrayList<>();
        for (Song song : songs) {
            names.add(song.artistName);
        }
        List<String[]> artists = new ArrayList<>();
        for (String name : new LinkedHashSet<>(names)) {
            // Artists X, Y, X give the rows X with "2 songs" and Y with "1 song", in first-seen
            // order.
            int count = Collections.frequency(names, name);
            artists.add(new String[]{name, count + (count == 1 ? " song" : " songs")});
        }
        return artists;
    }

    public void setRows(List<String[]> rows) {
        this.rows = rows;
        notifyDataSetChanged();
    }

    protected void onItemClick(int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_list, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ButterKnife.<TextView>findById(holder.itemView, R.id.title).setText(rows.get(position)[0]);
        ButterKnife.<TextView>findById(holder.itemView, R.id.text).setText(rows.get(position)[1]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows == null ? 0 : rows.size();
    }
}
