package cmn;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;

import app.common.Utils;
import app.core.Reporter;
import app.core.TraceFileStore;
import app.ids.LayoutIds;
import app.ids.ViewIds;

/**
 * The crash report screen: asks whether the stored traces of a crash (TraceFileStore) are sent,
 * sends them with Reporter as they are stored, and deletes them either way. A remembered choice
 * is applied without asking.
 */
public class ExCatchActivity extends Activity implements View.OnClickListener {
    public static final String CHOICE_KEY = "excatch_choice";

    public CheckBox rememberBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored choice skips the screen. "send" sends the traces, and any other stored value
        // deletes them unsent.
        String choice = PreferenceManager.getDefaultSharedPreferences(this).getString(CHOICE_KEY, null);
        if (choice != null) {
            finish(choice.equals("send"));
            return;
        }
        setContentView(LayoutIds.activity_ex_catch);
        rememberBox = findViewById(ViewIds.excatch_remember_box);
        findViewById(ViewIds.excatch_send_button).setOnClickListener(this);
        findViewById(ViewIds.excatch_cancel_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        boolean send = view.getId() == ViewIds.excatch_send_button;
        // Only a checked box stores the choice; otherwise the screen asks again after the next
        // crash.
        if (rememberBox.isChecked()) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putString(CHOICE_KEY, send ? "send" : "dont_send");
            editor.apply();
        }
        finish(send);
    }

    public void finish(boolean send) {
        try {
            if (send) {
                for (TraceFileStore.TraceFile trace : TraceFileStore.readTraceFiles()) {
                    Reporter.send(null, "trace=" + Base64.encodeToString(trace.data,
                            Base64.URL_SAFE | Base64.NO_WRAP));
                }
            }
            // Traces are deleted whether or not they were sent, so each is offered once. If
            // sending throws, this is skipped and they stay.
            TraceFileStore.deleteTraceFiles();
        } catch (Exception e) {
            Utils.logError("Crash report", e);
        }
        // The screen closes even when sending or deleting failed.
        finish();
    }
}
