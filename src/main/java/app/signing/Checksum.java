/*
 * Base type for checksum signers; it pairs a 64-bit digest function with a fixed SigningMode.
 */
package app.signing;

import app.signing.block.SigningMode;

public abstract class Checksum implements Signer.Signable {
  
  public abstract long checksum(byte[] data);
  
  public final SigningMode mode;
  
  public Checksum(SigningMode mode) {
    this.mode = mode;
  }
  
}
