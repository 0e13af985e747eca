/*
 * Derives a key from a timestamp: the time is divided by an interval to give a counter, the
 * counter seeds PseudoRandom, and keyLength ints are drawn and packed into bytes. Setters must be
 * called before generate, which fills the key; getKey returns null until then. Any two times
 * within the same interval window give the same counter and therefore the same key.
 */
package com.elvora.crypto.encoder;

import com.elvora.crypto.random.PseudoRandom;

public class TimeKeyBuilder {
    private long time = System.currentTimeMillis();
    private int interval = 5000;
    private int timeStep = 1000;
    private int keyLength = 32;

    private int[] ints = null;
    private byte[] key = null;
    private int[][] intGrid = null;
    private byte[][] byteGrid = null;



    public TimeKeyBuilder() {
    }

    public void setTime(long time) {
        this.time = time;
    }


    public void setInterval(int interval) {
        this.interval = interval;
    }


    public void setTimeStep(int timeStep) {
        this.timeStep = timeStep;
    }


    public void setKeyLength(int keyLength) {
        this.keyLength = keyLength;
    }

    public byte[] getKey() {
        return key;
    }


    public long getCounter() {
        // Integer division buckets the time: with interval 5000, times 10000 through 14999 all
        // give counter 2. An interval of zero throws ArithmeticException.
        return time / interval;
    }

    public void generate() {
        ints = generateInts();
        key = toBytes(ints);
    }

    // Packs each int into four bytes, low byte first
    private byte[] toBytes(int[] ints) {
        // The key is four bytes per int, so the default keyLength of 32 gives a 128-byte key.
        byte[] key = new byte[keyLength * 4];
        for (int i = 0; i < keyLength; i++) {
            // Little-endian packing: 0x11223344 becomes bytes 0x44, 0x33, 0x22, 0x11.
            key[i * 4] = (byte) ints[i];
            key[i * 4 + 1] = (byte) (ints[i] >>> 8);
            key[i * 4 + 2] = (byte) (ints[i] >>> 16);
            key[i * 4 + 3] = (byte) (ints[i] >>> 24);
        }

        return key;
    }

    private int[] generateInts() {
        long counter = getCounter();
        return generateInts(counter);
    }

    private int[] generateInts(long seed) {
        // A new generator seeded with the counter makes the int sequence depend only on the seed
        // and keyLength.
        PseudoRandom gen = new PseudoRandom(seed);
        int[] ints = new int[keyLength];

        for (int i = 0; i < keyLength; i++) {
            ints[i] = gen.nextInt();
        }

        return ints;
    }
}
