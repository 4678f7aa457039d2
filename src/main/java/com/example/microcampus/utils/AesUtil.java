/*
 * Encrypts one string in a single call: the key and iv text become UTF-8 bytes, the cipher pads
 * and encrypts, and the bytes come back as one Base64 line.
 */
package com.example.microcampus.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES as the server expects the Wi-Fi values: AES/CBC/PKCS5Padding with a 16-character key and
 * iv, the result Base64 encoded.
 */
public class AesUtil {

    public static String encrypt(String data, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // After UTF-8 encoding the key must be 16, 24 or 32 bytes and the iv exactly 16, or init
        // throws.
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        // Five input bytes pad to one 16-byte block and give 24 Base64 characters; NO_WRAP leaves
        // out line breaks.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
