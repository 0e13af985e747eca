package com.hzy.tvmao.model.legacy.api;

import com.elvora.crypto.cipher.XorCipher;

import java.nio.charset.Charset;

/**
 * Encodes the text kept in the enc_* BLOB columns, and decodes it back (the XOR is symmetric).
 */
public class StreamHelper {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static byte[] encode(String text) {
        return text == null ? null : XorCipher.xorWithKey(text.getBytes(UTF8));
    }

    public static String decode(byte[] data) {
        return data == null ? null : new String(XorCipher.xorWithKey(data), UTF8);
    }
}
