package app.ui.info;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.R;
import app.ui.resource.ViewIds;

/**
 * Shows the file that the intent's data names, with a confirm and a cancel. Confirm returns
 * RESULT_OK with the intent's gallery item (extra "scm.GALLERY_ITEM"); cancel and back return
 * RESULT_CANCELED.
 */
public class PreviewActivity extends Activity {
  public static final String GALLERY_ITEM = "scm.GALLERY_ITEM";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.preview);
    ((ImageView) findViewById(ViewIds.image)).setImageBitmap(BitmapFactory.decodeFile(getIntent().getData().getPath()));
    findViewById(ViewIds.ok).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The item bytes are handed through unchanged. The extra is null if the starting intent
        // had none.
        setResult(RESULT_OK, new Intent().putExtra(GALLERY_ITEM, getIntent().getByteArrayExtra(GALLERY_ITEM)));
        finish();
      }
    });
    findViewById(ViewIds.cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Finishing without setResult returns RESULT_CANCELED, the same as back.
        finish();
      }
    });
  }
}
