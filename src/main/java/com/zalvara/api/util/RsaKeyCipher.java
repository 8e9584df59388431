/*
 * Public-key RSA encryption for input of any length, split into PKCS#1 blocks. The constructor
 * generates a fresh key pair so the cipher holds a public key at once. setPublicKey replaces that
 * key with a parsed X.509 key, and encrypt feeds the current key to processBlocks.
 */
package com.zalvara.api.util;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import support.lib.crypto.BaseCipher;
import support.lib.util.IoUtils;

public class RsaKeyCipher extends BaseCipher {

    private PublicKey publicKey;
    /**
     * Stays 1024 whatever size the constructor receives, so encrypt sizes blocks for a 1024-bit
     * key.
     */
    private int keySize = 1024;

    public RsaKeyCipher(int keySize) throws Exception {
        super(keySize);
        KeyPair keyPair = generateKeyPair(keySize);
        publicKey = keyPair.getPublic();
    }

    public static KeyPair generateKeyPair(int keySize) throws Exception {
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance("RSA");
        keyPairGen.initialize(keySize);
        return keyPairGen.generateKeyPair();
    }

    public static byte[] processBlocks(byte[] data, Key key, int keySize) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);

        // PKCS#1 v1.5 padding takes 11 bytes per block, so a 1024-bit key carries 128 - 11 = 117
        // data bytes per block.
        int MAX_ENCRYPT_BLOCK = keySize / 8 - 11;

        int inputLen = data.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 对数据分段加密
        try {
            // Each chunk is encrypted separately and the outputs are concatenated; e.g. 300 input
            // bytes give chunks of 117, 117 and 66, producing three 128-byte blocks, 384 bytes in
            // all. Empty input gives an empty array.
            while (inputLen > offSet) {
                if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                    cache = cipher.doFinal(data, offSet, MAX_ENCRYPT_BLOCK);
                } else {
                    cache = cipher.doFinal(data, offSet, inputLen - offSet);
                }
                out.write(cache, 0, cache.length);
                i++;
                offSet = i * MAX_ENCRYPT_BLOCK;
            }
            return out.toByteArray();
        } catch (Exception e) {
            throw e;
        } finally {
            IoUtils.close(out);
        }
    }

    /**
     * keyBytes must be DER-encoded X.509 SubjectPublicKeyInfo; anything else makes generatePublic
     * throw.
     */
    public static RSAPublicKey parsePublicKey(byte[] keyBytes) throws Exception {
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return (RSAPublicKey) keyFactory.generatePublic(keySpec);
    }

    public byte[] encrypt(byte[] data) throws Exception {
        return processBlocks(data, publicKey, keySize);
    }

    public void setPublicKey(byte[] keyBytes) throws Exception {
        publicKey = parsePublicKey(keyBytes);
    }

}
