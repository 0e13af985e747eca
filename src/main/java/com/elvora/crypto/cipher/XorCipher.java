package com.elvora.crypto.cipher;

public class XorCipher {
    private static final String key = "\u00017954ndsfjkhaklfdjkl4e798\t4 .\"~154f\njhfkhg87498htQQ42293";
    private static final int KEY_LENGTH = key.length();
     // XORs each byte with the key, starting a third of the way into the key
     public static byte[] xorWithKey(byte[] bytes) {
         byte[] res = new byte[bytes.length];
         int keyOffset = KEY_LENGTH/3;
         int index = 0;
         for(byte b : bytes) {
             res[index++] = (byte)(b^(byte)key.charAt((keyOffset ++)%KEY_LENGTH));
         }
         return res;
    }
}
