package dialogs;

import androidx.fragment.app.FragmentManager;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The color picker of an effect's color parameter. No effect has a color parameter, so the editor
 * never opens it: it holds only the listener list the editor registers with, and show opens
 * nothing.
 */
public class ColorPickerDialog {
    public interface OnColorPickedListener {
        void onColorPicked(int newColor, String tag);
    }

    /** Told of each picked color, with the tag that show was given. */
    public static final Collection<OnColorPickedListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Opens nothing, so no listener is ever told from here and the arguments go unused.
     */
    public static void show(FragmentManager fragmentManager, int color, String tag) {
    }
}
