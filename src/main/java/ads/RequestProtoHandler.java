/*
 * SignedClient for the main server whose blocks are built by a ProtoBuilder that sets the default
 * header on Request messages. buildBlock casts the builder to Request.Builder, so any message
 * passed in must be a Request.
 */
package ads;

import app.message.Header;
import app.message.Request;
import app.signing.SignedClient;
import app.signing.block.SignatureBlock;
import protobuf.lite.GeneratedMessageLite;

public class RequestProtoHandler extends SignedClient {
  public static RequestProtoHandler instance;

  public final ProtoBuilder handler = new ProtoBuilder() {
    @Override
    public void applyOptions(protobuf.lite.MessageLite.Builder builder, Header options) {
      Request.Builder request = (Request.Builder) builder;
      request.copyOnWrite();
      Request.setHeader(request.instance, options);
    }
  };

  public RequestProtoHandler() {
    super(ServerConfigs.mainServer);
  }

  @Override
  public SignatureBlock.Builder buildBlock(GeneratedMessageLite m, String resource) {
    return handler.buildRequestWithDefaults(m, resource);
  }
}
