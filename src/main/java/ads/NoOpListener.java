/*
 * Configurable whose configure leaves the given ConfigBuilder unchanged.
 */
package ads;

import app.sdk.ConfigBuilder;
import app.sdk.Configurable;

/**
 * Does nothing.
 */
public class NoOpListener implements Configurable {
  @Override
  public void configure(ConfigBuilder configBuilder) {
  }
}
