/*
 * Sends signed requests to the ad server. The writer in serializer attaches the default header to
 * each outgoing message, and readResponse fetches the reply bytes and parses them with the
 * caller's parser.
 */
package ads;

import app.signing.SignedClient;
import app.signing.block.SignatureBlock;
import protobuf.lite.GeneratedMessageLite;
import protobuf.lite.Parser;

/**
 * Singleton client for sending requests to the server.
 */
public class ApiClient extends SignedClient {

	public static ApiClient instance;
	public final ProtoBuilder serializer = new EventExtensionWriter();
	
	public static synchronized ApiClient getInstance() {
		if (instance == null) {
			instance = new ApiClient();
		}
		return instance;
	}

	public ApiClient() {
		super(ServerConfigs.adServerFallback);
	}

	@Override
	public SignatureBlock.Builder buildBlock(GeneratedMessageLite toSend, String type) {
		return serializer.buildRequestWithDefaults(toSend, type);
	}

	public final <T> T readResponse(GeneratedMessageLite toSend, String type, Parser<T> responseParser) {
		byte[] bytes = fetchBytes(toSend, type);
		// With no reply bytes the caller gets null rather than a parse result, so it must check
		// for null.
		if (bytes == null) {
			return null;
		}
		return responseParser.parse(bytes);
	}
}
