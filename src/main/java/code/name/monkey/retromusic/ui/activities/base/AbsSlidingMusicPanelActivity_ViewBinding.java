/*
 * Binds the sliding panel and bottom bar of an AbsSlidingMusicPanelActivity by view id into its
 * fields, and clears them again on unbind. Each lookup fails when the view is missing or has
 * another type. A second unbind throws IllegalStateException, because the first one clears the
 * target.
 */
package code.name.monkey.retromusic.ui.activities.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import code.name.monkey.retromusic.R;

import com.roughike.bottombar.BottomBar;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class AbsSlidingMusicPanelActivity_ViewBinding<T extends AbsSlidingMusicPanelActivity> implements Unbinder {
  protected T target;

  public AbsSlidingMusicPanelActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", BottomBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slidingUpPanelLayout = null;
    target.mBottomBar = null;

    this.target = null;
  }
}
