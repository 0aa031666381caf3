/*
 * Stamps a SignatureBlock builder with a checksum and a signing mode. sign serializes the block as
 * it stands, hashes those bytes with the source Checksum, and then writes the value and that
 * checksum's mode into the builder.
 */
package app.signing;

import app.signing.block.SignatureBlock;
import app.signing.block.SigningMode;

public class Signer {

  public final Signable source;
  public final Signable fallback;
  
  public SignatureBlock.Builder sign(SignatureBlock.Builder block) {
    // source must be a Checksum; any other Signable fails this cast with a ClassCastException
    // before the null check is reached.
    Checksum checksum = (Checksum) source;
    if (checksum == null) {
      throw new NullPointerException();
    }
    
    // A block is refused only when it has both a checksum and a mode; a block with just one of
    // them is signed again.
    if (block.instance.hasChecksum() && block.instance.hasSigningMode()) {
      throw new IllegalArgumentException("Already signed");
    }
    
    long value = checksum.checksum(block.build().toByteArray());
    // store the checksum directly in the builder's message
    block.copyOnWrite();
    SignatureBlock message = block.instance;
    message.bits |= 0x10;
    message.checksum_ = value;
    SigningMode mode = checksum.mode;
    block.copyOnWrite();
    SignatureBlock.setSigningMode(block.instance, mode);
    return block;
  }
  
  public Signer(Signable signable) {
    this.source = signable;
    this.fallback = new Sha1Checksum();
  }
  
  @Override
  public String toString() {
    return source.getClass().getName();
  }
  
  public interface Signable {}
  
}
