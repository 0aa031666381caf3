/*
 * Long-click handler for one HorizontalListView item. It passes the item's holder, view, position
 * and id to the list's item long-click listener, which is read at click time.
 */
package app.core;

import android.view.View;

import cmn.HorizontalListView;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final int position;
    public final HorizontalListView.ItemHolder holder;
    public final View view;
    public final long itemId;


    @Override
    public boolean onLongClick(View v) {
        final HorizontalListView.OnItemLongClickListener listener = holder.outer.onItemLongClickListener;
        if (listener != null) {
            return listener.onItemLongClick(holder, view, position, itemId);
        }
        // With no listener set, the long click is not consumed.
        return false;
    }

    public ItemLongClickListener(HorizontalListView.ItemHolder holder, View view, int position, long itemId) {
        this.holder = holder;
        this.view = view;
        this.position = position;
        this.itemId = itemId;
    }
}
