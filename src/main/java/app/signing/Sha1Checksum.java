/*
 * Computes a checksum from the first eight bytes of the SHA-1 digest of the data, read as a
 * big-endian long, and tags it with INTEGRITY_ONLY mode.
 */
package app.signing;

import app.signing.block.SigningMode;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha1Checksum extends Checksum {
  
  @Override
  public long checksum(byte[] data) {
    byte[][] arrays = new byte[][] {data};
    MessageDigest messageDigest;
    try {
      messageDigest = MessageDigest.getInstance("SHA-1");
    } catch (NoSuchAlgorithmException e) {
      // Every Java platform is required to provide SHA-1, so this branch is not expected to run.
      throw new RuntimeException(e);
    }
    
    for (byte[] array : arrays) {
      messageDigest.update(array);
    }
    
    // first 8 bytes of the digest
    return ByteBuffer.wrap(messageDigest.digest()).getLong();
  }
  
  public Sha1Checksum() {
    super(SigningMode.INTEGRITY_ONLY);
  }
  
}
