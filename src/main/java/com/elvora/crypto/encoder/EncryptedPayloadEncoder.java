/*
 * Encrypts a payload under a key derived from the current clock and returns it as Base64 text.
 * Each call builds a fresh TimeKeyBuilder with fixed settings, generates the key, passes it with
 * the payload to Encryptor, and encodes the resulting bytes.
 */
package com.elvora.crypto.encoder;

import android.util.Base64;

import com.elvora.crypto.cipher.Encryptor;

public class EncryptedPayloadEncoder {


    private int interval = 5000;
    private int timeStep = 1000;
    private int keyLength = 32;


    public EncryptedPayloadEncoder() {
    }
    public String encode(byte[] pl) {
        // Flag 0 is Android's Base64.DEFAULT, so long output is broken into lines.
        return Base64.encodeToString(encrypt(pl), 0);
    }
    public byte[] encrypt(byte[] pl) {
        long time = System.currentTimeMillis();
        TimeKeyBuilder builder = new TimeKeyBuilder();
        builder.setTime(time);
        builder.setInterval(interval);
        builder.setTimeStep(timeStep);
        builder.setKeyLength(keyLength);
        builder.generate();
        Encryptor encryptor = new Encryptor();
        // If encryption throws, the stack trace is printed and this empty array is returned, so
        // encode yields an empty string rather than failing.
        byte[] cipherText = new byte[0];
        try {
            cipherText = encryptor.encrypt(builder.getKey(), pl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cipherText;
    }
}
