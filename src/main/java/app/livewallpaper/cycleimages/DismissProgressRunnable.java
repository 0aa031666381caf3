/*
 * Holds an ImageSelectionModeActivity and, when run, passes that activity's progress dialog to
 * Utils.dismissSafely; the activity is fixed at construction.
 */
package app.livewallpaper.cycleimages;

import app.common.Utils;

import com.appspot.swisscodemonkeys.livewallpaper.cycleimages.ImageSelectionModeActivity;

public class DismissProgressRunnable implements Runnable
{
    public final ImageSelectionModeActivity activity;

    public DismissProgressRunnable(ImageSelectionModeActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Dismisses the activity's progress dialog.
     */
    public void run()
    {
        Utils.dismissSafely(activity.progressDialog);
    }
}
