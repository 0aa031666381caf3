/*
 * Shows several ListAdapters as one list by placing their rows end to end. Each positional call
 * walks the children in order and subtracts each child's count until the position falls inside one
 * child. It then delegates to that child with the local position. View types are split into a
 * separate range for each child, so types from different children never collide. Every child must
 * be added before the first getViewTypeCount call, which freezes the list. One shared observer
 * passes child data changes on to this adapter's own observers.
 */
package app.ui;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MergeAdapter extends BaseAdapter {

    /**
     * Child adapters in display order. Their order sets both the order of rows and the range of
     * view types each child gets.
     */
    public List<ListAdapter> adapters = new ArrayList<ListAdapter>();
    /**
     * The same observer instance is registered on every child, so a change in any child notifies
     * this adapter's observers again.
     */
    public DataSetObserver childObserver = new ListObserver();
    /**
     * Set once getViewTypeCount is read. An AdapterView reads the type count when the adapter is
     * attached, so the type ranges must not change after that.
     */
    public boolean frozen = false;


    //这里加入BaseAdapter的list
    public void insertAdapter(int index, ListAdapter adapter) {
        if (frozen) {
            throw new IllegalStateException("Adapter unmodifiable, is it being changed after added to AdapterView already?");
        }
        adapters.add(index, adapter);
        adapter.registerDataSetObserver(childObserver);
        super.notifyDataSetChanged();
    }

    public void addAdapter(ListAdapter adapter) {
        insertAdapter(adapters.size(), adapter);
    }

    public void addView(View view, boolean enabled) {
        // Wraps one view in a single-row SingleViewAdapter. The enabled flag decides whether that
        // row can be clicked.
        addAdapter(new SingleViewAdapter(this, new ArrayList<View>(Collections.singleton(view)), enabled));
    }


    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the list ask isEnabled for each position, so rows that a child
        // disables stay disabled.
        return false;  //我们把他设发false吧，虽然他可能是true
    }

    @Override
    public int getCount() {
        int total = 0;

        for (ListAdapter adapter : adapters) {
            total += adapter.getCount();
        }

        return total;
    }

    @Override
    public Object getItem(int position) {
        for (ListAdapter adapter : adapters) {
            int size = adapter.getCount();

            if (position < size) {
                return adapter.getItem(position);
            }
            // Example: with children of 3 and 4 rows, position 5 skips the first child (5-3=2) and
            // returns item 2 of the second child.
            position -= size;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        for (ListAdapter adapter : adapters) {
            int size = adapter.getCount();

            if (position < size) {
                return adapter.getItemId(position);
            }
            position -= size;
        }
        return (0);
    }

    @Override
    public int getItemViewType(int position) {
        int typeOffset = 0;

        for (ListAdapter adapter : adapters) {
            int size = adapter.getCount();

            if (position < size) {
                int type = adapter.getItemViewType(position);
                // IGNORE_ITEM_VIEW_TYPE is returned without an offset, so the list still treats
                // that row as not recyclable.
                if (type == Adapter.IGNORE_ITEM_VIEW_TYPE) {
                    return type;
                }
                return typeOffset + type;
            }
            position -= size;
            // Example: if the first child has 2 types, it owns slots 0 to 2, so type 0 of the
            // second child becomes 3.
            typeOffset += adapter.getViewTypeCount() + 1; //这里是关键，在出去每个adapter的ViewType的相对ID时的一个偏移而开辟的空间出来让射给MergeAdapter用的
        }

        return (typeOffset);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        for (ListAdapter adapter : adapters) {
            int size = adapter.getCount();

            if (position < size) {
                // convertView is passed on unchanged. The separate type ranges are what keep a
                // recycled view within the same child and type.
                return (adapter.getView(position, convertView, parent));
            }
            position -= size;
        }
        return (null);
    }

    @Override
    public int getViewTypeCount() {
        // After this point insertAdapter throws, because the list has already sized its view
        // recycling to this count.
        frozen = true;
        int total = 0;

        for (ListAdapter adapter : adapters) {
            // Example: children with 2 types and 1 type give (2+1)+(1+1)=5, which matches the
            // offsets used in getItemViewType.
            total += adapter.getViewTypeCount() + 1; //这里对所有的adapter的viewTypeCount都加一，意向是给MergeAdapter的类型多留一个。
        }

        return (total);
    }

    @Override
    public boolean isEmpty() {
        // True only when every child is empty. An adapter with no children also counts as empty.
        for (ListAdapter adapter : adapters) {
            if (!adapter.isEmpty()) {
                return (false);
            }
        }

        return (true);
    }

    @Override
    public boolean isEnabled(int position) {
        for (ListAdapter adapter : adapters) {
            int size = adapter.getCount();

            if (position < size) {
                return (adapter.isEnabled(position));
            }
            position -= size;
        }
        return (false);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        super.notifyDataSetInvalidated();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
    }

    /**
     * Relays child notifications through this adapter's notify methods, so any list attached to it
     * refreshes after a child changes.
     */
    private class ListObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    }
}
