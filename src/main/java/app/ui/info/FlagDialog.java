package app.ui.info;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import app.common.Utils;
import app.core.BackgroundTask;
import app.gallery.api.GalleryApi;
import app.gallery.model.GalleryEntryProto;
import app.gallery.picker.GalleryPresenter;
import app.resource.LayoutResources;
import app.ui.resource.StringResources;
import app.ui.resource.ViewIds;

import protobuf.lite.InvalidProtocolBufferException;

/**
 * The report dialog of a gallery entry: the user picks a reason, and the entry is reported to the
 * gallery service with the reason's position in the list.
 */
public class FlagDialog extends AppCompatDialogFragment {

  public static void showInfo(FragmentManager manager, GalleryEntryProto info) {
    Bundle args = new Bundle();
    // The entry travels as bytes in the arguments, so it survives recreation of the fragment. It
    // is parsed again on click.
    args.putByteArray("info", info.toByteArray());
    FlagDialog dialog = new FlagDialog();
    dialog.setArguments(args);
    dialog.show(manager, null);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setTitle(StringResources.report_image_final);
    builder.setView(LayoutResources.flag_dialog);
    return builder.create();
  }

  @Override
  public void onStart() {
    super.onStart();
    final Dialog dialog = getDialog();
    // super.onStart shows the dialog, which installs the layout. These lookups must come after it
    // or they find nothing.
    final RadioGroup reasons = dialog.findViewById(ViewIds.reason);
    dialog.findViewById(ViewIds.cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.findViewById(ViewIds.ok).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // With nothing checked, the id is -1 and the lookup gives null. The toast then shows and
        // the dialog stays open.
        View checked = reasons.findViewById(reasons.getCheckedRadioButtonId());
        if (checked == null) {
          Toast.makeText(getContext(), StringResources.please_select_flag_reason_toast, Toast.LENGTH_SHORT).show();
          return;
        }
        try {
          // The reason sent is the button's index in the RadioGroup. Reordering the buttons in
          // flag_dialog changes what is reported.
          report(getContext(), GalleryEntryProto.parseFrom(getArguments().getByteArray("info")),
              reasons.indexOfChild(checked));
        } catch (InvalidProtocolBufferException e) {
          // If the bytes fail to parse, the error is logged and the dialog still closes without a
          // report.
          Utils.logError("FlagDialog report", e);
        }
        dialog.dismiss();
      }
    });
  }

  /** Sends the report in the background and thanks the user. */
  public static void report(Context context, final GalleryEntryProto entry, final int reason) {
    // The network call runs off the main thread, and its failure is only logged.
    BackgroundTask.DEFAULT_EXECUTOR.execute(new Runnable() {
      @Override
      public void run() {
        try {
          new GalleryApi(GalleryPresenter.apiConfig).flag(entry.id, reason);
        } catch (Exception e) {
          Utils.logError("flag " + entry.id, e);
        }
      }
    });
    // The thanks toast shows at once, whatever the outcome of the call.
    Toast.makeText(context, StringResources.image_sucessfully_flagged_toast, Toast.LENGTH_SHORT).show();
  }
}
