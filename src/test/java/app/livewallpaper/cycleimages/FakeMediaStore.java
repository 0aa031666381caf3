package app.livewallpaper.cycleimages;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;

/**
 * Test stand-in for the device's MediaStore images table (authority "media"): rows of _id, _data,
 * width and height in an in-memory database, queried with the caller's own selection.
 */
public class FakeMediaStore extends ContentProvider {
  public SQLiteDatabase db;

  /** Registers a new, empty store for the "media" authority. */
  public static FakeMediaStore register() {
    // Robolectric calls onCreate here, so db exists once this returns.
    return Robolectric.setupContentProvider(FakeMediaStore.class, "media");
  }

  public void add(String path, int width, int height) {
    ContentValues values = new ContentValues();
    values.put("_data", path);
    values.put("width", width);
    values.put("height", height);
    // _id is left out so SQLite assigns it as the row id.
    db.insert("images", null, values);
  }

  @Override
  public boolean onCreate() {
    // A null path gives an in-memory database that lives only as long as this provider.
    db = SQLiteDatabase.create(null);
    db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, width INTEGER, height INTEGER)");
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
    // The uri is ignored, so every query reads the images table with the caller's selection and
    // order.
    return db.query("images", projection, selection, args, null, null, sortOrder);
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    // Rows arrive only through add, and writes through a resolver change nothing.
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] args) {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] args) {
    return 0;
  }
}
