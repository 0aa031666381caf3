package app.res;

/** The attributes of banner.AdContainerView, as aapt numbers them. */
public final class Styleable {
  /**
   * The attribute array for obtainStyledAttributes. The index constants below point into it.
   */
  public static final int[] SCMView = app.R.styleable.SCMView;
  public static final int SCMView_adName = app.R.styleable.SCMView_adName;
  public static final int SCMView_adWidth = app.R.styleable.SCMView_adWidth;
  public static final int SCMView_adHeight = app.R.styleable.SCMView_adHeight;
}
