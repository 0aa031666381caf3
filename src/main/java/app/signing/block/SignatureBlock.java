package app.signing.block;

public final class SignatureBlock extends h.f.c.m_2<SignatureBlock, SignatureBlock.Builder> implements h.f.c.x {
  // presence bits of the optional fields
  public int bits;
  public h.f.c.f_2 payload_ = h.f.c.f_2.i(new byte[0], 0, 0);
  public String resource_ = "";
  public long checksum_;
  /** The wire number of the SigningMode. */
  public int signingMode_;

  public static void setPayload(SignatureBlock instance, h.f.c.f_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.payload_ = value;
    instance.bits |= 1;
  }

  public static void setResource(SignatureBlock instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.resource_ = value;
    instance.bits |= 2;
  }

  public boolean hasChecksum() {
    return ((bits & 16) == 16);
  }

  public static void setSigningMode(SignatureBlock instance, SigningMode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.bits |= 32;
    instance.signingMode_ = value.getNumber();
  }

  public boolean hasSigningMode() {
    return ((bits & 32) == 32);
  }

  @java.lang.Override
  public void d(h.f.c.h_2 output) {
    if (((bits & 1) == 1)) {
      output.writeBytes(1, payload_);
    }
    if (((bits & 2) == 2)) {
      output.W(2, resource_);
    }
    if (((bits & 16) == 16)) {
      output.a0(5, checksum_);
    }
    if (((bits & 32) == 32)) {
      output.S(6, signingMode_);
    }
    b.d(output);
  }

  @java.lang.Override
  public int a() {
    int size = c;
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += h.f.c.h_2.computeBytesSize(1, payload_);
    }
    if (((bits & 2) == 2)) {
      size += h.f.c.h_2.x(2, resource_);
    }
    if (((bits & 16) == 16)) {
      size += h.f.c.h_2.p(5, checksum_);
    }
    if (((bits & 32) == 32)) {
      size += h.f.c.h_2.n(6, signingMode_);
    }
    size += b.a();
    c = size;
    return size;
  }

  static {
    defaultInstance = new SignatureBlock();
    SignatureBlock.defaultInstance.q();
  }

  public static volatile h.f.c.y<SignatureBlock> parser;

  public static final SignatureBlock defaultInstance;

  public static h.f.c.y<SignatureBlock> parser() {
    return defaultInstance.o();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object k(h.f.c.m_2.i_2 method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 4: {
        return new SignatureBlock();
      }
      case 0: {
        return defaultInstance;
      }
      case 3: {
        return null;
      }
      case 5: {
        return new Builder();
      }
      case 1: {
        h.f.c.m_2.j_2 visitor = (h.f.c.m_2.j_2) arg1;
        SignatureBlock other = (SignatureBlock) arg2;
        resource_ = visitor.c((bits & 2) == 2, resource_, (other.bits & 2) == 2, other.resource_);
        checksum_ = visitor.l((bits & 16) == 16, checksum_, (other.bits & 16) == 16, other.checksum_);
        signingMode_ = visitor.p((bits & 32) == 32, signingMode_, (other.bits & 32) == 32, other.signingMode_);
        // The visitor has no member for these fields: for a merge the set value of other wins.
        if (visitor == h.f.c.m_2.h_2.a) {
          if ((other.bits & 1) == 1) {
            payload_ = other.payload_;
          }
          this.bits |= other.bits;
        }
        return this;
      }
      case 2: {
        h.f.c.g_2 input = (h.f.c.g_2) arg1;
        h.f.c.j_2 extensionRegistry = (h.f.c.j_2) arg2;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.x();
            switch (tag) {
              case 0:
              done = true;
              break;
              default: {
                if (!z(tag, input)) {
                  done = true;
                }
                break;
              }
              case 10: {
                bits |= 1;
                payload_ = input.readBytes();
                break;
              }
              case 18: {
                bits |= 2;
                resource_ = input.w();
                break;
              }
              case 40: {
                bits |= 16;
                checksum_ = input.u();
                break;
              }
              case 48: {
                bits |= 32;
                signingMode_ = input.t();
                break;
              }
            }
          } catch (h.f.c.p e) {
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            throw new RuntimeException(new h.f.c.p(e.getMessage()));
          }
        }
        return defaultInstance;
      }
      case 6: {
        return defaultInstance;
      }
      case 7: {
        if (parser == null) {
          synchronized (SignatureBlock.class) {
            if (parser == null) {
              parser = new h.f.c.m_2.c_2<SignatureBlock>(defaultInstance);
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static Builder newBuilder() {
    return (Builder) defaultInstance.c();
  }

  public static final class Builder extends h.f.c.m_2.b_2<SignatureBlock, Builder> implements h.f.c.x {
    public Builder() {
      super(defaultInstance);
    }
  }
}
