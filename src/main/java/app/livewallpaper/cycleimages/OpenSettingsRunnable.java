package app.livewallpaper.cycleimages;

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
        v.S(activity.progressDialog);
    }
}
