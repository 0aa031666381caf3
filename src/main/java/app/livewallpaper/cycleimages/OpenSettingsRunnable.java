package app.livewallpaper.cycleimages;

import app.common.Utils;
import c.b.k.v;

import com.appspot.swisscodemonkeys.livewallpaper.cycleimages.ImageSelectionModeActivity;

public class OpenSettingsRunnable implements Runnable
{
    public final ImageSelectionModeActivity activity;

    public OpenSettingsRunnable(ImageSelectionModeActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Hands the activity's progress dialog to v.S.
     */
    public void run()
    {
        Utils.dismissSafely(activity.progressDialog);
    }
}
