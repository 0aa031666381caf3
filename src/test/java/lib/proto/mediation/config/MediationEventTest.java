package lib.proto.mediation.config;

import static org.junit.Assert.assertEquals;

import app.proto.AdRequestProto;
import protobuf.lite.ByteString;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediationEventTest {
  private static EventResult result(byte[] adapterInfo, FetchResult fetchResult) {
    EventResult.Builder builder = EventResult.newBuilder();
    builder.j();
    EventResult.setAdapterInfo(builder.b, ByteString.i(adapterInfo, 0, adapterInfo.length));
    EventResult.setResult(builder.b, fetchResult);
    return builder.h();
  }

  /** Built the way MediationEventStore builds and stores an event, then read back from its bytes. */
  @Test
  public void eventWithRequestAndResultsIsReadBackFromItsBytes() throws Exception {
    AdRequestProto.Builder request = AdRequestProto.newBuilder();
    request.j();
    AdRequestProto.setType(request.b, AdRequestProto.AdRequestType.BANNER);
    request.b.presenceBits |= 2;
    request.b.id = 42;

    MediationEvent.Builder builder = MediationEvent.newBuilder();
    builder.j();
    MediationEvent.setAdRequest(builder.b, request.h());
    builder.b.bitField0 |= 2;
    builder.b.startTime = 1600000000123L;
    MediationEvent.setMediationId(builder.b, "med-1");
    builder.b.results = protobuf.lite.GeneratedMessageLite.v(builder.b.results);
    builder.b.results.add(result(new byte[] {1, 2, 3}, FetchResult.NO_FILL));
    builder.b.results.add(result(new byte[] {(byte) 0xff}, FetchResult.SHOWN));
    byte[] bytes = builder.h().toByteArray();

    MediationEvent.Builder read = MediationEvent.newBuilder();
    read.mergeFrom(bytes);
    MediationEvent event = read.h();
    assertEquals(2, event.getAdRequest().typeValue);
    assertEquals(42, event.getAdRequest().id);
    assertEquals(1600000000123L, read.getStartTime());
    assertEquals("med-1", event.mediationId);
    assertEquals(2, event.results.size());
    assertEquals(ByteString.i(new byte[] {1, 2, 3}, 0, 3), event.results.get(0).adapterInfo_);
    assertEquals(FetchResult.SHOWN.getNumber(), event.results.get(1).result_);
    assertEquals(bytes.length, event.a());
  }
}
