/*
 * Finds the image paths the wallpaper cycles through. Depending on the mode, it either queries the
 * MediaStore with filters built from a source mode or reads a semicolon-joined list stored in
 * default shared preferences. A single lazily created instance, reached through getInstance, holds
 * the application context, the manifest metadata defaults and a Random. getMode prefers the mode
 * saved in preferences over the metadata default. setMode writes mode, paths and a fresh update_id
 * together so readers can detect a change. scanFolders passes folder contents to the media scanner
 * one folder at a time, then runs a callback.
 */
package app.livewallpaper.cycleimages;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class ImageSource
{
    /**
     * The modes for determining the images to show in the wallpaper.
     */
    public enum ImageSourceMode
    {
        MODE_DEFAULT_FOLDER("default_folder"),
        MODE_CAMERA_FOLDER("camera_folder"),
        MODE_DEFAULT_AND_CAMERA_FOLDER("default_and_camera"),
        MODE_ALL_IMAGES("all"),
        MODE_CUSTOM_IMAGES("custom");

        public final String id;

        ImageSourceMode(String id)
        {
            this.id = id;
        }

        /**
         * An unknown id throws IllegalArgumentException and a null id throws NullPointerException
         * from id.equals, so the constructor and getMode fail on bad values instead of falling
         * back.
         */
        public static ImageSourceMode fromId(String id)
        {
            if (id.equals(MODE_DEFAULT_FOLDER.id))
            {
                return MODE_DEFAULT_FOLDER;
            }
            else if (id.equals(MODE_CAMERA_FOLDER.id))
            {
                return MODE_CAMERA_FOLDER;
            }
            else if (id.equals(MODE_DEFAULT_AND_CAMERA_FOLDER.id))
            {
                return MODE_DEFAULT_AND_CAMERA_FOLDER;
            }
            else if (id.equals(MODE_ALL_IMAGES.id))
            {
                return MODE_ALL_IMAGES;
            }
            else if (id.equals(MODE_CUSTOM_IMAGES.id))
            {
                return MODE_CUSTOM_IMAGES;
            }
            else
            {
                throw new IllegalArgumentException("Unknown mode id: " + id);
            }
        }
    }

    /**
     * Column order matters: queryPaths reads column 1, which is DATA, the file path.
     */
    public static final String[] PROJECTION = {
            MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA
    };
    public static ImageSource instance;

    /**
     * The image source mode that was chosen in the metadata.
     */
    public final ImageSourceMode mode;

    /**
     * The default folder for {@link ImageSourceMode#MODE_DEFAULT_FOLDER} and
     * {@link ImageSourceMode#MODE_DEFAULT_AND_CAMERA_FOLDER}.
     */
    public final String defaultFolder;

    public final Context context;
    public final Random random = new Random();

    public ImageSource(Context context)
    {
        // Keeps the application context so the cached singleton does not hold on to a caller's
        // activity.
        this.context = context.getApplicationContext();
        this.defaultFolder = readMetaData("scm.livewallpaper.cycleimages.default_folder");
        // Without a default folder in the metadata, the fallback is all images. An explicit
        // default_mode entry still overrides this, even MODE_DEFAULT_FOLDER without a folder,
        // which createSelection then treats like all images.
        ImageSourceMode defaultMode = defaultFolder != null ? ImageSourceMode.MODE_DEFAULT_FOLDER : ImageSourceMode.MODE_ALL_IMAGES;
        String modeString = readMetaData("scm.livewallpaper.cycleimages.default_mode");
        this.mode = modeString != null ? ImageSourceMode.fromId(modeString) : defaultMode;
    }

    /**
     * Any failure, including a null metaData bundle, is caught and yields null, as does an absent
     * key.
     */
    public final String readMetaData(String key)
    {
        try
        {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData.getString(key);
        }
        catch (Exception e)
        {
            // missing or unreadable meta-data
        }
        return null;
    }

    /**
     * Joins WHERE clauses with AND and keeps their ? arguments in the same order as the
     * placeholders they fill.
     */
    public static class SelectionBuilder
    {
        public final StringBuilder selection = new StringBuilder();
        public final List<String> args = new ArrayList<String>();

        public void addClause(String clause, String... arguments)
        {
            if (selection.length() > 0)
            {
                selection.append(" AND ");
            }
            selection.append(clause);
            args.addAll(Arrays.asList(arguments));
        }
    }

    /**
     * @param mode the image selection mode
     * @return the selection to use for the media store query
     */
    public SelectionBuilder createSelection(ImageSourceMode mode)
    {
        // The size clauses come first, so every mode, including MODE_CUSTOM_IMAGES which has no
        // case below, keeps only images at least 200 by 200.
        SelectionBuilder selection = new SelectionBuilder();
        // skip images that are too small or have no size
        selection.addClause(MediaStore.Images.ImageColumns.WIDTH + " >= ?", Integer.toString(200));
        selection.addClause(MediaStore.Images.ImageColumns.HEIGHT + " >= ?", Integer.toString(200));

        switch (mode)
        {
            case MODE_DEFAULT_FOLDER:
                if (defaultFolder != null)
                {
                    // With defaultFolder "Wallpapers" the pattern is "%/Wallpapers/%", which
                    // matches that folder name at any depth, including its subfolders.
                    selection.addClause(MediaStore.Images.ImageColumns.DATA + " like ?", "%/" + defaultFolder + "/%");
                }
                break;
            case MODE_CAMERA_FOLDER:
                // The absolute DCIM path plus "/%" matches files in DCIM and in all of its
                // subfolders.
                selection.addClause(MediaStore.Images.ImageColumns.DATA + " like ?",
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/%");
                break;
            case MODE_DEFAULT_AND_CAMERA_FOLDER:
                if (defaultFolder == null)
                {
                    // Returns a fresh builder from the camera case; the recursive call adds the
                    // size clauses again.
                    return createSelection(ImageSourceMode.MODE_CAMERA_FOLDER);
                }
                else
                {
                    // The parentheses keep the OR inside one clause. SQL binds AND tighter than
                    // OR, so without them any DCIM image would match regardless of size.
                    selection.addClause("(" + MediaStore.Images.ImageColumns.DATA + " like ?" + " OR " + MediaStore.Images.ImageColumns.DATA + " like ?)",
                            "%/" + defaultFolder + "/%",
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/%");
                }
                break;
            case MODE_ALL_IMAGES:
                break;
        }
        return selection;
    }


    /**
     * Builds a query for the given image selection mode and executes it.
     * Large results are limited to a random sample of roughly 500 images.
     *
     * @return a set of image paths, never {@code null}.
     */
    public Set<String> queryPaths(ImageSourceMode mode)
    {
        SelectionBuilder selection = createSelection(mode);

        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                PROJECTION,
                selection.selection.toString(),
                selection.args.toArray(new String[0]),
                null);
        try
        {
            Set<String> paths = new HashSet<String>();
            // A null cursor gives an empty set, and the finally block then skips close.
            if (cursor == null)
            {
                return paths;
            }
            // Every row is kept when there are at most 500. Otherwise each row is kept with
            // probability 500/count: 2000 rows gives 0.25 per row, about 500 paths on average,
            // with a different subset on each call.
            float chance = 1;
            if (cursor.getCount() > 500)
            {
                chance = 500.0f / cursor.getCount();
            }
            while (cursor.moveToNext())
            {
                if (Math.random() < chance)
                {
                    String path = cursor.getString(1);
                    paths.add(path);
                }
            }
            return paths;
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
    }

    /**
     * Saves the given paths to the preferences
     */
    public void setMode(ImageSourceMode mode, String paths)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("scm.cycleimages.paths", paths);
        editor.putString("scm.cycleimages.mode", mode.id);
        // WallpaperRenderer.refreshImage compares this value with its lastUpdateId and re-queries
        // its path list when they differ.
        editor.putInt("scm.cycleimages.update_id", random.nextInt()); // used to detect changes in the paths
        editor.apply();
    }

    public final void scanFolders(final List<File> folders, final Runnable done)
    {
        // Base case: once every folder has been taken from the list, done runs.
        if (folders.size() == 0)
        {
            done.run();
            return;
        }
        // Consumes the caller's list from the front, so the list shrinks as the chain proceeds.
        File folder = folders.remove(0);
        // this must be run AFTER scanning
        Runnable next = new Runnable()
        {
            public void run()
            {
                scanFolders(folders, done);
            }
        };
        // Okay to scan only the folder
        File[] files = folder.listFiles();
        // A folder whose listing is null or empty is skipped straight to the next one without a
        // scan.
        if (files == null || files.length == 0)
        {
            next.run();
            return;
        }
        String[] strings = new String[files.length];
        for (int i = 0; i < files.length; i++)
        {
            strings[i] = files[i].getAbsolutePath();
        }
        // The listener continues only when the scanner reports the last path of this batch, so
        // folders are scanned strictly one after another.
        MediaScannerConnection.scanFile(context, strings, null, new ScanCompletedListener(this, strings[strings.length - 1], next));
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized ImageSource getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new ImageSource(context);
        }
        return instance;
    }

    /**
     * The inverse of the split in getSavedPaths: ["a","b"] becomes "a;b", and an empty list
     * becomes "".
     */
    public static String join(List<String> paths)
    {
        StringBuilder b = new StringBuilder();
        if (paths.size() > 0)
        {
            b.append(paths.get(0));
            for (int i = 1; i < paths.size(); i++)
            {
                b.append(";");
                b.append(paths.get(i));
            }
        }
        return b.toString();
    }

    public ImageSourceMode getMode()
    {
        String modeText = PreferenceManager.getDefaultSharedPreferences(context).getString("scm.cycleimages.mode", null);
        if (modeText == null)
        {
            return mode;
        }
        return ImageSourceMode.fromId(modeText);
    }

    public Set<String> getSavedPaths()
    {
        String paths = PreferenceManager.getDefaultSharedPreferences(context).getString("scm.cycleimages.paths", null);
        // An empty stored string, as a custom pick with nothing selected saves, is no path either.
        if (paths == null || paths.isEmpty())
        {
            return Collections.emptySet();
        }
        else
        {
            // "a;b;a" yields {"a","b"}. The empty case instead returns the immutable shared empty
            // set.
            return new HashSet<String>(Arrays.asList(paths.split(";")));
        }
    }
}
