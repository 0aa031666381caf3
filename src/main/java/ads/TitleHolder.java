package ads;

/** Holds a text value. */
public class TitleHolder implements ScmFeature.ScmCallback {
  public final CharSequence text;

  public TitleHolder(CharSequence text) {
    this.text = text;
  }
}
