package ads;

/** Owner of RunOnClickListener; its callbacks (TitleHolder) implement ScmCallback. */
public class ScmFeature {
  /**
   * This interface has no methods; implementing it only marks a class as such a callback.
   */
  public interface ScmCallback {
  }
}
