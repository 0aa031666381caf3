/*
 * Copies view ids from R into int constants: the excatch dialog and log controls, the loading view
 * with its progress bar and text, and a retry button. PagedAdapter finds its retry button through
 * app.ui.resource.ViewIds instead.
 */
package app.ids;

public final class ViewIds {
    public static final int excatch_cancel_button = R.id.excatch_cancel_button;
    public static final int excatch_dialog_message = R.id.excatch_dialog_message;
    public static final int excatch_log_ok = R.id.excatch_log_ok;
    public static final int excatch_log_text = R.id.excatch_log_text;
    public static final int excatch_remember_box = R.id.excatch_remember_box;
    public static final int excatch_send_button = R.id.excatch_send_button;
    public static final int loading_view = R.id.loading_view;
    public static final int ProgressBar01 = R.id.ProgressBar01;
    public static final int retry_button = R.id.retry_button;
    public static final int TextView01 = R.id.TextView01;
}
