/*
 * Click handler for one HorizontalListView item. It keeps the item's holder, view, position and
 * id, and passes them to the list's item click listener.
 */
package app.core;

import android.view.View;

import cmn.HorizontalListView;

public class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final HorizontalListView.ItemHolder holder;
    public final View view;
    public final long itemId;


    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after binding is used, and when none is
        // set the click does nothing. The stored item view is passed, not the clicked view v.
        final HorizontalListView.OnItemClickListener listener = holder.outer.onItemClickListener;
        if (listener != null) {
            listener.onItemClick(holder, view, position, itemId);
        }
    }

    public ItemClickListener(HorizontalListView.ItemHolder holder, View view, int position, long itemId) {
        this.holder = holder;
        this.view = view;
        this.position = position;
        this.itemId = itemId;
    }
}
