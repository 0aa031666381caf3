/*
 * Persists gallery images in a local SQLite table. Each image is stored as a serialized protobuf
 * blob, alongside columns for save time, wallpaper id and favorite flag. open must run before any
 * query or save, because database stays null until then, and close releases it. save updates items
 * that already have an id and inserts the rest, and fromCursor rebuilds an image from a row's blob
 * and _id.
 */
package app.wallpaper.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import lib.shared.base.gallery.proto.GalleryImage;

import com.google.protobuf.InvalidProtocolBufferException;

public class WallpaperStore {

  /**
   * Column order matters, because fromCursor reads the id at index 0 and the blob at index 1.
   */
  public static final String[] columns = new String[] {
    "_id",
    "data",
    "time",
    "wallpaper_id",
    "favorite"
  };

  // The data column holds the whole serialized message; the id comes from the _id column.
  public static GalleryImage fromCursor(Cursor cursor) {
    final GalleryImage.Builder builder;
    try {
      builder = GalleryImage.newBuilder();
      builder.mergeFrom(cursor.getBlob(1));
    } catch (InvalidProtocolBufferException e) {
      // A corrupt blob surfaces as an IllegalArgumentException, and the protobuf exception is not
      // kept as its cause.
      throw new IllegalArgumentException("bad data");
    }
    builder.setId(cursor.getInt(0));
    return builder.build();
  }

  public final ContentValues toValues(GalleryImage item) {
    ContentValues values = new ContentValues();
    values.put("time", item.savedTime);
    values.put("data", item.toByteArray());
    values.put("wallpaper_id", item.getDetails().id);
    values.put("favorite", item.favorite);
    return values;
  }

  public void update(GalleryImage item) {
    // The id is concatenated into the where clause, and the row with that _id gets all four value
    // columns overwritten.
    database.update("wallpaper", toValues(item), "_id=" + item.id, null);
  }

  public long save(GalleryImage item) {
    if (item.hasId()) {
      update(item);
      return item.id;
    } else {
      // Returns the new row id, or -1 if the insert fails; this method does not set that id on the
      // item.
      return database.insert("wallpaper", null, toValues(item));
    }
  }

  public SQLiteDatabase database;
  public final WallpaperDbHelper helper;

  public WallpaperStore(Context context) {
    // Raising this version runs onUpgrade, which drops every saved row.
    helper = new WallpaperDbHelper(context, "wallpaper.db", null, 5);
  }

  public void close() {
    if (database != null) {
      database.close();
    }
  }

  public static class WallpaperDbHelper extends SQLiteOpenHelper {

    @Override
    public void onCreate(SQLiteDatabase database) {
      database.execSQL("create table wallpaper"
          + " (_id integer primary key autoincrement, data blob, time long, wallpaper_id text not null, favorite boolean );");
    }

    public WallpaperDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
      super(context, name, null, version);
    }

    // Any version change drops and recreates the table.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      if (oldVersion != newVersion) {
        db.execSQL("drop table if exists wallpaper");
        db.execSQL("create table wallpaper"
            + " (_id integer primary key autoincrement, data blob, time long, wallpaper_id text not null, favorite boolean );");
      }
    }

  }

  public Cursor queryFavorites() {
    // Returns favorites newest first, and the caller must close the returned cursor.
    return database.query("wallpaper", columns, "favorite = 1 ", null, null, null, "time DESC");
  }


  public GalleryImage findByWallpaperId(String wallpaperId) {
    Cursor c = database.query("wallpaper", columns, "wallpaper_id=?", new String[] {String.valueOf(wallpaperId)}, null, null, null);
    // Only the first matching row is returned. The cursor is closed on every path, and no match
    // returns null.
    if (c.getCount() > 0) {
      if (c.moveToFirst()) {
        GalleryImage result = fromCursor(c);
        c.close();
        return result;
      }
    }
    c.close();
    return null;
  }

  public void open() {
    try {
      database = helper.getWritableDatabase();
    } catch (SQLException e) {
      // If a writable database cannot be opened, a read-only one is used instead, so later saves
      // can fail.
      database = helper.getReadableDatabase();
    }
  }
}
