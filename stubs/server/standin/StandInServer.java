// Stand-in for the servers the app talks to (the update feed, the gallery service, the ad and
// mediation servers and the trackers): one HTTP server on the loopback address, for runs and tests
// only. Each service is a handler under its own path; the app's server settings point at url().
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

public final class StandInServer implements AutoCloseable {
  private final HttpServer server;

  public StandInServer() throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.setExecutor(Executors.newCachedThreadPool());
    server.start();
  }

  /** The base url, e.g. http://127.0.0.1:40123 */
  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  public StandInServer handle(String path, HttpHandler handler) {
    server.createContext(path, handler);
    return this;
  }

  static void reply(HttpExchange exchange, int status, String contentType, byte[] body)
      throws IOException {
    exchange.getResponseHeaders().set("Content-Type", contentType);
    exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  @Override
  public void close() {
    server.stop(0);
  }
}
