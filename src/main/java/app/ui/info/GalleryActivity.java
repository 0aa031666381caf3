package app.ui.info;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.R;
import app.core.BaseActivity;
import app.core.ThreadUtils;
import app.gallery.model.GalleryEntryProto;
import app.gallery.picker.GalleryContract;
import app.gallery.picker.GalleryPresenter;
import app.ui.resource.DrawableIds;
import app.ui.resource.StringResources;
import app.ui.resource.ViewIds;

/**
 * The gallery screen: a drawer with the categories and a grid of the entries of the chosen
 * category or search, loaded page by page. A tap hands the entry to the controller, a long tap
 * shows its info dialog.
 */
public abstract class GalleryActivity extends BaseActivity implements InfoListener {

  public static final int SEARCH_MENU_ID = ThreadUtils.nextRequestCode();
  /**
   * Used for both the grid's column count and the thumbnail width.
   */
  public static final int COLUMNS = 3;

  public DrawerLayout drawerLayout;
  /** The drawer: the category list. */
  public View drawerView;
  public GalleryContract controller;
  public ArrayAdapter<String> categoryAdapter;
  public GridView grid;
  public WallpaperLoader adapter;

  public abstract GalleryContract createController();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.gallery);
    drawerLayout = findViewById(ViewIds.drawer_layout);
    ListView categoryList = findViewById(ViewIds.category_list);
    drawerView = categoryList;
    categoryAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
    categoryList.setAdapter(categoryAdapter);
    // The row position in the drawer is the category index passed to browseCategory.
    categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((GalleryPresenter) controller).browseCategory(position);
        drawerLayout.closeDrawer(drawerView);
      }
    });

    grid = findViewById(ViewIds.image_grid);
    grid.setNumColumns(COLUMNS);
    grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        controller.onItemClicked((GalleryEntryProto) adapter.getItem(position));
      }
    });
    // Returning true consumes the long tap, so no plain click follows it.
    grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        InfoDialog.showInfo(getSupportFragmentManager(), (GalleryEntryProto) adapter.getItem(position));
        return true;
      }
    });

    // createController must return a GalleryPresenter, or the casts here, in onNewIntent and in
    // the drawer click throw ClassCastException. The intent is handled only after controller is
    // set.
    controller = createController();
    ((GalleryPresenter) controller).handleIntent(getIntent());
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // After setIntent, later getIntent calls see the newest intent, not the one that started the
    // activity.
    setIntent(intent);
    ((GalleryPresenter) controller).handleIntent(intent);
  }

  /**
   * Starts the grid over with the controller's current category or search: a new adapter that
   * loads the first page.
   */
  public void refreshGallery() {
    // The previous adapter's load task is flagged cancelled before that adapter is replaced.
    if (adapter != null && adapter.loadTask != null) {
      adapter.loadTask.cancelled.set(true);
    }
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    // Square thumbs filling one column: at 1080 px wide, 1080 / 3 gives 360 px.
    int thumbSize = metrics.widthPixels / COLUMNS;
    adapter = new WallpaperLoader(this, controller, thumbSize, thumbSize);
    adapter.columns = COLUMNS;
    // The spacing is 6 dp in pixels, truncated: at density 2.75 that is 16.5, which becomes 16 px.
    adapter.spacing = (int) (6 * metrics.density);
    grid.setAdapter(adapter);
    // The scroll listener is swapped together with the adapter, so paging follows the current
    // adapter.
    grid.setOnScrollListener(adapter.scrollListener);
    adapter.loadNextPage();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuItem search = menu.add(0, SEARCH_MENU_ID, 0, StringResources.search);
    search.setIcon(DrawableIds.search);
    search.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == SEARCH_MENU_ID) {
      onSearchRequested();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results, for example from PreviewActivity, are passed on to the controller.
    controller.onActivityResult(requestCode, resultCode, data);
  }
}
