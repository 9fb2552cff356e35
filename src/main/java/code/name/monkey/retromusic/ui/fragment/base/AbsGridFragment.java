/*
 * Base fragment that shows its subclass's adapter in a grid built in code, two columns by default.
 */
package code.name.monkey.retromusic.ui.fragment.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import code.name.monkey.retromusic.util.OrientationUtil;

public abstract class AbsGridFragment extends Fragment {
    private int gridSize = 2;
    private GridLayoutManager layoutManager;

    protected abstract RecyclerView.Adapter createAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        layoutManager = new GridLayoutManager(getActivity(), gridSize);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(createAdapter());
        return recyclerView;
    }

    public int getGridSize() {
        return gridSize;
    }

    /**
     * Works only after onCreateView has created the layout manager; the stored size is also reused
     * whenever the view is recreated.
     */
    public void setGridSize(int gridSize) {
        this.gridSize = gridSize;
        layoutManager.setSpanCount(gridSize);
    }

    public int getMaxGridSize() {
        // Caps the columns at 6 in landscape and at 4 otherwise.
        return OrientationUtil.isLandscape(getResources()) ? 6 : 4;
    }
}
