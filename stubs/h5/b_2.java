// Stand-in for Tink's Aead primitive under its renamed name: a(plaintext, associatedData)
// encrypts, b(ciphertext, associatedData) decrypts. aesGcm(key) gives one on the platform's
// AES-GCM (a random 12-byte IV is prefixed to each ciphertext).
package h5;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public interface b_2 {
    byte[] a(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

    byte[] b(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;

    static b_2 aesGcm(byte[] key) {
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        SecureRandom random = new SecureRandom();
        return new b_2() {
            @Override
            public byte[] a(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
                byte[] iv = new byte[12];
                random.nextBytes(iv);
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, new GCMParameterSpec(128, iv));
                if (associatedData != null) {
                    cipher.updateAAD(associatedData);
                }
                byte[] body = cipher.doFinal(plaintext);
                byte[] out = Arrays.copyOf(iv, iv.length + body.length);
                System.arraycopy(body, 0, out, iv.length, body.length);
                return out;
            }

            @Override
            public byte[] b(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
                if (ciphertext.length < 12 + 16) {
                    throw new GeneralSecurityException("ciphertext too short");
                }
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, keySpec, new GCMParameterSpec(128, ciphertext, 0, 12));
                if (associatedData != null) {
                    cipher.updateAAD(associatedData);
                }
                return cipher.doFinal(ciphertext, 12, ciphertext.length - 12);
            }
        };
    }
}
