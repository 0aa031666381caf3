/*
 * Adds the state of one display to the screen flags from the superclass, using the DisplayManager
 * available from API 20 on.
 */
package app.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

@TargetApi(20)
public class DisplaySupport20 extends StorageSupport18 {
    @Override
    public int screenFlags(Context context) {
        int sf = 0;
        try {
            Display[] displays = ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).getDisplays();
            if (displays != null && displays.length > 0) {
                // Starts with the first display. A later valid display with the default id wins
                // outright; otherwise the first later valid display replaces an invalid starting
                // one.
                Display best = displays[0];
                for (int i = 1; i < displays.length; i++) {
                    if (displays[i].isValid()) {
                        if (displays[i].getDisplayId() == Display.DEFAULT_DISPLAY) {
                            best = displays[i];
                            break;
                        } else if (!best.isValid()) {
                            best = displays[i];
                        }
                    }
                }
                // The value is state × 2 + 1, so a found display gives a nonzero value even for
                // state 0; for example, state 2 gives 5.
                sf = best.getState() * 2;
                sf++;
            }
        } catch (Throwable t) {
            app.common.Utils.logError("Problem getting screenflags", t);
        }
        // Shifted left two bits and added to the superclass flags, so 5 becomes 20. If the lookup
        // failed, only the superclass value is returned.
        return (sf << 2) + super.screenFlags(context);
    }
}
