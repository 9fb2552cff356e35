/*
 * Binds the search screen's result list, toolbar, query text field and close button from the
 * source view. The constructor stores the target, and unbind() clears the four fields and then the
 * target.
 */
package code.name.monkey.retromusic.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import code.name.monkey.retromusic.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  public SearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a wrong view class stops binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchSrcText = Utils.findRequiredViewAsType(source, R.id.search_src_text, "field 'searchSrcText'", EditText.class);
    target.searchCloseBtn = Utils.findRequiredViewAsType(source, R.id.search_close_btn, "field 'searchCloseBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws, because the first call ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.toolbar = null;
    target.searchSrcText = null;
    target.searchCloseBtn = null;

    this.target = null;
  }
}
