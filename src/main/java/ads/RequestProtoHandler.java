package ads;

import app.message.Header;
import app.message.Request;
import app.signing.SignedClient;
import app.signing.block.SignatureBlock;
import h.f.c.m_2;

public class RequestProtoHandler extends SignedClient {
  public static RequestProtoHandler instance;

  /**
   * Writes the header into the outgoing Request; a builder that is not a Request.Builder fails
   * with ClassCastException.
   */
  public final ProtoBuilder handler = new ProtoBuilder() {
    @Override
    public void applyOptions(h.f.c.w.a builder, Header options) {
      Request.Builder request = (Request.Builder) builder;
      request.j();
      Request.setHeader((Request) request.b, options);
    }
  };

  public RequestProtoHandler() {
    super(ServerConfigs.mainServer);
  }

  @Override
  public SignatureBlock.Builder buildBlock(m_2 m, String resource) {
    // Uses the default options; the no-argument ProtoBuilder leaves the excluded IDs null.
    return handler.buildRequestWithDefaults(m, resource);
  }
}
