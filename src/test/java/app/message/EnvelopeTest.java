package app.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import protobuf.lite.GeneratedMessageLite;
import protobuf.lite.InvalidProtocolBufferException;
import java.io.ByteArrayInputStream;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnvelopeTest {
  private static Envelope parse(byte[] bytes) throws InvalidProtocolBufferException {
    // Parsing goes through the stream path, and a cut-off stream must raise
    // InvalidProtocolBufferException.
    return GeneratedMessageLite.parseFrom(Envelope.defaultInstance, new ByteArrayInputStream(bytes));
  }

  /** Every field set the way the callers set them; the header's field 3 is not declared. */
  private static Envelope.Builder fullBuilder() {
    Envelope.Builder builder = Envelope.newBuilder();
    // copyOnWrite must come before the static setters so they write to the builder's own instance.
    builder.copyOnWrite();
    // In wire format, 0x18 is field 3 as a varint and 0x07 is its value; the header keeps it as an
    // unknown field.
    Envelope.setHeader(builder.instance, Header.parser().parse(new byte[] {0x18, 0x07}));
    Envelope.addTag(builder.instance, "ALL");
    Envelope.addTag(builder.instance, "com.example.app");
    Envelope.setLabel(builder.instance, "shown");
    Envelope e = builder.instance;
    // These fields are written directly, so their presence bits are set by hand below.
    e.timestamp_ = 1234567890123L;
    e.count_ = -3;
    e.enabled_ = true;
    e.version_ = 300;
    // 4 | 8 | 16 | 32 = 60, and with the header's 1 and the label's 2 this makes the 63 checked
    // after parsing.
    e.bits |= 4 | 8 | 16 | 32;
    return builder;
  }

  @Test
  public void envelopeWithEveryFieldIsParsedBackEqualAndBuiltOnesStayUnchanged() throws Exception {
    Envelope.Builder builder = fullBuilder();
    Envelope sent = builder.build();
    byte[] bytes = sent.toByteArray();
    Envelope back = parse(bytes);

    assertEquals(63, back.bits);
    assertEquals(Arrays.asList("ALL", "com.example.app"), back.tags_);
    assertEquals("shown", back.label_);
    assertEquals(1234567890123L, back.timestamp_);
    assertEquals(-3, back.count_);
    assertTrue(back.enabled_);
    assertEquals(300, back.version_);
    assertArrayEquals(new byte[] {0x18, 0x07}, back.header_.toByteArray());
    // Serialising again gives identical bytes, so the unknown header field and the field order
    // survive.
    assertArrayEquals(bytes, back.toByteArray());

    // Writing after a build goes to a copy; the built message and the parsed one are immutable.
    builder.copyOnWrite();
    Envelope.addTag(builder.instance, "more");
    assertEquals(2, sent.tags_.size());
    assertEquals(3, builder.build().tags_.size());
    assertThrows(UnsupportedOperationException.class, () -> back.tags_.add("x"));
  }

  @Test
  public void unsetOptionalFieldsStayUnsetAndAZeroThatIsSetStaysSet() throws Exception {
    Envelope.Builder builder = Envelope.newBuilder();
    builder.copyOnWrite();
    Envelope.setLabel(builder.instance, "nosend");
    Envelope back = parse(builder.build().toByteArray());
    assertTrue(back.hasLabel());
    assertFalse(back.hasCount());
    assertNull(back.header_);
    assertEquals(0, back.tags_.size());
    // Only the label's presence bit, 2, is set.
    assertEquals(2, back.bits);

    builder.copyOnWrite();
    // A count of 0 is sent only because its bit 8 is set, and without that bit hasCount would be
    // false.
    builder.instance.count_ = 0;
    builder.instance.bits |= 8;
    assertTrue(parse(builder.build().toByteArray()).hasCount());
  }

  @Test
  public void truncatedBytesFailWithTheRuntimesException() {
    byte[] bytes = fullBuilder().build().toByteArray();
    // Cut inside the header, and inside the last field.
    assertThrows(InvalidProtocolBufferException.class, () -> parse(Arrays.copyOf(bytes, 3)));
    assertThrows(InvalidProtocolBufferException.class, () -> parse(Arrays.copyOf(bytes, bytes.length - 1)));
  }
}
