package share.handlers;

import android.content.Context;
import android.content.Intent;

import share.ShareActivity;

/**
 * Special share case for Instagram, tried before the normal launch. It takes no share and leaves
 * the pick to the normal launch.
 */
public class IgHandler implements ShareActivity.ShareHandler {
    @Override
    public boolean handle(Context context, String name, Intent launchIntent, Intent resolvedIntent) {
        // Always false, so this handler never ends the share before the normal launch.
        return false;
    }
}
