/*
 * Runnable that sets the enabled value on the owner's StoreState builder, sets bit 4 of its bit
 * field, saves the built state, and then stores the timestamp.
 */
package ads;

import app.data.StoreState;

public class StoreUpdateTask implements Runnable {
  public final StoreManager owner;
  public final boolean enabled;
  public final long timestamp;

  public StoreUpdateTask(StoreManager owner, boolean enabled, long timestamp) {
    this.owner = owner;
    this.enabled = enabled;
    this.timestamp = timestamp;
  }

  @Override
  public void run() {
    StoreState.Builder builder = StoreManager.getBuilder(owner);
    builder.copyOnWrite();
    StoreState state = builder.instance;
    state.bitField0_ |= 4;
    state.enabled_ = enabled;
    owner.save(builder.build());
    owner.setTimestamp(timestamp);
  }
}
