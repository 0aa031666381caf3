package share;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ShareTarget {
    Drawable getIcon(Context context);

    /**
     * The name of an activity to run for this package.
     * @return the name or null to allow the system to pick an activity
     */
    String getActivityName();

    /**
     * Rank picks the group a target falls into, before history scoring can lift it.
     */
    Rank getRank();
    String getLabel(Context context);

    String getPackageName();

    enum Rank {
        FIRST,
        TOP,
        OTHER
    }
}
