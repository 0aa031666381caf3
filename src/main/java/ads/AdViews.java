package ads;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.ImageLoader;

/**
 * The views of an offer banner (BannerFactory): the offer's image, title and text, with its
 * action button in the default view, in the colours of the library's own banner.
 */
public final class AdViews {
  private AdViews() {
  }

  /** The text sizes (sp) of a placement. */
  public static final class Spec {
    public final float titleSize;
    public final float textSize;

    public Spec(float titleSize, float textSize) {
      this.titleSize = titleSize;
      this.textSize = textSize;
    }
  }

  /** The offer's texts and what a click does. */
  public static final class Content {
    public final String title;
    public final String description;
    public final String action;
    public final View.OnClickListener onClick;

    public Content(String title, String description, String action, View.OnClickListener onClick) {
      this.title = title;
      this.description = description;
      this.action = action;
      this.onClick = onClick;
    }
  }

  /** The content with its image url, the placement's sizes and the banner's size in pixels. */
  public static final class ImageSpec {
    public final Content content;
    public final String imageUrl;
    public final Spec spec;
    public final int width;
    public final int height;

    public ImageSpec(Content content, String imageUrl, Spec spec, int width, int height) {
      this.content = content;
      this.imageUrl = imageUrl;
      this.spec = spec;
      this.width = width;
      this.height = height;
    }
  }

  /**
   * Builds the whole banner view from one ImageSpec.
   */
  public interface ViewFactory {
    View createView(Context context, ImageSpec spec);
  }

  /** Image, title and text, and the action button. */
  public static final ViewFactory defaultViewFactory = new ViewFactory() {
    @Override
    public View createView(Context context, ImageSpec spec) {
      return create(context, spec, true);
    }
  };

  /** Image, title and text without the action button (narrow banners); the whole view takes the click. */
  public static final ViewFactory noClickViewFactory = new ViewFactory() {
    @Override
    public View createView(Context context, ImageSpec spec) {
      return create(context, spec, false);
    }
  };

  /** Indexed by the placement (AdConfig.positionIndex, 0..2). */
  public static final Spec[] sizeSpecs = {new Spec(14, 12), new Spec(16, 13), new Spec(18, 14)};

  /**
   * Always uses the first colour scheme. The image is a square the banner's height on each side,
   * so a 50 px banner gets a 50x50 px image.
   */
  static View create(Context context, ImageSpec spec, boolean withAction) {
    BannerTemplates.ColorScheme colors = BannerTemplates.colorSchemes[0];
    LinearLayout row = new LinearLayout(context);
    row.setGravity(Gravity.CENTER_VERTICAL);
    row.setBackgroundColor(colors.background);
    ImageView image = new ImageView(context);
    // The placeholder shows until the url's image has loaded.
    ImageLoader.getInstance().load(image, spec.imageUrl, app.R.drawable.placeholder);
    row.addView(image, new LinearLayout.LayoutParams(spec.height, spec.height));
    LinearLayout texts = new LinearLayout(context);
    texts.setOrientation(LinearLayout.VERTICAL);
    TextView title = new TextView(context);
    title.setText(spec.content.title);
    title.setTextColor(colors.text);
    // setTextSize takes sp here. For example, Spec(16, 13) gives a 16 sp bold title and 13 sp
    // text.
    title.setTextSize(spec.spec.titleSize);
    title.setTypeface(Typeface.DEFAULT_BOLD);
    texts.addView(title);
    TextView text = new TextView(context);
    text.setText(spec.content.description);
    text.setTextColor(colors.text);
    text.setTextSize(spec.spec.textSize);
    texts.addView(text);
    // Width 0 with weight 1: the texts take whatever room the image and the button leave.
    row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    if (withAction) {
      Button action = new Button(context);
      action.setText(spec.content.action);
      // The button and the row share one listener, so both clicks act the same.
      action.setOnClickListener(spec.content.onClick);
      row.addView(action);
    }
    // Set even without the button, so the noClickViewFactory row still takes the click.
    row.setOnClickListener(spec.content.onClick);
    return row;
  }
}
