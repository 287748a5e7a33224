/*
 * Encrypts or decrypts one 64-bit block with a Feistel network whose round function mixes the four
 * bytes of one half through four lookup tables, writing both result halves into the caller's
 * array.
 */
package com.ironsource.adqualitysdk.sdk.internal;

public final class FeistelCipher {

    /**
     * Runs the Feistel rounds over one 64-bit block given as two halves.
     * Decryption uses the same rounds with the subkeys in reverse order.
     */
    public static void crypt(int left, int right, boolean encrypt, int rounds, int[] subKeys, int[][] sBoxes, int[] out) {
        if (!encrypt) {
            reverseKeys(subKeys);
        }

        int round = 0;

        while (round < rounds) {
            int mixed = left ^ subKeys[round];
            int sum = sBoxes[0][mixed >>> 24] + sBoxes[1][mixed >>> 16 & 255];
            // Because + binds tighter than ^, the round value is ((S0 + S1) ^ S2) + S3 over the
            // bytes of mixed, most significant byte first.
            left = right ^ (sBoxes[2][mixed >>> 8 & 255] ^ sum) + sBoxes[3][mixed & 255];
            round++;
            right = mixed;
        }

        // After the loop, the halves are swapped and mixed with the last two subkeys.
        int finalRight = left ^ subKeys[subKeys.length - 2];
        int finalLeft = right ^ subKeys[subKeys.length - 1];
        if (!encrypt) {
            reverseKeys(subKeys);
        }

        out[0] = finalLeft;
        out[1] = finalRight;
    }

    /**
     * Reverses the array in place; for length 5 it swaps 0↔4 and 1↔3, and the middle entry stays.
     */
    private static void reverseKeys(int[] keys) {
        for(int index = 0; index < keys.length / 2; ++index) {
            int swap = keys[index];
            keys[index] = keys[keys.length - index - 1];
            keys[keys.length - index - 1] = swap;
        }

    }
}
