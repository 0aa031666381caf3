/*
 * Makes a span of text clickable so that tapping it copies the given URL to the clipboard under
 * the label "attribution" and shows a short confirmation toast.
 */
package share;

import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import app.core.AppConfig;

public class AttributionSpan extends ClickableSpan {
    public final ShareActivity activity;
    public final String url;

    public AttributionSpan(ShareActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        AppConfig.getInstance().copyToClipboard(activity.getApplicationContext(), "attribution", url);
        Toast.makeText(activity.getApplicationContext(), "Added to clipboard", Toast.LENGTH_SHORT).show();
    }
}
