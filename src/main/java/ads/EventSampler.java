/*
 * Decides whether an event of a given type may be reported, from a remote switch, a per-type
 * last-send time read from preferences and a random chance; one shared instance lives in
 * SamplerHolder.
 */
package ads;

import app.core.PrefEditor;
import app.core.PrefStore;
import app.core.PrefsManager;
import app.message.AdError2.ThrottlingParams;

public final class EventSampler {

	private EventSampler() {
	}

	public final boolean shouldSample(String eventType, ThrottlingParams samplingConfig) {
		if (!RemoteFlags.get().isEnabled() || !DialogHelper.isAvailable()) {
			return false;
		}
		if (samplingConfig == null) {
			return true;
		}
		PrefStore prefs = SettingsStore.Holder.INSTANCE.getPrefs();
		long lastSendTime = prefs.getLong(eventType, 0);
		long now = System.currentTimeMillis();
		// A stored time later than now is reset to zero, and this call then skips the interval
		// check.
		if (lastSendTime > now) {
			// The stored time lies in the future, reset it
			PrefEditor editor = new PrefEditor(prefs);
			editor.putLong(eventType, 0);
			PrefsManager.commitEdits(editor);
		} else if (lastSendTime > now - samplingConfig.minIntervalMillis) {
			// Too soon since last send
			return false;
		}
		// Example: with chance 0.25, about one call in four passes.
		return Math.random() < samplingConfig.chance;
	}

	public static class SamplerHolder {
		public static final EventSampler INSTANCE = new EventSampler();
	}
}
