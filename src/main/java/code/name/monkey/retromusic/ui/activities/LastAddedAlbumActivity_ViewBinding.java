/*
 * Binds the last-added screen's recycler view on top of the sliding-panel bindings. The
 * constructor looks it up after the superclass binds its own views, and unbind() clears it after
 * the superclass unbinds.
 */
package code.name.monkey.retromusic.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import code.name.monkey.retromusic.R;
import code.name.monkey.retromusic.ui.activities.base.AbsSlidingMusicPanelActivity_ViewBinding;

public class LastAddedAlbumActivity_ViewBinding<T extends LastAddedAlbumActivity> extends AbsSlidingMusicPanelActivity_ViewBinding<T> {
  public LastAddedAlbumActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.recyclerView = null;
  }
}
