package ads;

import app.message.AdType;
import app.message.Envelope;
import app.message.Event;
import app.message.Header;
import app.message.Ping;
import app.signing.Sha1Checksum;
import app.signing.Signer;
import protobuf.lite.MessageLite;

import java.util.List;
import java.util.Locale;

/** Class for serializing a request together with its headers. */
public class EventExtensionWriter extends ProtoBuilder {

	public EventExtensionWriter() {
	}

	public EventExtensionWriter(List<Long> disabledOptions) {
		super(disabledOptions);
	}

	@Override
	public void applyOptions(MessageLite.Builder builder, Header header) {
		// Only these three builder types can carry the header. Any other message makes request
		// building throw IllegalArgumentException.
		if (builder instanceof Envelope.Builder) {
			((Envelope.Builder) builder).setHeader(header);
		} else if (builder instanceof Event.Builder) {
			((Event.Builder) builder).setHeader(header);
		} else if (builder instanceof Ping.Builder) {
			((Ping.Builder) builder).setHeader(header);
		} else {
			throw new IllegalArgumentException("Unknown builder type.");
		}
	}

	/**
	 * The signed request for the page of an ad type (labelled e.g. "interstitial") from a resource,
	 * as the bytes that SignedClient would send.
	 */
	public byte[] encode(AdType type, String resource) {
		Envelope.Builder request = Envelope.newBuilder();
		request.copyOnWrite();
		Envelope.setLabel(request.instance, type.name().toLowerCase(Locale.US));
		return new Signer(new Sha1Checksum()).sign(buildRequestWithDefaults(request.build(), resource))
				.build().toByteArray();
	}
}
