/*
 * Declares one operation that turns input bytes into output bytes under a cipher mode chosen by
 * the caller.
 */
package app.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface CipherTransform {

  /**
   * Failures of key, parameters, algorithm, padding or block size reach the caller as the checked
   * exceptions listed.
   */
  byte[] transform(int opMode, byte[] data)
      throws InvalidAlgorithmParameterException,
          InvalidKeyException,
          NoSuchAlgorithmException,
          BadPaddingException,
          IllegalBlockSizeException,
          NoSuchPaddingException;
}
