// Stand-in for the mediation server (/api/mediation?action=conf and action=stat), an outside ad
// service. It checks the signed block like AdServer, keeps the payloads it got per action, and
// answers "conf" with the networks the run gave it for the request's ad type (a MediationResponse
// whose id names the ad id and the previous id it was sent); "stat" (an EventBatch) gets an empty
// answer.
package standin;

import app.proto.AdRequestProto;
import lib.proto.mediation.config.AdType;
import lib.proto.mediation.config.MediationConfig;
import lib.proto.mediation.config.MediationRequest;
import lib.proto.mediation.config.MediationResponse;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class MediationServer implements HttpHandler {
  private static final class Network {
    final AdRequestProto.AdRequestType type;
    final MediationConfig config;
    final float weight;

    Network(AdRequestProto.AdRequestType type, MediationConfig config, float weight) {
      this.type = type;
      this.config = config;
      this.weight = weight;
    }
  }

  private final List<Network> networks = new ArrayList<>();
  private final List<String> actions = new ArrayList<>();
  private final List<byte[]> payloads = new ArrayList<>();
  /** How long the client may keep a config, in seconds. */
  public volatile int validSeconds = 3600;

  /** Lists a network for requests of a type: its ad type, its unit (JSON) and its weight. */
  public synchronized MediationServer network(AdRequestProto.AdRequestType type, String name,
      AdType adType, String adUnitId, float weight) {
    MediationConfig.Builder config = MediationConfig.newBuilder();
    config.copyOnWrite();
    MediationConfig c = config.instance;
    c.name = name;
    c.adType = adType.getNumber();
    c.adUnitId = adUnitId;
    byte[] id = name.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    c.configId = protobuf.lite.ByteString.copyFrom(id, 0, id.length);
    c.bits |= 1 | 2 | 4 | 16;
    networks.add(new Network(type, config.build(), weight));
    return this;
  }

  /** The payloads received for an action, oldest first. */
  public synchronized List<byte[]> payloads(String action) {
    List<byte[]> result = new ArrayList<>();
    for (int i = 0; i < actions.size(); i++) {
      if (actions.get(i).equals(action)) {
        result.add(payloads.get(i));
      }
    }
    return result;
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    String query = exchange.getRequestURI().getRawQuery();
    String action = AdServer.action(query);
    byte[] body;
    try (InputStream in = exchange.getRequestBody()) {
      body = in.readAllBytes();
    }
    if (!AdServer.verified(exchange, action, body)) {
      return;
    }
    byte[] payload = AdServer.payload(body);
    synchronized (this) {
      actions.add(action);
      payloads.add(payload);
    }
    byte[] answer = new byte[0];
    if (action.equals("conf")) {
      MediationRequest request = MediationRequest.parser().parse(payload);
      answer = configFor(request).toByteArray();
    }
    StandInServer.reply(exchange, 200, "application/octet-stream", answer);
  }

  private synchronized MediationResponse configFor(MediationRequest request) {
    AdRequestProto adRequest = request.adRequest_;
    MediationResponse.Builder builder = MediationResponse.newBuilder();
    builder.copyOnWrite();
    MediationResponse response = builder.instance;
    response.configs = protobuf.lite.GeneratedMessageLite.mutableCopy(response.configs);
    response.weights = protobuf.lite.GeneratedMessageLite.mutableCopy(response.weights);
    for (Network network : networks) {
      if (adRequest != null && network.type.getNumber() == adRequest.typeValue) {
        response.configs.add(network.config);
        response.weights.add(network.weight);
      }
    }
    response.id = (adRequest == null ? "none" : adRequest.typeValue + "/" + adRequest.id)
        + (request.previousId_.isEmpty() ? "" : " after " + request.previousId_);
    response.validSeconds = validSeconds;
    response.bits |= 1 | 2;
    return builder.build();
  }
}
