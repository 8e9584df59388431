/*
 * AES-CBC helpers with PKCS5 padding, in which one keyword string serves both as the key and as
 * the IV. decrypt expects Base64 text while encrypt returns raw bytes, so a round trip needs
 * Base64 encoding of encrypt's output in between. encryptZipFile stacks a zip stream on top of a
 * cipher stream, so the whole zip archive, not each entry, is encrypted and must be decrypted
 * before it can be unzipped.
 */
package com.zalvara.api.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import support.lib.crypto.Base64Util;

public class AesCipherUtil {

    public static String decrypt(String cipherText, String keyWord) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // keyWord's ASCII bytes become the key and its default-charset bytes the IV; CBC needs a
        // 16-byte IV, so only a 16-character single-byte keyword (AES-128) gets through init.
        SecretKeySpec keySpec = new SecretKeySpec(keyWord.getBytes("ASCII"), "AES");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(keyWord.getBytes()));
        // Input is Base64 text; the decrypted bytes are read as UTF-8.
        byte[] original = cipher.doFinal(Base64Util.decode(cipherText));
        return new String(original,"UTF-8");
    }


    public static byte[] encrypt(String cleartext, String keyWord) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec keySpec = new SecretKeySpec(keyWord.getBytes("ASCII"), "AES");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(keyWord.getBytes()));
        // Returns raw cipher bytes, not Base64, so decrypt cannot take this output directly.
        return cipher.doFinal(cleartext.getBytes("UTF-8"));
    }
    public static void encryptZipFile(String desPath, String sourcePath, String keyWord) throws Exception {
        File srcFile = new File(sourcePath);
        OutputStream fileOutputStream = new FileOutputStream(new File(desPath));
        InputStream in = null;
        try {
        // 设定加密（解密）类型
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // 设定加密（解密）方式
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyWord.getBytes("ASCII"), "AES");
        // 设置IV
        IvParameterSpec ivSpec = new IvParameterSpec(keyWord.getBytes());
        // CBC mode
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec);
        // Writes go buffer, then zip, then cipher, then file, so the zip format is produced first
        // and then encrypted as one stream.
        CipherOutputStream cipherOutputStream = new CipherOutputStream(fileOutputStream, cipher);
        ZipOutputStream zipOutputStream = new ZipOutputStream(cipherOutputStream);
        // The entry is named by the full source path string, so the archive stores that path
        // rather than a bare file name.
        ZipEntry zipEntry = new ZipEntry(sourcePath);
        zipOutputStream.putNextEntry(zipEntry);
        in = new FileInputStream(new File(sourcePath));
        BufferedInputStream bufferedInputStream = new BufferedInputStream(in);
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(zipOutputStream);
        byte[] buf = new byte[1024];
        int len;
        while ((len = bufferedInputStream.read(buf)) != -1) {
            bufferedOutputStream.write(buf, 0, len);
        }
        bufferedOutputStream.flush();
        // Closing the outermost stream first lets the zip stream write its trailer and the cipher
        // stream write its final padded block before the file is closed; closing the file first
        // would leave a truncated archive.
        bufferedOutputStream.close();
        bufferedInputStream.close();
        in.close();
        zipOutputStream.close();
        cipherOutputStream.close();
        fileOutputStream.close();
        } finally {
            if (in != null) {
                in.close();
            }
            fileOutputStream.close();
        }
    }
}
