package ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import app.sdk.Configurable;

import app.ads.config.log.LogCategory;

import app.core.PlatformCompat;
import app.core.Callback;
import app.core.DisplayUtils;
import app.core.ThreadUtils;

import app.common.Utils;

/**
 * A full-screen SDK screen shown inside a {@link ScreenHost}.
 */
public abstract class Screen {
	/**
	 * Called only on a fresh creation, not on restore.
	 */
	public static Callback<Screen> screenCreatedListener;

	public interface ScreenHost {

		void close();
	
		boolean isFinishing();
	
		boolean isDestroyed();

		Activity getActivity();
	
		boolean hasSavedState();
	
		Bundle getArguments();
		
	}

	public static class ScreenHolder {
		public Screen screen;
		public long startTime;
		public ScreenHost host;

		public View createScreen(ScreenHost host, Bundle savedInstanceState) {
			this.host = host;

			if (!RemoteFlags.sdkFlag.isEnabled()) {
				return createFallbackView();
			}

			// No screen is rebuilt from saved state. With screen null, resumeScreen later closes
			// the host.
			if (host.hasSavedState()) {
				screen = null;
				return new View(this.host.getActivity());
			}

			screen = ScreenFactory.createScreen(host);
			if (screen == null) {
				return createFallbackView();
			}

			View view = null;
			try {
				// An exception from createView is logged and handled like a null view.
				view = this.screen.createView(host.getArguments(), savedInstanceState);
			} catch (Exception e) {
				Utils.logError("Creating AppBrainScreen", e);
			}
			if (view == null) {
				return createFallbackView();
			}

			// Only a fresh creation stamps the start time and dispatches CREATED; a restore keeps
			// the saved "StartTime".
			if (savedInstanceState == null) {
				startTime = SystemClock.elapsedRealtime();
				if (screenCreatedListener != null) {
					screenCreatedListener.onResult(screen);
				}
				// aid is -1 when the argument is absent.
				ScreenEvents.dispatchEvent(host.getArguments().getInt("aid", -1), ScreenEvents.ScreenState.CREATED);
			} else {
				startTime = savedInstanceState.getLong("StartTime");
			}

			return view;
		}

		public final View createFallbackView() {
			ScreenEvents.dispatchEvent(host.getArguments().getInt("aid", -1), ScreenEvents.ScreenState.CREATION_FAILED);
			screen = null;
			return new View(host.getActivity());
		}

		public boolean isScreenBusy() {
			// && binds tighter than ||, so the "bbt" limit (default 3000 ms) applies only to
			// loading. shouldBlockBack blocks without a time limit.
			return screen != null
					&& (screen.shouldBlockBack() || screen.isLoadingData()
							&& SystemClock.elapsedRealtime() < startTime + SettingsStore.Holder.INSTANCE.getInt("bbt", 3000));
		}

		public void resumeScreen() {
			if (screen == null) {
				if (RemoteFlags.sdkFlag.isEnabled()) {
					Utils.logWarning("Resume AppBrainScreen without screen set while SDK enabled");
				}
				host.close();
			} else {
				EventLogger.newLog(LogCategory.UI, "resume_" + screen.getTag()).send();
				screen.onResume();
			}
		}

		public void destroyScreen() {
			if (screen != null) {
				// Called on both pause and destroy; the destroyed flag keeps DISMISSED to a single
				// dispatch.
				markDismissed(screen);
				EventLogger.newLog(LogCategory.UI, "destroy_" + screen.getTag()).send();
				screen.onDestroy();
			}
		}

		public void pauseScreen() {
			if (screen != null) {
				markDismissed(screen);
				EventLogger.newLog(LogCategory.UI, "pause_" + screen.getTag()).send();
				screen.onPause();
			}
		}
		
	}
	
	public final ScreenHost host;
	public final Context context;
	public boolean destroyed;

	public int getAid() {
		return host.getArguments().getInt("aid", -1);
	}

	public Screen(ScreenHost host) {
		this.host = host;
		context = ScreenFactory.createContext(host.getActivity());
		// getTag runs inside the base constructor, before subclass fields are set, so overrides
		// must not read them.
		EventLogger.newLog(LogCategory.UI, getTag() + "_create").send();
	}
	
