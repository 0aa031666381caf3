// Stand-in for the ad server and the stats trackers (/api/pb?action=... and /api/stats?action=...),
// which are an outside ad service. It reads the signed block (SignatureBlock) a request carries,
// refuses a block whose checksum does not match its payload, keeps the payloads it got per action,
// and answers plainly: "ai" (an impression, or the banner's request) with the settings and the
// offers the run gave it (ServerResponse), every other action
// ("ev", "stat", "conf", "StatsRequest", "dlreq") with an empty message. Gzipped requests (the
// debug log) get a gzipped answer.
package standin;

import ads.Offer;
import app.message.ServerResponse;
import app.signing.block.SignatureBlock;

import com.google.protobuf.CodedInputStream;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class AdServer implements HttpHandler {
  /** One request: its action and the payload of its block. */
  public static final class Request {
    public final String action;
    public final byte[] payload;

    Request(String action, byte[] payload) {
      this.action = action;
      this.payload = payload;
    }
  }

  private final List<Request> requests = new ArrayList<>();
  /** The settings (a JSON object) that "ai" answers carry; null for none. */
  public volatile String settings;

  /** The offers that "ai" answers carry. */
  public final List<Offer> offers = new ArrayList<>();

  /** Adds an offer: its texts, the link a click opens, its app and whether a click is tracked. */
  public AdServer offer(String title, String text, String link, String packageName, boolean tracked) {
    Offer.Builder offer = Offer.newBuilder();
    offer.copyOnWrite();
    Offer o = offer.instance;
    o.title = title;
    o.description = text;
    o.action = "Install";
    o.imageUrl = "/img/" + packageName + ".png";
    o.pixelUrl = "/px/" + packageName + "?";
    o.uri = packageName;
    o.link = link;
    o.allowManual = tracked;
    o.campaignId = "c-" + packageName;
    o.bits = 511;
    offers.add(offer.build());
    return this;
  }

  public AdServer settings(String json) {
    settings = json;
    return this;
  }

  /** The payloads received for an action, oldest first. */
  public synchronized List<byte[]> payloads(String action) {
    List<byte[]> result = new ArrayList<>();
    for (Request r : requests) {
      if (r.action.equals(action)) {
        result.add(r.payload);
      }
    }
    return result;
  }

  /** The action of a query such as "action=ev", or "" without one. */
  static String action(String query) {
    return query != null && query.startsWith("action=") ? query.substring(7) : "";
  }

  /** Whether the body is a block signed for this action; answers 400 or 403 when it is not. */
  static boolean verified(HttpExchange exchange, String action, byte[] body) throws IOException {
    SignatureBlock block;
    try {
      block = SignatureBlock.parser().parse(body);
    } catch (IllegalArgumentException e) {
      StandInServer.reply(exchange, 400, "text/plain", new byte[0]);
      return false;
    }
    if (!block.hasChecksum() || block.checksum_ != checksum(block) || !block.resource_.equals(action)) {
      StandInServer.reply(exchange, 403, "text/plain", new byte[0]);
      return false;
    }
    return true;
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    String query = exchange.getRequestURI().getRawQuery();
    String action = action(query);
    byte[] body;
    try (InputStream in = exchange.getRequestBody()) {
      body = in.readAllBytes();
    }
    boolean gzip = body.length > 1 && (body[0] & 0xff) == 0x1f && (body[1] & 0xff) == 0x8b;
    if (gzip) {
      body = new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes();
    }
    if (!verified(exchange, action, body)) {
      return;
    }
    synchronized (this) {
      requests.add(new Request(action, payload(body)));
    }
    byte[] answer = new byte[0];
    if (action.equals("ai") && (settings != null || !offers.isEmpty())) {
      ServerResponse.Builder response = ServerResponse.newBuilder();
      response.copyOnWrite();
      if (settings != null) {
        response.instance.settings_ = settings;
        response.instance.bits |= 1;
      }
      response.instance.offers = protobuf.lite.GeneratedMessageLite.mutableCopy(response.instance.offers);
      response.instance.offers.addAll(offers);
      answer = response.build().toByteArray();
    }
    if (gzip) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
        zip.write(answer);
      }
      answer = out.toByteArray();
    }
    StandInServer.reply(exchange, 200, "application/octet-stream", answer);
  }

  /** The bytes of the block's payload (field 1). */
  static byte[] payload(byte[] block) throws IOException {
    CodedInputStream in = CodedInputStream.newInstance(block);
    for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
      if (tag == (1 << 3 | 2)) {
        return in.readByteArray();
      }
      in.skipField(tag);
    }
    return new byte[0];
  }

  /** The first 8 bytes of the SHA-1 of the block as it was before it was signed. */
  static long checksum(SignatureBlock block) {
    SignatureBlock.Builder unsigned = SignatureBlock.newBuilder();
    unsigned.copyOnWrite();
    SignatureBlock.setPayload(unsigned.instance, block.payload_);
    unsigned.copyOnWrite();
    SignatureBlock.setResource(unsigned.instance, block.resource_);
    try {
      byte[] digest = MessageDigest.getInstance("SHA-1").digest(unsigned.build().toByteArray());
      return ByteBuffer.wrap(digest).getLong();
    } catch (java.security.NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
