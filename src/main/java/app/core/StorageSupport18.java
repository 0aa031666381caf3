/*
 * Reports free space on the data partition in kilobytes, capped at Integer.MAX_VALUE, or -1 on any
 * error.
 */
package app.core;

import android.annotation.TargetApi;
import android.os.Environment;
import android.os.StatFs;

@TargetApi(18)
public class StorageSupport18 extends DeviceInfoSupport17 {
    @Override
    public int availableStorageKb() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            // For example, 2,000,000 free blocks of 4096 bytes give 8,000,000 KB.
            return (int) Math.min((stat.getAvailableBlocksLong() * stat.getBlockSizeLong()) / 1024, Integer.MAX_VALUE);
        } catch (Throwable th) {
            return -1;
        }
    }
}
