// Stand-in for the unidentified support.lib crypto helpers (no known artifact): the base of a
// public-key cipher of a given key size; subclasses do the JDK cipher work.
package support.lib.crypto;

public abstract class BaseCipher {
    protected final int keySize;

    protected BaseCipher(int keySize) {
        this.keySize = keySize;
    }

    public abstract byte[] encrypt(byte[] data) throws Exception;

    public abstract void setPublicKey(byte[] keyBytes) throws Exception;
}
