package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import ads.ServerConfigs;
import app.common.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreHelpersTest {

    @Before
    public void setUp() {
        Utils.context = RuntimeEnvironment.getApplication();
        // Cached stores from earlier tests would otherwise answer the reopened store below.
        PrefStore.instances.clear();
    }

    private static void await(CountDownLatch latch) throws InterruptedException {
        // Fails after 10 s instead of hanging when the latch is never counted down.
        assertEquals(true, latch.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void autoSizeTextTakesTheCallersNewSizeAfterAMeasure() {
        AutoSizeTextView view = new AutoSizeTextView(Utils.getContext());
        view.setText("Short");
        // Exactly 1000 px wide with an unspecified height, so the width does not limit the text.
        int width = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
        view.measure(width, height);
        // A size set after a measure must survive the next measure.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
        view.measure(width, height);
        assertEquals(30f, view.getTextSize(), 0.1f);
    }

    @Test
    public void prefWrittenThroughEditorIsReadBackAfterLoad() {
        PrefsManager manager = new PrefsManager();
        manager.ensureLoaded();
        PrefEditor editor = new PrefEditor(manager.getSdkPrefs());
        editor.putString("ref", "abc").putLong("pingcount", 3);
        editor.commit();

        // A fresh open of the file that the SDK prefs were written to.
        PrefStore reloaded = PrefStore.open("ab_sdk_pref", Utils.getContext());
        assertEquals("abc", reloaded.getString("ref", null));
        assertEquals(3, reloaded.getInt("pingcount", 0));
    }

    @Test
    public void queuedWorkRunsOnceLoadingEnds() throws Exception {
        PrefsManager manager = new PrefsManager();
        final List<String> ran = new ArrayList<>();
        final CountDownLatch ready = new CountDownLatch(1);
        // Queued before loading, so neither task runs until ensureLoaded.
        manager.runWhenReady(() -> {
            ran.add("ready:" + (manager.getSdkPrefs() != null));
            ready.countDown();
        });
        manager.runInBackground(() -> ran.add("main"));
        assertEquals(0, ran.size());

        manager.ensureLoaded();
        // A second ensureLoaded must not run the queued work again; each entry appears once.
        manager.ensureLoaded();
        await(ready);
        // The "main" task runs only once the main looper is idled, after "ready".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("ready:true", "main"), ran);
    }

    @Test
    public void resultHolderDeliversTaskResultToListener() throws Exception {
        ResultHolder<String> holder = new ResultHolder<>();
        final List<Object> got = new ArrayList<>();
        holder.setListener((result, requestId) -> got.add(result + "#" + requestId));
        CallableTask task = new CallableTask(holder, 7, () -> "done");
        holder.task = task;
        // future.get waits for the background part. The idle then delivers the result on the main
        // thread.
        task.executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR, new Void[0]).future.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("done#7"), got);
        // The holder drops the task once it has delivered the result.
        assertNull(holder.task);
    }

    @Test
    public void resultWithoutListenerWaitsForOne() throws Exception {
        ResultHolder<String> holder = new ResultHolder<>();
        CallableTask task = new CallableTask(holder, 2, () -> "late");
        holder.task = task;
        task.executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR, new Void[0]).future.get();
        shadowOf(Looper.getMainLooper()).idle();
        final List<Object> got = new ArrayList<>();
        // A listener set later gets the kept result at once, and the holder clears it.
        holder.setListener((result, requestId) -> got.add(result + "#" + requestId));
        assertEquals(Arrays.asList("late#2"), got);
        assertNull(holder.pendingResult);
    }

    @Test
    public void serverOverrideSettingReplacesTheServer() {
        PrefsManager.INSTANCE.ensureLoaded();
        // With no override set, the built-in ad server is used.
        assertEquals("https://ads-a.example", ServerConfigs.adServer.toString());
        PrefEditor editor = new PrefEditor(PrefsManager.INSTANCE.getStore());
        editor.putString("adserver", "http://127.0.0.1:8092");
        editor.putString("ppath", "/pb?a=");
        editor.commit();
        // adserver plus ppath replace the whole fallback list with one url.
        assertEquals(Arrays.asList("http://127.0.0.1:8092/pb?a="), ServerConfigs.adServerFallback.getUrls());
    }

    @Test
    public void appSettingOverridesThroughResolver() {
        TestableUrls.Builder builder = TestableUrls.builder("https://a.example,https://b.example");
        // Each base url gets fallbackUrl appended. The server_gallery app setting, read through
        // Utils::getSetting, overrides them.
        builder.resolver = Utils::getSetting;
        builder.fallbackUrl = "/api?x=";
        builder.primaryKey = "server_gallery";
        TestableUrls urls = builder.build();
        assertEquals(Arrays.asList("https://a.example/api?x=", "https://b.example/api?x="), urls.getUrls());
        PreferenceManager.getDefaultSharedPreferences(Utils.getContext()).edit()
                .putString("server_gallery", "http://127.0.0.1:8122").commit();
        // Once set, the override stands in for both base urls.
        assertEquals("http://127.0.0.1:8122/api?x=", urls.toString());
    }
}