	/**
	 * Returns the host activity.
	 */
	public Activity hasSavedState() {
		return host.getActivity();
	}
	
	/**
	 * True when the host is finishing.
	 */
	public boolean isHostActive() {
		return host.isFinishing();
	}
	
	/**
	 * True when the host is destroyed.
	 */
	public boolean isHostVisible() {
		return host.isDestroyed();
	}
	
	public abstract View createView(Bundle arguments, Bundle savedInstanceState);

	public void onResume() {
	}

	public void onPause() {
	}

	public abstract String getTag();

	public boolean isLoadingData() {
		return false;
	}

	public boolean shouldBlockBack() {
		return false;
	}

	public void onDestroy() {
	}

	public void onSaveState(Bundle outState) {
	}

	public View getCustomView() {
		return null;
	}

	public void isDestroyed() {
		// Closes the host unless it is already finishing.
		if (!host.isFinishing()) {
			host.close();
		}
	}

	public static void markDismissed(Screen screen) {
		// DISMISSED is sent only while the host is finishing, and at most once per screen.
		if (screen.destroyed || !screen.isHostActive()) {
			return;
		}
		screen.destroyed = true;
		ScreenEvents.dispatchEvent(screen.getAid(), ScreenEvents.ScreenState.DISMISSED);
	}
	
	/**
	 * Sets a 288 dp minimum width, adds the configured border if any, then pads the result by
	 * screen size.
	 */
	public static View wrapWithFrame(View view) {
		int minWidth = DisplayUtils.dpToPx(288f);
		view.setMinimumWidth(minWidth);

		view.getContext();
		Configurable.Border border = AdSettings.get().border;

		FrameLayout borderLayout = null;
		if (border != null && border != Configurable.Border.NONE) {
			view.getContext();
			int color = AdSettings.get().borderColor;
			int width = DisplayUtils.dpToPx(border.widthDp);

			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT);
			// Margins equal to the stroke width keep the child inside the border.
			lp.setMargins(width, width, width, width);

			GradientDrawable backgroundDrawable = new GradientDrawable();
			backgroundDrawable.setStroke(width, color);
			// The radius is a quarter of the stroke, e.g. an 8 px stroke gives 2 px corners.
			backgroundDrawable.setCornerRadius(width / 4f);

			borderLayout = new FrameLayout(view.getContext());
			PlatformCompat.getInstance().setViewBackground(borderLayout, backgroundDrawable);
			borderLayout.addView(view, lp);
		}

		if (borderLayout != null) {
			view = borderLayout;
		} else {
			Drawable background = view.getBackground();
			// For a layered background, only the first layer is rounded.
			if (background instanceof LayerDrawable && ((LayerDrawable) background).getNumberOfLayers() > 0) {
				background = ((LayerDrawable) background).getDrawable(0);
			}
			// A plain colour is swapped for a GradientDrawable of the same colour so its corners
			// can be rounded.
			if (background instanceof ColorDrawable) {
				GradientDrawable gradientDrawable = new GradientDrawable();
				gradientDrawable.setColor(((ColorDrawable) background).getColor());
				PlatformCompat.getInstance().setViewBackground(view, gradientDrawable);
				background = gradientDrawable;
			}
			if (background instanceof GradientDrawable) {
				GradientDrawable gradientDrawable = (GradientDrawable) background;
				gradientDrawable.setCornerRadius(DisplayUtils.dpToPx(2f));
			}
		}

		float padding;
		// Padding is 32 dp on large screens, 16 dp from a 360 dp smallest width, and 8 dp below
		// that.
		if (ThreadUtils.isLargeScreen(view.getContext())) {
			padding = 32;
		} else if (view.getContext().getResources()
						.getConfiguration().smallestScreenWidthDp >= 360) {
			padding = 16;
		} else {
			padding = 8;
		}
		int scaledPadding = DisplayUtils.dpToPx(padding);

		int childPadding = scaledPadding;

		View layout = ScreenFactory.wrapInLayout(view, null);
		layout.setPadding(scaledPadding, scaledPadding, childPadding, childPadding);
		return layout;
	}
}
