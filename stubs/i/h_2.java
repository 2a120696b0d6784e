package i;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for Tink's KeysetHandle: one key of the template that made it, and M(primitive) the
 * primitive over it (Tink's Aead or DeterministicAead interface, whichever class is asked for).
 * The work is done with the JCA: "AES256_GCM" is AES-GCM with a random 12-byte IV; "AES256_SIV"
 * is deterministic, AES-GCM under an IV derived from HMAC-SHA256 of the associated data and
 * plaintext (a synthetic-IV construction), so equal inputs give equal outputs. Output: IV then
 * ciphertext and tag.
 */
public final class h_2 {
    private static final SecureRandom RANDOM = new SecureRandom();

    public final String template;
    private final byte[] key;

    public h_2(String template, byte[] key) {
        this.template = template;
        this.key = key.clone();
    }

    /** Fresh key material for template. */
    public static byte[] newKey(String template) {
        byte[] key = new byte["AES256_SIV".equals(template) ? 64 : 32];
        RANDOM.nextBytes(key);
        return key;
    }

    public byte[] keyBytes() {
        return key.clone();
    }

    /** getPrimitive(primitive): an implementation of the primitive's interface over this key. */
    public Object M(Class primitive) {
        return Proxy.newProxyInstance(primitive.getClassLoader(), new Class[]{primitive}, new Primitive(this));
    }

    /** The keyset behind a primitive made by M. */
    public static h_2 of(Object primitive) {
        return ((Primitive) Proxy.getInvocationHandler(primitive)).keyset;
    }

    private boolean deterministic() {
        return "AES256_SIV".equals(template);
    }

    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] ad = associatedData == null ? new byte[0] : associatedData;
        byte[] iv;
        byte[] encKey;
        if (deterministic()) {
            iv = Arrays.copyOf(syntheticIv(plaintext, ad), 12);
            encKey = Arrays.copyOfRange(key, 32, 64);
        } else {
            iv = new byte[12];
            RANDOM.nextBytes(iv);
            encKey = key;
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(encKey, "AES"), new GCMParameterSpec(128, iv));
        cipher.updateAAD(ad);
        byte[] sealed = cipher.doFinal(plaintext);
        byte[] out = Arrays.copyOf(iv, iv.length + sealed.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return out;
    }

    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        if (ciphertext == null || ciphertext.length < 12 + 16) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        byte[] ad = associatedData == null ? new byte[0] : associatedData;
        byte[] iv = Arrays.copyOf(ciphertext, 12);
        byte[] encKey = deterministic() ? Arrays.copyOfRange(key, 32, 64) : key;
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(encKey, "AES"), new GCMParameterSpec(128, iv));
        cipher.updateAAD(ad);
        byte[] plaintext = cipher.doFinal(ciphertext, 12, ciphertext.length - 12);
        if (deterministic() && !Arrays.equals(iv, Arrays.copyOf(syntheticIv(plaintext, ad), 12))) {
            throw new GeneralSecurityException("synthetic IV mismatch");
        }
        return plaintext;
    }

    private byte[] syntheticIv(byte[] plaintext, byte[] ad) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(Arrays.copyOf(key, 32), "HmacSHA256"));
        mac.update(ad);
        mac.update((byte) 0);
        return mac.doFinal(plaintext);
    }

    /** Answers the primitive's methods: encrypt*(plaintext, ad) and decrypt*(ciphertext, ad). */
    private static final class Primitive implements InvocationHandler {
        final h_2 keyset;

        Primitive(h_2 keyset) {
            this.keyset = keyset;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String name = method.getName().toLowerCase(java.util.Locale.ROOT);
            if (method.getDeclaringClass() == Object.class) {
                switch (name) {
                    case "equals":
                        return proxy == args[0];
                    case "hashcode":
                        return System.identityHashCode(proxy);
                    default:
                        return keyset.template + " primitive";
                }
            }
            if (name.contains("decrypt")) {
                return keyset.decrypt((byte[]) args[0], (byte[]) args[1]);
            }
            if (name.contains("encrypt")) {
                return keyset.encrypt((byte[]) args[0], (byte[]) args[1]);
            }
            throw new UnsupportedOperationException(method.getName());
        }
    }
}
