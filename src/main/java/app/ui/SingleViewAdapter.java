package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Child adapter of a MergeAdapter over fixed views (such as a group header); each row is its own
 * view and is never recycled.
 */
public class SingleViewAdapter extends BaseAdapter {
    public final MergeAdapter owner;
    public final List<View> views;
    public final boolean enabled;

    public SingleViewAdapter(MergeAdapter owner, List<View> views, boolean enabled) {
        this.owner = owner;
        this.views = views;
        this.enabled = enabled;
    }

    @Override
    public int getCount() {
        // Each view in the list is one row.
        return views.size();
    }

    @Override
    public Object getItem(int position) {
        return views.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id of a row is its position.
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // One flag covers every row, so false makes all of them unclickable.
        return enabled;
    }

    @Override
    public boolean isEnabled(int position) {
        return enabled;
    }

    @Override
    public int getItemViewType(int position) {
        // IGNORE keeps the list from recycling these views into other rows. That is why
        // convertView is never used.
        return AdapterView.ITEM_VIEW_TYPE_IGNORE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The same view instance comes back on every call, so a view can be placed in only one
        // list.
        return views.get(position);
    }
}
