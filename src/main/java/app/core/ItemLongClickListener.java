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
        // Returns false when no listener is set, so the long click is not consumed.
        final HorizontalListView.OnItemLongClickListener l = holder.outer.onItemLongClickListener;
        if (l != null) {
            return l.onItemLongClick(holder, view, position, itemId);
        }
        return false;
    }

    public ItemLongClickListener(HorizontalListView.ItemHolder hvh, View cv, int position, long itemId) {
        this.holder = hvh;
        this.view = cv;
        this.position = position;
        this.itemId = itemId;
    }
}
