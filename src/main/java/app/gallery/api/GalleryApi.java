package app.gallery.api;

import app.core.HttpFetcher;
import app.core.TestableUrls;

import java.io.IOException;
import java.util.List;

/**
 * Client of the gallery service: posts a GalleryRequest to "<server>/api/gallery?action=<action>"
 * and tries the servers in order until one answers 200.
 */
public class GalleryApi {

  public final TestableUrls urls;

  public GalleryApi(TestableUrls urls) {
    this.urls = urls;
  }

  /**
   * One page of a category (category set) or of a search (query set); a null token asks for the
   * first page.
   */
  public GalleryResponse list(String category, String query, String pageToken) throws IOException {
    GalleryRequest.Builder request = GalleryRequest.newBuilder();
    // Gives the builder its own instance before the static setters change it.
    request.copyOnWrite();
    if (category != null) {
      GalleryRequest.setCategory(request.instance, category);
    }
    if (query != null) {
      GalleryRequest.setQuery(request.instance, query);
    }
    if (pageToken != null) {
      GalleryRequest.setPageToken(request.instance, pageToken);
    }
    // The response bytes must parse as a GalleryResponse, or the call throws.
    return GalleryResponse.parseFrom(post("list", request.build()));
  }

  /** Reports an entry for the given reason. */
  public void flag(String entryId, int reason) throws IOException {
    GalleryRequest.Builder request = GalleryRequest.newBuilder();
    request.copyOnWrite();
    GalleryRequest.setEntryId(request.instance, entryId);
    GalleryRequest.setFlagReason(request.instance, reason);
    // The response body is not used.
    post("flag", request.build());
  }

  public byte[] post(String action, GalleryRequest request) throws IOException {
    // An empty list makes the call throw "no gallery server".
    List<String> servers = urls.getUrls();
    IOException failure = null;
    for (String server : servers) {
      try {
        HttpFetcher.HttpResponse response =
            HttpFetcher.getInstance().fetch(server + action, request.toByteArray(), false);
        if (response.statusCode == 200 && response.body != null) {
          return response.body;
        }
        // A non-200 status or a missing body is recorded, and the next server is tried.
        failure = new IOException("HTTP " + response.statusCode + ": " + server + action);
      } catch (IOException e) {
        failure = e;
      }
    }
    // Only the last server's failure is thrown.
    throw failure != null ? failure : new IOException("no gallery server");
  }
}
