// Stand-in for the ad server's web pages (the interstitial and the offerwall, GET /offerwall/?type=
// interstitial|offerwall&aid=N), which are an outside ad service. It serves a plain page computed
// from the request and the offers the run gives it: the offers go to the page as the impression
// data (Base64 of gzipped ImpressionData: label, packages, offer urls), and the page's script asks
// the app's "appbrain" bridge which of them to list, lists them, and reports a click or the close.
package standin;

import com.google.protobuf.CodedOutputStream;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.zip.GZIPOutputStream;

public final class OfferwallPage implements HttpHandler {
  /** One offer: the app's package and the url a click opens. */
  public static final class Offer {
    public final String packageName;
    public final String url;

    public Offer(String packageName, String url) {
      this.packageName = packageName;
      this.url = url;
    }
  }

  private final List<Offer> offers = new ArrayList<>();
  /** The query of the last page request, e.g. type=offerwall&aid=1 */
  public volatile String lastQuery;

  public OfferwallPage offer(String packageName, String url) {
    offers.add(new Offer(packageName, url));
    return this;
  }

  /** The impression data the page hands to setImpressionParams for a label. */
  public String impressionData(String label) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    CodedOutputStream out = CodedOutputStream.newInstance(bytes);
    out.writeString(1, label);
    for (Offer o : offers) {
      out.writeString(2, o.packageName);
    }
    for (Offer o : offers) {
      out.writeString(3, o.url);
    }
    out.flush();
    ByteArrayOutputStream zipped = new ByteArrayOutputStream();
    try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) {
      gz.write(bytes.toByteArray());
    }
    return Base64.getEncoder().encodeToString(zipped.toByteArray());
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    lastQuery = exchange.getRequestURI().getRawQuery();
    String type = lastQuery != null && lastQuery.contains("type=offerwall") ? "offerwall" : "interstitial";
    StringBuilder rows = new StringBuilder();
    for (Offer o : offers) {
      rows.append("'").append(o.url).append("':'").append(o.packageName).append("',");
    }
    String page = "<html><body><div id='offers'></div><button onclick='appbrain.close()'>Close</button>"
        + "<script>var pkgs={" + rows + "};"
        + "appbrain.setImpressionParams('" + impressionData(type) + "');"
        + "var shown=appbrain.getShowableOffers(),list=document.getElementById('offers');"
        + "if(shown!='false'){JSON.parse(shown).forEach(function(u,i){var b=document.createElement('button');"
        + "b.textContent=pkgs[u];b.onclick=function(){appbrain.setVisibleAppIndex(i);"
        + "appbrain.appClicked(pkgs[u],u,'t'+i,'" + type + "',0);};list.appendChild(b);});}"
        + "</script></body></html>";
    StandInServer.reply(exchange, 200, "text/html", page.getBytes(StandardCharsets.UTF_8));
  }
}
