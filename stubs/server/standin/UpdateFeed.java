// Stand-in for the update feed server (<ping>/<appId>.xml): serves the feed that the run gives it
// for the app id in the path, and 404 for any other id.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UpdateFeed implements HttpHandler {
  private final Map<String, String> feeds = new ConcurrentHashMap<>();
  /** The query of the last request, e.g. silent=1&nid=0&... */
  public volatile String lastQuery;

  public UpdateFeed serve(String appId, String feedXml) {
    feeds.put(appId, feedXml);
    return this;
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    lastQuery = exchange.getRequestURI().getRawQuery();
    String appId = path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.xml$", "");
    String feed = feeds.get(appId);
    if (feed == null) {
      StandInServer.reply(exchange, 404, "text/plain", new byte[0]);
    } else {
      StandInServer.reply(exchange, 200, "text/xml", feed.getBytes(StandardCharsets.UTF_8));
    }
  }
}
