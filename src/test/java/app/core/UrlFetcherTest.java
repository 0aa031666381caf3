package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.common.Utils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Callers of one url share one download, and the byte cache answers the next fetcher. */
@RunWith(RobolectricTestRunner.class)
public class UrlFetcherTest {

  private static void waitFor(List<?> results, int count) throws InterruptedException {
    // Up to 500 rounds of 10 ms, about 5 s. The assert then reports the real count.
    for (int i = 0; i < 500 && results.size() < count; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertEquals(count, results.size());
  }

  @Test
  public void oneDownloadPerUrlThenServedFromTheCache() throws Exception {
    Utils.context = RuntimeEnvironment.getApplication();
    AtomicInteger hits = new AtomicInteger();
    byte[] image = "image bytes".getBytes();
    try (StandInServer server = new StandInServer().handle("/img", exchange -> {
      hits.incrementAndGet();
      // The declared length matches the body, so the client reads a fixed-size response.
      exchange.sendResponseHeaders(200, image.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(image);
      }
    }).handle("/down", exchange -> {
      exchange.sendResponseHeaders(500, 5);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write("error".getBytes());
      }
    })) {
      String url = server.url() + "/img";
      ByteLruCache<String, byte[]> cache =
          new ByteLruCache<>(new File(RuntimeEnvironment.getApplication().getCacheDir(), "urls"), 1000);
      UrlFetcher fetcher = new UrlFetcher();
      fetcher.cache = cache;
      List<byte[]> bodies = new ArrayList<>();
      fetcher.request(url, result -> bodies.add(result.body));
      // Asked again before the first answer arrives, this call shares the same download, so hits
      // stays 1.
      fetcher.request(url, result -> bodies.add(result.body));
      waitFor(bodies, 2);
      assertEquals(1, hits.get());
      assertArrayEquals(image, bodies.get(0));
      assertArrayEquals(image, bodies.get(1));

      UrlFetcher next = new UrlFetcher();
      next.cache = cache;
      // A new fetcher on the same cache is answered from it without a server hit.
      next.request(url, result -> bodies.add(result.body));
      waitFor(bodies, 3);
      assertEquals(1, hits.get());
      assertArrayEquals(image, bodies.get(2));

      // A caller that asks for the url again on its answer gets a second answer.
      next.request(url, first -> {
        bodies.add(first.body);
        next.request(url, again -> bodies.add(again.body));
      });
      // Five bodies: the outer answer, then the inner one.
      waitFor(bodies, 5);
      assertArrayEquals(image, bodies.get(4));

      // A server error is reported as an error, with no body.
      List<Throwable> errors = new ArrayList<>();
      next.request(server.url() + "/down", result -> {
        bodies.add(result.body);
        errors.add(result.error);
      });
      waitFor(errors, 1);
      // Index 5 is the failed request's body, which must be null.
      assertNull(bodies.get(5));
      assertTrue(String.valueOf(errors.get(0)), errors.get(0) instanceof IOException);
    }
  }
}
