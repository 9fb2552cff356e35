/*
 * ViewPager whose swipe paging can be switched off; while it is off, touches are neither
 * intercepted nor handled, so only code can change the page.
 */
package code.name.monkey.retromusic.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScrollDisableViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public ScrollDisableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Short-circuits, so the pager never sees the event while paging is disabled.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }
}
