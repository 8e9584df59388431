/*
 * Encrypts text with RsaKeyCipher's chunked PKCS#1 encryption, using an RSA public key read as
 * Base64 from the system property tgj.rsa.public.key, or from the built-in default when that
 * property is unset.
 */
package com.zalvara.api.util;

import support.lib.crypto.Base64Util;

public class RsaHelper {



    public static byte[] rsaEncrypt(String text) {
        String temp = System.getProperty("tgj.rsa.public.key", "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCGqNLzx5h5kBjk/bm/8X9X6eijU5TE60oEvrnDdLCVstQVDg8w5GFYLRcv8IdrWB1ssXSLddC3c31IqbHtpZKTmCRkH3dnPWGik5B7E6Or2wpjHuijqglvzMtFvLdWYqwGw+2ttpvMO4thjyggnvoLcAK1jUjg0qE4L1y8RnMp0QIDAQAB");
        RsaKeyCipher cipher;
        try {
            cipher = new RsaKeyCipher(1024);
            byte[] publicKeyBytes = Base64Util.decode(temp);
            cipher.setPublicKey(publicKeyBytes);
            // Text bytes use the platform default charset; any failure becomes an
            // IllegalStateException, so callers never receive null.
            return cipher.encrypt(text.getBytes());

        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException("RSA encryption failed", e);
        }
    }
}
