package ads;

import app.data.StoreState;
import h.f.c.m_2;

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
    m_2.b_2 builder = StoreManager.getBuilder(owner);
    builder.j();
    StoreState state = (StoreState) builder.b;
    state.bitField0_ |= 4;
    state.enabled_ = enabled;
    owner.save((StoreState) builder.h());
    // The timestamp is stored only after the new state was saved.
    owner.setTimestamp(timestamp);
  }
}
