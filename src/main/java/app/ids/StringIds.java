/*
 * Copies string resource ids from R into int constants that keep the resource names. The groups
 * are: a confirm label; the excatch dialog entries (message, send, don't send, remember);
 * relative-time phrases; loading and loading-error text with a retry label; the name and
 * description of a default notification channel; preference and save labels; the scm share and
 * about texts; and the tos continue and quit choices. Each constant only mirrors its R.string
 * value.
 */
package app.ids;

public final class StringIds {
    public static final int confirm = R.string.confirm;
    public static final int excatch_dialog_message = R.string.excatch_dialog_message;
    public static final int excatch_dialog_dont_send = R.string.excatch_dialog_dont_send;
    public static final int excatch_dialog_remember = R.string.excatch_dialog_remember;
    public static final int excatch_dialog_send = R.string.excatch_dialog_send;
    /**
     * The format_time entries run from days and hours down to seconds, plus a separate yesterday
     * phrase. Callers choose which one fits an elapsed time.
     */
    public static final int format_time_days_ago = R.string.format_time_days_ago;
    public static final int format_time_days_hours_ago = R.string.format_time_days_hours_ago;
    public static final int format_time_hours_ago = R.string.format_time_hours_ago;
    public static final int format_time_hours_min_ago = R.string.format_time_hours_min_ago;
    public static final int format_time_minutes_ago = R.string.format_time_minutes_ago;
    public static final int format_time_seconds_ago = R.string.format_time_seconds_ago;
    public static final int format_time_yesterday = R.string.format_time_yesterday;
    public static final int loading = R.string.loading;
    public static final int loading_error = R.string.loading_error;
    public static final int notification_channel_default_name = R.string.notification_channel_default_name;
    public static final int notification_channel_default_desc = R.string.notification_channel_default_desc;
    public static final int preferences = R.string.preferences;
    public static final int retry = R.string.retry;
    public static final int save = R.string.save;
    public static final int scm_about = R.string.scm_about;
    public static final int scm_share = R.string.scm_share;
    public static final int scm_app_for_android = R.string.scm_app_for_android;
    public static final int scm_really_cool = R.string.scm_really_cool;
    public static final int scm_send_friend = R.string.scm_send_friend;
    public static final int tos_continue = R.string.tos_continue;
    public static final int tos_quit = R.string.tos_quit;
}
