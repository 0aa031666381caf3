package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Global positions map onto the child adapters in order; headers are fixed, disabled rows. */
@RunWith(RobolectricTestRunner.class)
public class MergeAdapterTest {

  @Test
  public void positionsTypesAndChangesMapOntoTheChildren() {
    Context context = RuntimeEnvironment.getApplication();
    ArrayAdapter<String> first = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
        new ArrayList<>(Arrays.asList("x", "y")));
    ArrayAdapter<String> second = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
        new ArrayList<>(Arrays.asList("z")));
    View header = new TextView(context);
    MergeAdapter merged = new MergeAdapter();
    merged.addAdapter(first);
    // false makes the header row disabled, which isEnabled(2) confirms.
    merged.addView(header, false);
    merged.addAdapter(second);

    // 2 rows from the first adapter, the header, then 1 row from the second adapter gives
    // positions 0 to 3.
    assertEquals(4, merged.getCount());
    assertEquals("y", merged.getItem(1));
    assertSame(header, merged.getItem(2));
    assertEquals("z", merged.getItem(3));
    // A position past the end gives null rather than throwing.
    assertNull(merged.getItem(4));
    assertTrue(merged.isEnabled(1));
    assertFalse(merged.isEnabled(2));
    assertTrue(merged.isEnabled(3));
    FrameLayout parent = new FrameLayout(context);
    // The header view itself is returned, never a recycled or inflated one.
    assertSame(header, merged.getView(2, null, parent));
    assertEquals("z", ((TextView) merged.getView(3, null, parent)).getText().toString());

    // The header is never recycled; the two lists' rows get distinct types within the count.
    assertEquals(AdapterView.ITEM_VIEW_TYPE_IGNORE, merged.getItemViewType(2));
    int types = merged.getViewTypeCount();
    assertNotEquals(merged.getItemViewType(0), merged.getItemViewType(3));
    assertTrue(merged.getItemViewType(3) < types);

    int[] changes = {0};
    merged.registerDataSetObserver(new DataSetObserver() {
      @Override
      public void onChanged() {
        changes[0]++;
      }
    });
    // A change in a child reaches the merged adapter's observers exactly once.
    second.add("w");
    assertEquals(1, changes[0]);
    assertEquals("w", merged.getItem(4));

    // After an observer has attached, adding any adapter, even one already present, must throw.
    try {
      merged.addAdapter(second);
      throw new AssertionError("an attached adapter took a new child");
    } catch (IllegalStateException expected) {
      // the types were handed out already
    }
  }
}
