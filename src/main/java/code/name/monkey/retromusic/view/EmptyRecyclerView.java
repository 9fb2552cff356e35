/*
 * RecyclerView with only the context-and-attributes constructor, which is the one used when
 * inflating it from XML layouts.
 */
package code.name.monkey.retromusic.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class EmptyRecyclerView extends RecyclerView {
    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
