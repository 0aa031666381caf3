/*
 * Drives an in-app rating flow built from dialog fragments. shouldShowFeedback gates the prompt
 * using shared-preference counters. showFeedbackDialog updates those counters and shows a
 * fragment. FeedbackDialog collects a star rating and text. A high rating leads to ReviewDialog,
 * which offers to open the store listing, and a low rating ends with a thank-you toast. Each
 * dialog reads "finish_when_done" from its arguments and can finish the host activity when it
 * closes.
 */
package ads;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import banner.Analytics;
import app.R;
import app.core.PlatformCompat;
import app.core.AppInfo;
import app.core.Reporter;
import app.core.UrlEncoder;

/**
 * Feedback and rating dialogs
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FeedbackHelper {
  /**
   * Days after the feedback dialog was last shown before it may be shown again
   */
  public static int daysUntilShow = 3;
  /**
   * Maximum feedback dialogs we show
   */
  public static int maxTimesShown = 3;
  /**
   * We show review if the rate is higher than this threshold
   */
  public static double ratingThreshold = 3.9;

  public static boolean feedbackEnabled;
  /**
   * Dialog texts; any left null is filled from string resources on the first showFeedbackDialog
   * call, and the dialogs read them in onCreateDialog.
   */
  public static String feedbackText;
  public static String feedbackTextAfter;
  public static String feedbackTitle;
  public static String simpleMessage;

  public static boolean shouldShowFeedback(SharedPreferences sp) {
    AppInfo info = AppInfo.getInstance();
    // Two specific installer or package values turn the prompt off entirely.
    boolean isAmazonApp = "amzn".equals(info.installer) || "com.amazon.venezia".equals(info.packageName);
    boolean isHuaweiApp = "huawei".equals(info.installer) || "com.huawei.appmarket".equals(info.packageName);

    if (isAmazonApp || isHuaweiApp)
      return false;

    // The last-shown time is kept in seconds; if none is stored yet, AppInfo supplies the starting
    // value.
    int lastShownFeedbackSec = sp.getInt("feedback_last_shown", info.defaultLastShown());
    boolean alreadySent = sp.getBoolean("feedback_complete", false);
    int times = sp.getInt("feedback_times_shown", 0);
    int nowSec = (int) (System.currentTimeMillis() / 1000);
    boolean toEarr;
    // With daysUntilShow at 3, the window is 259200 seconds, so a prompt last shown at second t
    // can only appear again once the current time is after t + 259200.
    if (nowSec <= lastShownFeedbackSec + 86400 * daysUntilShow)
      toEarr = true;
    else if (times >= maxTimesShown)
      toEarr = true;
    else if (alreadySent)
      toEarr = true;
    else
      toEarr = false;
    // The prompt shows only when the wait has passed, fewer than maxTimesShown prompts were shown,
    // and feedback was never submitted.
    return !toEarr;
  }

  public static PlatformCompat.DialogHolder createDialogBuilder(Activity activity) {
    PlatformCompat.DialogHolder builder;
    // For AppCompatActivity activities a plain AlertDialog.Builder is used; all others get their builder from
    // the platform compat class.
    if (activity instanceof AppCompatActivity) {
      builder = new PlatformCompat.DialogHolder();
      builder.context = activity;
      builder.builder = new AlertDialog.Builder(builder.context);
    } else {
      builder = PlatformCompat.getInstance().createDialogBuilder(activity);
    }
    return builder;
  }

  public static void showFeedbackDialog(final Activity activity, BaseFeedbackDialog fragment, boolean finishWhenDone) {
    // Lazy fill means a value set before this call replaces the resource default.
    if (feedbackText == null)
      feedbackText = activity.getString(R.string.feedback_text);
    if (feedbackTextAfter == null)
      feedbackTextAfter = activity.getString(R.string.feedback_text_after);
    if (feedbackTitle == null)
      feedbackTitle = activity.getString(R.string.feedback_simple_title);
    if (simpleMessage == null)
      simpleMessage = activity.getString(R.string.feedback_simple_message);

    int now = (int) (System.currentTimeMillis() / 1000);
    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);

    // The shown time and count are saved before the dialog is shown, so a show that then fails
    // still counts toward maxTimesShown.
    SharedPreferences.Editor edit = sp.edit();
    edit.putInt("feedback_last_shown", now);
    int times = sp.getInt("feedback_times_shown", 0) + 1;
    edit.putInt("feedback_times_shown", times);
    edit.apply();

    Bundle args = new Bundle();
    args.putBoolean("finish_when_done", finishWhenDone);
    // The arguments must be set before show, because BaseFeedbackDialog.onCreate reads
    // "finish_when_done" from them.
    fragment.setArguments(args);

    try {
      fragment.show(activity.getFragmentManager(), null);
    } catch (IllegalStateException e) {
      app.common.Utils.logError("feedbackdialog", e);
      if (finishWhenDone)
        activity.finish();
    }
  }

  public static class SimpleFeedbackDialog extends BaseFeedbackDialog {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
      AlertDialog.Builder builder = createDialogBuilder(getActivity()).builder;
      builder.setTitle(feedbackTitle);
      builder.setMessage(simpleMessage);
      // Both buttons only log the answer, and OK also opens the store page through recordFeedback.
      builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> recordFeedback("simple", true));
      builder.setNegativeButton(R.string.feedback_simple_cancel, (dialogInterface, i) -> recordFeedback("simple", false));
      return builder.create();
    }
  }

  public static class ReviewDialog extends BaseFeedbackDialog {
    public boolean hasReview;

    public ReviewDialog() {
    }

    public static void showReviewDialog(Activity activity, boolean hasReview, boolean finishWhenDone) {
      Bundle args = new Bundle();
      // "has_review" tells onCreateDialog whether review text was copied to the clipboard, which
      // controls whether the copy note is visible.
      args.putBoolean("has_review", hasReview);
      args.putBoolean("finish_when_done", finishWhenDone);
      DialogFragment fragment = new ReviewDialog();
      fragment.setArguments(args);

      fragment.show(activity.getFragmentManager(), null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
      hasReview = getArguments().getBoolean("has_review");
      PlatformCompat.DialogHolder dialogBuilder = createDialogBuilder(getActivity());
      AlertDialog.Builder builder = dialogBuilder.builder;
      LayoutInflater inflater = LayoutInflater.from(dialogBuilder.context);
      View view = inflater.inflate(R.layout.post_feedback, null);
      final View marketCopy = view.findViewById(R.id.feedback_marketcopy);
      marketCopy.setVisibility(hasReview ? View.VISIBLE : View.GONE);
      TextView textView = (TextView) view.findViewById(R.id.feedback_thanks);
      textView.setText(feedbackTextAfter);
      builder.setView(view);

      builder.setPositiveButton(R.string.feedback_yes, (dialogInterface, i) -> recordFeedback("full", true));
      builder.setNegativeButton(R.string.feedback_no, (dialogInterface, i) -> recordFeedback("full", false));
      return builder.create();
    }

  }

  public abstract static class BaseFeedbackDialog extends DialogFragment {
    public boolean finishWhenDone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      finishWhenDone = getArguments().getBoolean("finish_when_done");
    }

    /**
     * Logs the answer as 1 or 0, opens the app's store page through a market URI when it is
     * positive, and finishes the host activity when asked to. Failures to start the store activity
     * are only printed.
     */
    public void recordFeedback(String what, boolean positive) {
      Analytics.logTimed("feedback_market", what, "", positive ? 1L : 0L);
      if (positive) {
        Activity activity = getActivity();
        try {
          Intent marketIntent = new Intent("android.intent.action.VIEW");
          marketIntent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
          activity.startActivity(marketIntent);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (finishWhenDone)
        getActivity().finish();
    }


    @Override
    public void onCancel(DialogInterface dialog) {
      super.onCancel(dialog);
      // Dismissing by cancel also ends the host activity when finishing was requested.
      if (finishWhenDone)
        getActivity().finish();
    }
  }

  public static class FeedbackDialog extends BaseFeedbackDialog {
    public RatingBar ratingBar;
    public EditText feedbackEdit;


    public void onNegativeClicked(DialogInterface dialogInterface, int i) {
      if (finishWhenDone)
        getActivity().finish();
    }

    @Override
    public void onResume() {
      super.onResume();
      AlertDialog dlg = (AlertDialog) getDialog();
      // Replacing the listener after the dialog is shown stops the positive button from dismissing
      // it by itself, so an empty rating can keep the dialog open.
      dlg.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> submitFeedback());
    }

    public final void submitFeedback() {
      double rating = ratingBar.getRating();
      Activity activity = getActivity();
      // A rating below half a star means no star was picked; a toast asks for a tap and nothing is
      // saved.
      if (rating < 0.5) {
        Toast.makeText(activity, R.string.feedback_tap, Toast.LENGTH_SHORT).show();
        return;
      }

      SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);

      SharedPreferences.Editor edit = sp.edit();
      // Once set, this flag makes shouldShowFeedback return false from then on.
      edit.putBoolean("feedback_complete", true);
      edit.apply();

      // send feedback
      String message = feedbackEdit.getText().toString().trim();

      // Compared with the 3.9 threshold, 4.0 stars or more take the store path, while 3.5 gets the
      // thank-you toast.
      boolean marketFeedback = ratingBar.getRating() > ratingThreshold;
      if (marketFeedback) {
        boolean hasReview = message.length() > 0;
        if (hasReview) {
          ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Activity.CLIPBOARD_SERVICE);
          ClipData clip = ClipData.newPlainText("App review", message);
          clipboard.setPrimaryClip(clip);
        }
        // The finish flag is handed to ReviewDialog, so in this path the activity ends when that
        // dialog closes rather than here.
        ReviewDialog.showReviewDialog(getActivity(), hasReview, finishWhenDone);
      } else {
        Toast.makeText(getActivity(), R.string.feedback_thanks, Toast.LENGTH_SHORT).show();
      }
      // The rating and URL-encoded text are reported on both paths.
      Reporter.send(null, "feedback=" + ratingBar.getRating() + "&msg=" + UrlEncoder.encode(message));
      dismiss();
      if (finishWhenDone && !marketFeedback)
        getActivity().finish();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
      PlatformCompat.DialogHolder dialogBuilder = createDialogBuilder(getActivity());
      AlertDialog.Builder builder = dialogBuilder.builder;
      LayoutInflater inflater = LayoutInflater.from(dialogBuilder.context);
      View view = inflater.inflate(R.layout.feedback_dialog, null);
      // These views are kept in fields because submitFeedback reads them later, after
      // onCreateDialog has run.
      ratingBar = (RatingBar) view.findViewById(R.id.feedback_ratingbar);
      feedbackEdit = (EditText) view.findViewById(R.id.feedback_feedback);
      TextView textView = (TextView) view.findViewById(R.id.feedback_thanks);
      textView.setText(feedbackText);
      builder.setView(view);
      // positive click is handled in onResume so the dialog can stay open
      builder.setPositiveButton(android.R.string.ok, null);
      builder.setNegativeButton(android.R.string.cancel, this::onNegativeClicked);
      return builder.create();
    }
  }

}
