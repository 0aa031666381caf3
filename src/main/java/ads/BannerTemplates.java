package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The looks of the library's own banner: how its texts are laid out, and in which colours.
 */
public final class BannerTemplates {
  private BannerTemplates() {
  }

  /** Told about a banner by its configuration. */
  public abstract static class Listener {
  }

  public static final class ColorScheme {
    public final int background;
    public final int text;

    public ColorScheme(int background, int text) {
      this.background = background;
      this.text = text;
    }
  }

  /** What one banner shows, its size in pixels and what a click does. */
  public static final class Content {
    public final String link;
    public final String head;
    public final ColorScheme colors;
    public final int width;
    public final int height;
    public final View.OnClickListener onClick;

    public Content(String link, String head, ColorScheme colors, int width, int height,
        View.OnClickListener onClick) {
      this.link = link;
      this.head = head;
      this.colors = colors;
      this.width = width;
      this.height = height;
      this.onClick = onClick;
    }
  }

  /**
   * Builds one banner view from its content.
   */
  public interface Template {
    View createView(Context context, Content content);
  }

  /** The headline, with the link text beside it. */
  public static final Template TEXT = new Template() {
    @Override
    public View createView(Context context, Content content) {
      LinearLayout row = new LinearLayout(context);
      row.setGravity(Gravity.CENTER_VERTICAL);
      row.setBackgroundColor(content.colors.background);
      TextView head = new TextView(context);
      head.setText(content.head);
      head.setTextColor(content.colors.text);
      // Width 0 with weight 1: the headline takes the room the link leaves.
      row.addView(head, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
      TextView link = new TextView(context);
      link.setText(content.link);
      // The link swaps the scheme's colours: background-coloured letters on a text-coloured block.
      link.setTextColor(content.colors.background);
      link.setBackgroundColor(content.colors.text);
      row.addView(link);
      // The whole row takes the click; the link has no listener of its own.
      row.setOnClickListener(content.onClick);
      return row;
    }
  };

  /**
   * templates and colorSchemes each have one entry, so only index 0 is valid.
   */
  public static final Template[] templates = {TEXT};
  public static final Template fallbackTemplate = TEXT;
  /**
   * Opaque background (alpha 0xFF) with white text. AdViews also always uses entry 0.
   */
  public static final ColorScheme[] colorSchemes = {new ColorScheme(0xFF1565C0, Color.WHITE)};
}
