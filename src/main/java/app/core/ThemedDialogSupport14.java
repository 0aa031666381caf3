package app.core;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;

/**
 * Picks one of two fixed dialog styles from the brightness of the theme's text color. If the
 * attribute doesn't resolve, dark stays false and the dark style is used.
 */
@TargetApi(14)
public class ThemedDialogSupport14 extends CompatBase {
    @Override
    public PlatformCompat.DialogHolder createDialogBuilder(Context context) {
        PlatformCompat.DialogHolder holder = new PlatformCompat.DialogHolder();
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        boolean dark = false;
        int style;
        if (theme.resolveAttribute(android.R.attr.textColor, typedValue, true)) {
            int textcol = typedValue.data;
            float[] hsv = new float[3];
            Color.colorToHSV(textcol, hsv);
            // A value (brightness) below 0.5 counts as dark text. For example, white text has
            // value 1.0, so the result is false and the dark style is used.
            dark = hsv[2] < 0.5f;
        }
        // Dark text color means a light theme is in use
        style = dark ? AlertDialog.THEME_DEVICE_DEFAULT_LIGHT : AlertDialog.THEME_DEVICE_DEFAULT_DARK;
        holder.builder = new AlertDialog.Builder(context, style);
        // Returns the builder's own context, so views inflated for the dialog pick up the dialog's
        // theme.
        holder.context = holder.builder.getContext();
        return holder;
    }
}
