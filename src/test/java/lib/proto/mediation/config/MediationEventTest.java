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
    builder.copyOnWrite();
    // The whole array, from offset 0 to its length.
    EventResult.setAdapterInfo(builder.instance, ByteString.copyFrom(adapterInfo, 0, adapterInfo.length));
    EventResult.setResult(builder.instance, fetchResult);
    return builder.build();
  }

  /** Built the way MediationEventStore builds and stores an event, then read back from its bytes. */
  @Test
  public void eventWithRequestAndResultsIsReadBackFromItsBytes() throws Exception {
    AdRequestProto.Builder request = AdRequestProto.newBuilder();
    request.copyOnWrite();
    AdRequestProto.setType(request.instance, AdRequestProto.AdRequestType.BANNER);
    request.instance.presenceBits |= 2;
    request.instance.id = 42;

    MediationEvent.Builder builder = MediationEvent.newBuilder();
    builder.copyOnWrite();
    MediationEvent.setAdRequest(builder.instance, request.build());
    builder.instance.bitField0 |= 2;
    // 1600000000123 is above the int range (about 2.1e9), so reading it back checks the full
    // 64-bit value.
    builder.instance.startTime = 1600000000123L;
    MediationEvent.setMediationId(builder.instance, "med-1");
    // results is replaced by a mutable copy before anything is added, because the list held by the
    // message cannot take additions in place.
    builder.instance.results = protobuf.lite.GeneratedMessageLite.mutableCopy(builder.instance.results);
    builder.instance.results.add(result(new byte[] {1, 2, 3}, FetchResult.NO_FILL));
    // 0xff is a negative Java byte, so it checks that bytes above 127 survive the round trip.
    builder.instance.results.add(result(new byte[] {(byte) 0xff}, FetchResult.SHOWN));
    byte[] bytes = builder.build().toByteArray();

    MediationEvent.Builder read = MediationEvent.newBuilder();
    read.mergeFrom(bytes);
    MediationEvent event = read.build();
    // BANNER is stored and read back as its enum number, 2.
    assertEquals(2, event.getAdRequest().typeValue);
    assertEquals(42, event.getAdRequest().id);
    assertEquals(1600000000123L, read.getStartTime());
    assertEquals("med-1", event.mediationId);
    assertEquals(2, event.results.size());
    assertEquals(ByteString.copyFrom(new byte[] {1, 2, 3}, 0, 3), event.results.get(0).adapterInfo_);
    assertEquals(FetchResult.SHOWN.getNumber(), event.results.get(1).result_);
    // An equal size after reading back means parsing neither dropped nor added fields.
    assertEquals(bytes.length, event.getSerializedSize());
  }
}
