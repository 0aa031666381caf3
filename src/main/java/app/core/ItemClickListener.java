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
        // The listener is read at click time, so later changes take effect. With no listener, the
        // click does nothing.
        final HorizontalListView.OnItemClickListener l = holder.outer.onItemClickListener;
        if (l != null) {
            l.onItemClick(holder, view, position, itemId);
        }
    }

    public ItemClickListener(HorizontalListView.ItemHolder hvh, View cv, int position, long itemId) {
        this.holder = hvh;
        this.view = cv;
        this.position = position;
        this.itemId = itemId;
    }
}
