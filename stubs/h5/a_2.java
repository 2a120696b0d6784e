// Stand-in for Tink's DeterministicAead primitive under its renamed name: a encrypts
// deterministically (the same input gives the same ciphertext, so encrypted keys can be looked
// up), b decrypts. sivHmacCtr(key) gives one built on the platform's HMAC-SHA256 and AES-CTR: the
// synthetic IV is the MAC of data and plaintext, checked again on decryption.
package h5;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public interface a_2 {
    byte[] a(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

    byte[] b(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;

    static a_2 sivHmacCtr(byte[] key) {
        if (key.length < 32) {
            throw new IllegalArgumentException("key must hold at least 32 bytes");
        }
        SecretKeySpec macKey = new SecretKeySpec(Arrays.copyOfRange(key, 0, key.length / 2), "HmacSHA256");
        SecretKeySpec encKey = new SecretKeySpec(Arrays.copyOfRange(key, key.length / 2, key.length / 2 + 16), "AES");
        return new a_2() {
            private byte[] siv(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(macKey);
                byte[] ad = associatedData == null ? new byte[0] : associatedData;
                mac.update(new byte[]{(byte) (ad.length >>> 24), (byte) (ad.length >>> 16), (byte) (ad.length >>> 8), (byte) ad.length});
                mac.update(ad);
                return Arrays.copyOf(mac.doFinal(plaintext), 16);
            }

            private byte[] ctr(int mode, byte[] iv, byte[] input, int offset, int length) throws GeneralSecurityException {
                Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                cipher.init(mode, encKey, new IvParameterSpec(iv));
                return cipher.doFinal(input, offset, length);
            }

            @Override
            public byte[] a(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
                byte[] iv = siv(plaintext, associatedData);
                byte[] body = ctr(Cipher.ENCRYPT_MODE, iv, plaintext, 0, plaintext.length);
                byte[] out = Arrays.copyOf(iv, iv.length + body.length);
                System.arraycopy(body, 0, out, iv.length, body.length);
                return out;
            }

            @Override
            public byte[] b(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
                if (ciphertext.length < 16) {
                    throw new GeneralSecurityException("ciphertext too short");
                }
                byte[] iv = Arrays.copyOf(ciphertext, 16);
                byte[] plaintext = ctr(Cipher.DECRYPT_MODE, iv, ciphertext, 16, ciphertext.length - 16);
                if (!MessageDigest.isEqual(iv, siv(plaintext, associatedData))) {
                    throw new GeneralSecurityException("invalid ciphertext");
                }
                return plaintext;
            }
        };
    }
}
