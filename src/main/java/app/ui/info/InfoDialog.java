package app.ui.info;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.resource.LayoutResources;
import app.ui.resource.ViewIds;
import app.gallery.model.GalleryEntryProto;

import androidx.appcompat.app.AppCompatDialogFragment;
import app.common.Utils;

import protobuf.lite.InvalidProtocolBufferException;

public class InfoDialog extends AppCompatDialogFragment {

  @Override public void onStart() {
    super.onStart();

    // The AlertDialog installs its content view when it is shown, and the findViewById lookups
    // below depend on that.
    Dialog dialog = getDialog();
    if (dialog != null) {
      dialog.show();
    }

    try {
      // The entry is read back from the bytes stored by showInfo. A parse failure leaves the
      // layout's default contents and only logs the error.
      final GalleryEntryProto info = GalleryEntryProto.parseFrom(getArguments().getByteArray("info"));

      ((TextView) dialog.findViewById(ViewIds.title)).setText(TextUtils.isEmpty(info.title) ? "No title" : info.title);
      ((TextView) dialog.findViewById(ViewIds.creator)).setText(info.author);

      // Without a URL, the attribution row is hidden and no rows are clickable. With one, the URL
      // appears as link text, and both the creator and attribution rows open it through
      // ACTION_VIEW.
      if (TextUtils.isEmpty(info.url)) {
        dialog.findViewById(ViewIds.attributionRow).setVisibility(View.GONE);
      } else {
        ((TextView) dialog.findViewById(ViewIds.url)).setText(Html
            .fromHtml("<a href=''>" + info.url + "</a>"));

        View.OnClickListener linkListener = new View.OnClickListener() {
          @Override public void onClick(View v) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(info.url));
            startActivity(intent);
          }
        };
        dialog.findViewById(ViewIds.creatorRow).setOnClickListener(linkListener);
        dialog.findViewById(ViewIds.attributionRow).setOnClickListener(linkListener);
      }

      TextView licenseView = dialog.findViewById(ViewIds.license);
      String licenseText;
      // Maps the license ordinal to a label. Ordinals 0, 1 and 2 share one label, and any ordinal
      // not listed shows "?".
      switch (info.license().ordinal()) {
        case 3:
          licenseText = "Creative Commons Attribution";
          break;
        case 4:
          licenseText = "Creative Commons Attribution " + "and NoDerivatives";
          break;
        case 5:
          licenseText = "Creative Commons Attribution ShareAlike";
          break;
        case 0:
        case 1:
        case 2:
          licenseText = "Creative Commons Attribution Non-commercial use";
          break;
        case 10:
          licenseText = "Public Domain Dedication";
          break;
        case 11:
          licenseText = "Public Domain Mark";
          break;
        case 9:
          licenseText = "Public Domain - USA government work";
          break;
        default:
          licenseText = "?";
      }
      licenseView.setText(licenseText);

      dialog.findViewById(ViewIds.closeText).setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          dialog.dismiss();
        }
      });

      dialog.findViewById(ViewIds.copyrightButton).setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          sendDmcaNotice(info, dialog, v);
        }
      });

      dialog.findViewById(ViewIds.flagButton).setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          reportFlag(info, v);
        }
      });
    } catch (InvalidProtocolBufferException e) {
      Utils.logError("GalleryItem onStart", e);
    }
  }


  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Each tap outside the dialog cancels it.
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), 1);
    int layoutId = LayoutResources.item_info_dialog;
    builder.setView(layoutId);

    final Dialog dialog = builder.create();
    dialog.setCanceledOnTouchOutside(true);
    return dialog;
  }

  /**
   * The message/rfc822 type makes the chooser offer email apps. The subject carries the internal
   * ID, and the body is a template with bracketed placeholders the sender fills in before sending.
   */
  public void sendDmcaNotice(GalleryEntryProto info, Dialog dialog, View view) {
    String title = info.title;
    String id = info.internalId;
    String emailSubject = "DMCA notification: " + info.internalId;

    Intent emailIntent = new Intent(Intent.ACTION_SEND);
    emailIntent.setType("message/rfc822");
    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "dmca@publisher.example" });
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
    emailIntent.putExtra(
        Intent.EXTRA_TEXT,
        "My name is: [PROVIDE NAME]\n" + "A wallpaper in your app, with the title '" + title
            + "' and internal ID " + id
            + " is infringing on at least one copyright owned by me or my company.\n\n"
            + "The original material, or proof that I own the copyright can be found at "
            + "[PROVIDE WEBSITE URL]\n\n"
            + "This is an official notification under Section 512(c) of the "
            + "Digital Millennium Copyright Act (\"DMCA\"). "
            + "I am providing this notice in good faith and with the reasonable belief that"
            + " rights my company owns are being infringed. "
            + "Under penalty of perjury I certify that the information contained in the "
            + "notification is both true and accurate, and I have the authority to act on "
            + "behalf of the owner of the copyright(s) "
            + "involved.");

    try {
      startActivity(Intent.createChooser(emailIntent, "Choose your app to send email"));
    } catch (ActivityNotFoundException e) {
      // With no app able to send email, a toast explains this. The dialog is dismissed whether or
      // not sending started.
      Toast.makeText(getContext(), "You need to have an app to send email to notify us.", Toast.LENGTH_LONG)
          .show();
    }

    dialog.dismiss();
  }

  public void reportFlag(GalleryEntryProto info, View v) {
    FlagDialog.showInfo(getFragmentManager(), info);
  }

  public static void showInfo(androidx.fragment.app.FragmentManager manager, final GalleryEntryProto info) {
    Bundle args = new Bundle();
    // Storing the entry as bytes in the arguments lets the fragment rebuild it when it is
    // recreated.
    args.putByteArray("info", info.toByteArray());
    InfoDialog dialog = new InfoDialog();
    dialog.setArguments(args);
    dialog.show(manager, null);
  }
}
