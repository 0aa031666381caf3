/*
 * Collects items loaded across pages, together with the key for fetching the next page and a flag
 * marking the end of the data.
 */
package app.ui;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItemList<T> implements Serializable {

   public final List<T> items = new ArrayList<>();
   public String nextKey = null;
   public boolean endReached = false;


    public int itemCount() {
        return items.size();
    }
}
