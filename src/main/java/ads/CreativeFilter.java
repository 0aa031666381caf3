package ads;

import gen.proto.Trigger;

/** Decides whether a rule-triggered interstitial's creative fits the event that happened. */
public final class CreativeFilter {
  private CreativeFilter() {
  }

  /**
   * True when the creative fits the event. The scheduler shows the first creative that is
   * accepted.
   */
  public interface Rule {
    boolean accepts(Trigger creative);
  }
}
