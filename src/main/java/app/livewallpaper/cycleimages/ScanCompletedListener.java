/*
 * Runs the next step of a folder-scan chain only when the media scanner reports the path given at
 * construction, which scanFolders sets to its batch's last file.
 */
package app.livewallpaper.cycleimages;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener
{
    public final Runnable next;
    public final String path;

    public ScanCompletedListener(ImageSource source, String path, Runnable next)
    {
        this.path = path;
        this.next = next;
    }

    public void onScanCompleted(String path, Uri uri)
    {
        if (path.equals(this.path))
        {
            next.run();
        }
    }
}
