// Stand-in for the wallpaper gallery service (<server>/api/gallery?action=list|flag and the image
// urls it hands out). It serves a folder of images: each subfolder is a category, each image an
// entry, with an optional <image>.properties beside it (title, author, license, keywords). It
// answers the GalleryRequest messages the app posts with GalleryResponse pages, searches titles
// and keywords, and serves the image bytes. For runs and tests only.
package standin;

import app.gallery.api.GalleryRequest;
import app.gallery.api.GalleryResponse;
import app.gallery.model.GalleryEntryProto;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public final class GalleryService implements HttpHandler {
  private final File root;
  private final int pageSize;
  private String base = "";
  /** The next this many list requests fail with 500 (a test's own call sets it). */
  public final AtomicInteger failNext = new AtomicInteger();
  /** "entryId reason" of every report, in order. */
  public final List<String> flags = new CopyOnWriteArrayList<>();
  /** The requests answered, in order: "list category=.. query=.. token=..". */
  public final List<String> requests = new CopyOnWriteArrayList<>();

  public GalleryService(File root, int pageSize) {
    this.root = root;
    this.pageSize = pageSize;
  }

  /** Registers the service on the server; the app's "server_gallery" setting is server.url(). */
  public GalleryService on(StandInServer server) {
    base = server.url();
    server.handle("/api/gallery", this);
    server.handle("/gallery/image/", this);
    return this;
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    if (path.startsWith("/gallery/image/")) {
      File file = new File(root, path.substring("/gallery/image/".length()));
      if (!file.isFile() || !file.getCanonicalPath().startsWith(root.getCanonicalPath())) {
        StandInServer.reply(exchange, 404, "text/plain", new byte[0]);
      } else {
        StandInServer.reply(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
      }
      return;
    }
    String query = String.valueOf(exchange.getRequestURI().getRawQuery());
    GalleryRequest request;
    try (InputStream in = exchange.getRequestBody()) {
      request = GalleryRequest.parseFrom(in.readAllBytes());
    }
    if (query.equals("action=flag")) {
      flags.add(request.entryId + " " + request.flagReason);
      StandInServer.reply(exchange, 200, "application/octet-stream", new byte[0]);
    } else if (query.equals("action=list")) {
      requests.add("list category=" + request.category + " query=" + request.query
          + " token=" + request.pageToken);
      if (failNext.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
        StandInServer.reply(exchange, 500, "text/plain", new byte[0]);
        return;
      }
      StandInServer.reply(exchange, 200, "application/octet-stream", list(request).toByteArray());
    } else {
      StandInServer.reply(exchange, 404, "text/plain", new byte[0]);
    }
  }

  /** The page of the category's entries, or of all entries that match every word of the query. */
  GalleryResponse list(GalleryRequest request) throws IOException {
    List<GalleryEntryProto> matches = new ArrayList<>();
    String[] words = request.query.toLowerCase(Locale.ROOT).trim().split("\\s+");
    for (File dir : sorted(root.listFiles(File::isDirectory))) {
      if (request.hasCategory() && !dir.getName().equals(request.category)) {
        continue;
      }
      for (File image : sorted(dir.listFiles((d, name) -> name.endsWith(".png")))) {
        GalleryEntryProto entry = entry(dir.getName(), image);
        String text = (entry.title + " " + keywords(image)).toLowerCase(Locale.ROOT);
        if (!request.hasQuery() || Arrays.stream(words).allMatch(text::contains)) {
          if (request.hasQuery()) {
            entry.query = request.query;
            entry.bits |= 128;
          }
          matches.add(entry);
        }
      }
    }
    int start = request.pageToken.isEmpty() ? 0 : Integer.parseInt(request.pageToken);
    GalleryResponse.Builder response = GalleryResponse.newBuilder();
    response.copyOnWrite();
    for (int i = start; i < Math.min(matches.size(), start + pageSize); i++) {
      GalleryResponse.addEntry(response.instance, matches.get(i));
    }
    if (start + pageSize < matches.size()) {
      GalleryResponse.setNextPageToken(response.instance, Integer.toString(start + pageSize));
    }
    return response.build();
  }

  private GalleryEntryProto entry(String category, File image) throws IOException {
    Properties props = properties(image);
    String name = image.getName().replaceFirst("\\.png$", "");
    String url = base + "/gallery/image/" + category + "/" + image.getName();
    GalleryEntryProto entry = new GalleryEntryProto();
    entry.id = category + "/" + name;
    entry.url = url;
    entry.title = props.getProperty("title", name.replace('_', ' '));
    entry.previewUrl = url;
    entry.thumbnailUrl = url;
    entry.author = props.getProperty("author", "");
    entry.category = category;
    entry.internalId = entry.id;
    entry.license = Integer.parseInt(props.getProperty("license", "3"));
    // id, url, title, previewUrl, thumbnailUrl, author, category, internalId, license
    entry.bits |= 1 | 2 | 4 | 8 | 32 | 64 | 256 | 1024 | 2048;
    return entry;
  }

  private static String keywords(File image) throws IOException {
    return properties(image).getProperty("keywords", "");
  }

  private static Properties properties(File image) throws IOException {
    Properties props = new Properties();
    File file = new File(image.getPath().replaceFirst("\\.png$", ".properties"));
    if (file.isFile()) {
      try (InputStream in = new FileInputStream(file)) {
        props.load(in);
      }
    }
    return props;
  }

  private static File[] sorted(File[] files) {
    File[] result = files == null ? new File[0] : files;
    Arrays.sort(result);
    return result;
  }

  /**
   * Fills dir with a small sample gallery: `perCategory` solid-colour images in each of the
   * categories, every one with a title, author, license and keywords.
   */
  public static File makeSampleFolder(File dir, int perCategory, String... categories)
      throws IOException {
    for (int c = 0; c < categories.length; c++) {
      File folder = new File(dir, categories[c]);
      folder.mkdirs();
      for (int i = 0; i < perCategory; i++) {
        float hue = (c * perCategory + i) / (float) (categories.length * perCategory);
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(Color.getHSBColor(hue, 0.7f, 0.9f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        String name = categories[c] + "_" + String.format(Locale.ROOT, "%02d", i + 1);
        ImageIO.write(image, "png", new File(folder, name + ".png"));
        Properties props = new Properties();
        props.setProperty("title", cap(categories[c]) + " " + (i + 1));
        props.setProperty("author", "Photographer " + (char) ('A' + i % 26));
        props.setProperty("license", Integer.toString(i % 2 == 0 ? 3 : 10));
        props.setProperty("keywords", i % 3 == 0 ? "sunset warm" : i % 3 == 1 ? "blue calm" : "green");
        try (OutputStream out = new FileOutputStream(new File(folder, name + ".properties"))) {
          props.store(out, null);
        }
      }
    }
    return dir;
  }

  private static String cap(String s) {
    return s.substring(0, 1).toUpperCase(Locale.ROOT) + s.substring(1);
  }
}
