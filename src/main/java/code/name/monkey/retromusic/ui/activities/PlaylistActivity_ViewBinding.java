/*
 * Binds the playlist screen's toolbar and song list from the source view and clears them on
 * unbind. As a standalone Unbinder it holds the target itself.
 */
package code.name.monkey.retromusic.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import code.name.monkey.retromusic.R;
import code.name.monkey.retromusic.view.EmptyRecyclerView;

public class PlaylistActivity_ViewBinding<T extends PlaylistActivity> implements Unbinder {
  protected T target;

  public PlaylistActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emptyRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'emptyRecyclerView'", EmptyRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target null and throws, because the first call ends by clearing it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.emptyRecyclerView = null;

    this.target = null;
  }
}
