package ads;

import sdk.ConfigBuilder;
import sdk.Configurable;

/**
 * Does nothing.
 */
public class NoOpListener implements Configurable {
  @Override
  public void configure(ConfigBuilder configBuilder) {
  }
}
