package cmn;

import android.view.View;

/**
 * The horizontal list whose item clicks app.core.ItemClickListener and ItemLongClickListener pass
 * on. Nothing in the app builds one, so it holds only the listeners and the item holder they use.
 */
public class HorizontalListView {
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;

    /**
     * Gets the holder of the clicked item, along with its view, position and id.
     */
    public interface OnItemClickListener {
        void onItemClick(ItemHolder holder, View view, int position, long id);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(ItemHolder holder, View view, int position, long id);
    }

    /**
     * An item of the list, tied to the list it sits in.
     */
    public static class ItemHolder {
        /**
         * The list the item sits in, so listeners can reach it through the holder.
         */
        public final HorizontalListView outer;

        public ItemHolder(HorizontalListView outer) {
            this.outer = outer;
        }
    }
}
