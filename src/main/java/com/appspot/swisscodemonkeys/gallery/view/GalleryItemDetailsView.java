package com.appspot.swisscodemonkeys.gallery.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import app.gallery.model.GalleryEntryProto;

/**
 * The credits bar over a gallery image: its title and, if known, its author.
 */
public class GalleryItemDetailsView extends TextView {

  public GalleryItemDetailsView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * activity is not used here.
   */
  public void bindItem(Activity activity, GalleryEntryProto item) {
    // With no author (null or empty), only the title shows; otherwise "title – author".
    setText(TextUtils.isEmpty(item.author) ? item.title : item.title + " – " + item.author);
  }
}
