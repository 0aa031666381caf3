/*
 * Wraps a protobuf request into a SignatureBlock builder. Subclasses insert a Header through
 * applyOptions, and buildRequest serializes the result as the block's payload and sets the
 * resource name. buildRequestWithDefaults derives the header from a DeviceInfoCollector, passing
 * the excluded ids given at construction.
 */
package ads;

import app.message.Header;
import app.signing.block.SignatureBlock;
import protobuf.lite.ByteString;
import protobuf.lite.GeneratedMessageLite;

import java.util.List;

public abstract class ProtoBuilder {
  public final DeviceInfoCollector requestOptions;
  public final List<Long> excludedIds;

  public ProtoBuilder() {
    this(null);
  }

  public ProtoBuilder(List<Long> excludedIds) {
    this.excludedIds = excludedIds;
    // Location use is enabled for the collected device info.
    this.requestOptions = new DeviceInfoCollector(true);
    this.requestOptions.locationAllowed = true;
  }

  /**
   * Apply options to a given proto builder.
   */
  public abstract void applyOptions(protobuf.lite.MessageLite.Builder builder, Header options);

  public final SignatureBlock.Builder buildRequest(
      GeneratedMessageLite request, String resource, Header options) {
    GeneratedMessageLite.Builder builder = request.toBuilder();
    applyOptions(builder, options);

    SignatureBlock.Builder b = SignatureBlock.newBuilder();
    byte[] bytes = builder.build().toByteArray();
    ByteString wrapped = ByteString.copyFrom(bytes, 0, bytes.length);
    // Each setter on b.instance is preceded by copyOnWrite, which protobuf-lite builders require
    // before their instance is changed.
    b.copyOnWrite();
    SignatureBlock.setPayload(b.instance, wrapped);
    b.copyOnWrite();
    SignatureBlock.setResource(b.instance, resource);
    return b;
  }

  public SignatureBlock.Builder buildRequestWithDefaults(GeneratedMessageLite request, String resource) {
    return buildRequest(request, resource, requestOptions.buildPayload(false, excludedIds));
  }
}
