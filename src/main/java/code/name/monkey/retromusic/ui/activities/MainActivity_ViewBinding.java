/*
 * Binds the main screen's toolbar, pager, app bar, navigation view and drawer layout from the
 * source view after the superclass binds its own views, and clears them on unbind.
 */
package code.name.monkey.retromusic.ui.activities;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import code.name.monkey.retromusic.R;
import code.name.monkey.retromusic.ui.activities.base.AbsSlidingMusicPanelActivity_ViewBinding;
import code.name.monkey.retromusic.view.ScrollDisableViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> extends AbsSlidingMusicPanelActivity_ViewBinding<T> {
  public MainActivity_ViewBinding(T target, View source) {
    // Superclass bindings come first. Each lookup below is required and typed, so a missing id or
    // a wrong view class stops binding.
    super(target, source);

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ScrollDisableViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the fields below are cleared
    // through it whatever the superclass does to this.target.
    T target = this.target;
    super.unbind();

    target.toolbar = null;
    target.pager = null;
    target.appBarLayout = null;
    target.navigationView = null;
    target.drawerLayout = null;
  }
}
