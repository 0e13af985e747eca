package com.elvora.crypto.random;

/**
 * Deterministic number sequence: the same seed gives the same ints (a 48-bit linear congruential
 * generator, as java.util.Random).
 */
public class PseudoRandom {

    private final java.util.Random random;

    public PseudoRandom(long seed) {
        random = new java.util.Random(seed);
    }

    public int nextInt() {
        return random.nextInt();
    }
}
