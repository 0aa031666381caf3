package app.signing;

import android.util.Log;

import app.AppException;
import app.core.HttpFetcher;
import app.core.TestableUrls;
import app.signing.block.SignatureBlock;
import protobuf.lite.ByteString;
import protobuf.lite.GeneratedMessageLite;
import lib.debug.log.model.RequestKind;

import java.io.IOException;

/**
 * Sends a request message to a server: the message is put into a SignatureBlock with the name of
 * the resource, the block gets its checksum (Signer), and its bytes are POSTed to the server's
 * urls in turn, each with the resource name appended, until one answers with a body.
 */
public class SignedClient {
  public final TestableUrls urls;

  public SignedClient(TestableUrls urls) {
    this.urls = urls;
  }

  /** The block for a message; subclasses put a request header into the message first. */
  public SignatureBlock.Builder buildBlock(GeneratedMessageLite message, String resource) {
    // Each setter is preceded by copyOnWrite, so the builder's instance is a private copy before
    // it is changed.
    SignatureBlock.Builder block = SignatureBlock.newBuilder();
    byte[] bytes = message.toByteArray();
    block.copyOnWrite();
    SignatureBlock.setPayload(block.instance, ByteString.copyFrom(bytes, 0, bytes.length));
    block.copyOnWrite();
    SignatureBlock.setResource(block.instance, resource);
    return block;
  }

  /**
   * Returns the body of the first url that answers 200. A debug log goes gzipped both ways. A
   * failure of every url throws the last url's IOException ("bad response" for an HTTP error).
   */
  public byte[] send(GeneratedMessageLite message, String resource, RequestKind kind)
      throws IOException, AppException {
    // The checksum is computed over the block after its payload and resource are set. The body is
    // built once and the same bytes go to every url.
    byte[] body = new Signer(new Sha1Checksum()).sign(buildBlock(message, resource)).build()
        .toByteArray();
    IOException failure = null;
    for (String url : urls.getUrls()) {
      try {
        HttpFetcher.HttpResponse response =
            HttpFetcher.getInstance().fetch(url + resource, body, kind == RequestKind.DEBUG_LOG);
        // A null body, meaning a non-200 answer, counts as a failure and the next url is tried.
        if (response.body != null) {
          return response.body;
        }
        failure = new IOException("bad response " + response.statusCode + " from " + url);
      } catch (IOException e) {
        failure = e;
      }
    }
    // failure stays null only when there are no urls at all.
    if (failure == null) {
      throw new AppException("No server for " + resource);
    }
    throw failure;
  }

  /** The answer to a request, or null when it could not be had. */
  public byte[] fetchBytes(GeneratedMessageLite message, String resource) {
    try {
      return send(message, resource, RequestKind.DEFAULT);
    } catch (Exception e) {
      Log.w("SignedClient", resource + ": " + e);
      return null;
    }
  }
}
