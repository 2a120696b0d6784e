// Stand-in for the device's Android key store (the "AndroidKeyStore" security provider that the
// platform installs on a phone), which the Robolectric host lacks. A plain in-memory key store:
// KeyStore.getInstance("AndroidKeyStore") holds secret keys by alias, and
// KeyGenerator.getInstance("AES", "AndroidKeyStore") takes a KeyGenParameterSpec and stores the
// AES key it makes under the spec's alias, as the device does. Keys are ordinary AES keys, so the
// JDK's ciphers use them. Keys live as long as the provider object; the test host installs a fresh
// one for each run of the program (install()).
package keystore;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";

    private final Map<String, SecretKey> keys = new LinkedHashMap<>();
    private final Map<String, Date> created = new LinkedHashMap<>();

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "In-memory stand-in for the device key store");
        putService(new Service(this, "KeyStore", NAME, KeyStoreSpiImpl.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new KeyStoreSpiImpl(AndroidKeyStoreProvider.this);
            }
        });
        putService(new Service(this, "KeyGenerator", "AES", AesKeyGenerator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new AesKeyGenerator(AndroidKeyStoreProvider.this);
            }
        });
    }

    /** Replaces any "AndroidKeyStore" provider with a new, empty one and returns it. */
    public static AndroidKeyStoreProvider install() {
        Security.removeProvider(NAME);
        AndroidKeyStoreProvider provider = new AndroidKeyStoreProvider();
        Security.addProvider(provider);
        return provider;
    }

    private synchronized void store(String alias, SecretKey key) {
        keys.put(alias, key);
        created.put(alias, new Date());
    }

    /** The key store: secret-key entries by alias. */
    public static final class KeyStoreSpiImpl extends KeyStoreSpi {
        private final AndroidKeyStoreProvider owner;

        KeyStoreSpiImpl(AndroidKeyStoreProvider owner) {
            this.owner = owner;
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            synchronized (owner) {
                return owner.keys.get(alias);
            }
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            // Only secret keys are kept, and they have no certificates.
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            synchronized (owner) {
                Date date = owner.created.get(alias);
                return date == null ? null : new Date(date.getTime());
            }
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            if (!(key instanceof SecretKey)) {
                throw new KeyStoreException("Only secret keys are kept: " + key);
            }
            owner.store(alias, (SecretKey) key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("Operation not supported because key encoding is unknown");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("Only secret keys are kept");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            synchronized (owner) {
                owner.keys.remove(alias);
                owner.created.remove(alias);
            }
        }

        @Override
        public Enumeration<String> engineAliases() {
            synchronized (owner) {
                return Collections.enumeration(new java.util.ArrayList<>(owner.keys.keySet()));
            }
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            synchronized (owner) {
                return owner.keys.containsKey(alias);
            }
        }

        @Override
        public int engineSize() {
            synchronized (owner) {
                return owner.keys.size();
            }
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return engineContainsAlias(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            // As on the device: the key store lives in the system and is never written out.
            throw new UnsupportedOperationException("Can not serialize AndroidKeyStore to OutputStream");
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
            // As on the device: load(null) opens the system store; there is nothing to read.
            if (stream != null) {
                throw new IllegalArgumentException("InputStream not supported");
            }
        }
    }

    /** An AES key generator that takes a KeyGenParameterSpec and stores the key under its alias. */
    public static final class AesKeyGenerator extends KeyGeneratorSpi {
        private final AndroidKeyStoreProvider owner;
        private KeyGenParameterSpec spec;
        private int keySize;
        private SecureRandom random;

        AesKeyGenerator(AndroidKeyStoreProvider owner) {
            this.owner = owner;
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("Cannot initialize without a KeyGenParameterSpec parameter");
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new IllegalStateException("Cannot initialize without a KeyGenParameterSpec parameter");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("Unsupported params class: "
                        + (params == null ? null : params.getClass().getName()) + ". Supported: KeyGenParameterSpec");
            }
            KeyGenParameterSpec keySpec = (KeyGenParameterSpec) params;
            if (keySpec.getKeystoreAlias() == null) {
                throw new InvalidAlgorithmParameterException("KeyGenParameterSpec has no alias");
            }
            // -1 is "not set": AES keys are then 128 bits, as on the device.
            int size = keySpec.getKeySize() == -1 ? 128 : keySpec.getKeySize();
            if (size != 128 && size != 192 && size != 256) {
                throw new InvalidAlgorithmParameterException("Unsupported key size: " + size
                        + ". Supported: 128, 192, 256.");
            }
            this.spec = keySpec;
            this.keySize = size;
            this.random = random != null ? random : new SecureRandom();
        }

        @Override
        protected SecretKey engineGenerateKey() {
            if (spec == null) {
                throw new IllegalStateException("Not initialized");
            }
            byte[] material = new byte[keySize / 8];
            random.nextBytes(material);
            SecretKey key = new SecretKeySpec(material, "AES");
            owner.store(spec.getKeystoreAlias(), key);
            return key;
        }
    }
}
