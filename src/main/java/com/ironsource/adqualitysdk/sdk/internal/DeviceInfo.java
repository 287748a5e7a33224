/*
 * Holds one SDK configuration: app key, device id type, metadata map, session id, enabled and
 * COPPA flags, a readiness flag and an initialization source string, each behind a getter and
 * setter. Every accessor also moves the two static counters flowState and flowSeed forward modulo
 * 128, and their parity picks between branches that read or write the same field, so stored values
 * are unaffected. The constructor builds the initialization source with the private decode
 * routine, using parameters computed from platform constants and the thread clock. Only the
 * initialization-source accessors synchronize on the instance.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.Map;

public final class DeviceInfo {
    // Counters that drive the opaque branch predicates.
    private static int flowState = 1;
    /**
     * Subtracted from every character in decode after the shift argument is added, so the net
     * per-character change is shift minus 16.
     */
    private static int cipherOffset = 16;
    /**
     * Starts at 0 while flowState starts at 1; both are static, so all instances and all accessors
     * advance the same pair.
     */
    private static int flowSeed;
    private Map<String, String> metaData;
    private ISAdQualityDeviceIdType deviceIdType;
    /**
     * Defaults to an empty string, so getAppKey returns "" rather than null until setAppKey runs;
     * metaData and deviceIdType default to null.
     */
    private String appKey = "";
    private String initializationSource;
    private boolean enabled;
    private String sessionId;
    private boolean coppa;
    private boolean ready;

    public DeviceInfo() {
        // Any maximum key code below 65536 shifts to 0 here, leaving a shift of 97.
        int shift = 97 - (KeyEvent.getMaxKeyCode() >> 16);
        // Any touch slop below 256 shifts to 0, giving a rotation of 6.
        int rotation = 6 - (ViewConfiguration.getTouchSlop() >> 8);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The nested comparison is a signum of the thread clock, so the length passed is 5, 6 or 7
        // (7 for any positive time); decode then clamps it to the encoded text's length.
        this.initializationSource = decode(shift, true, rotation, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 6,
                "").intern();
        this.enabled = true;
        this.sessionId = "";
        this.coppa = false;
        this.ready = false;
    }

    /**
     * Both branches read appKey, so the result is always the current field. Worked example with
     * flowSeed 0: next is 17, so flowState becomes 17; later seed is 53 and flowState becomes 53.
     */
    public final String getAppKey() {
        int seed = flowSeed;
        int next = seed + 17;
        flowState = next % 128;
        int parity = next % 2;
        int zero = 0;
        String str;
        if ((parity == 0 ? 0 : 1) != 1) {
            str = this.appKey;
        } else {
            str = this.appKey;
        }
        seed += 53;
        flowState = seed % 128;
        if ((seed % 2 != 0 ? 1 : zero) != 0) {
            return str;
        }
        return str;
    }

    public final void setAppKey(String appKey) {
        // With flowSeed 0, flowState becomes 17 and flowSeed becomes (17 + 15) % 128 = 32.
        int next = flowSeed + 17;
        int state = flowState = next % 128;
        this.appKey = appKey;
        int after = state + 15;
        flowSeed = after % 128;
    }

    /**
     * Synchronization covers only the field read; the static counters are shared with
     * unsynchronized accessors.
     */
    public final synchronized String getInitializationSource() {
        int state = flowState;
        int next = state + 43;
        flowSeed = next % 128;
        String str = this.initializationSource;
        int after = state + 65;
        flowSeed = after % 128;
        return str;
    }

    public final synchronized void setInitializationSource(String initializationSource) {
        int next = flowState + 91;
        int seed = flowSeed = next % 128;
        this.initializationSource = initializationSource;
        int after = seed + 125;
        flowState = after % 128;
        if ((after % 2 == 0 ? 1 : 35) != 35) {
        }
    }

    public final boolean isEnabled() {
        int next = flowSeed + 11;
        int state = flowState = next % 128;
        boolean z = this.enabled;
        int after = state + 57;
        flowSeed = after % 128;
        if ((after % 2 != 0 ? 83 : 57) != 83) {
            return z;
        }
        return z;
    }

    public final void setEnabled(boolean enabled) {
        // The counters are advanced before the field is written; the computed branch has no effect
        // on the stored value.
        int next = flowState + 79;
        flowSeed = next % 128;
        int branch = next % 2 != 0 ? 1 : 0;
        this.enabled = enabled;
        if (branch == 1) {
        }
    }

    public final String getSessionId() {
        int state = flowState;
        int next = state + 39;
        flowSeed = next % 128;
        String value;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            value = this.sessionId;
        } else {
            value = this.sessionId;
        }
        state += 59;
        flowSeed = state % 128;
        return value;
    }

    public final void setSessionId(String sessionId) {
        int next = flowSeed + 63;
        flowState = next % 128;
        int branch = next % 2 == 0 ? 84 : 64;
        this.sessionId = sessionId;
        if (branch != 64) {
        }
    }

    public final boolean isCoppa() {
        int seed = flowSeed;
        int next = seed + 93;
        flowState = next % 128;
        boolean z = this.coppa;
        int after = seed + 35;
        flowState = after % 128;
        return z;
    }

    public final void setCoppa(boolean coppa) {
        int next = flowSeed + 45;
        flowState = next % 128;
        int branch = next % 2 == 0 ? 39 : 33;
        this.coppa = coppa;
        if (branch != 33) {
        }
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        int seed = flowSeed;
        int next = seed + 33;
        flowState = next % 128;
        ISAdQualityDeviceIdType iSAdQualityDeviceIdType = this.deviceIdType;
        int after = seed + 109;
        flowState = after % 128;
        if ((after % 2 == 0 ? 30 : 32) != 32) {
            return iSAdQualityDeviceIdType;
        }
        return iSAdQualityDeviceIdType;
    }

    public final void setDeviceIdType(ISAdQualityDeviceIdType iSAdQualityDeviceIdType) {
        int next = flowSeed + 77;
        int state = flowState = next % 128;
        this.deviceIdType = iSAdQualityDeviceIdType;
        int after = state + 115;
        flowSeed = after % 128;
    }

    /**
     * Returns the stored map reference itself, so changes a caller makes to it are seen by every
     * later getMetaData call.
     */
    public final Map<String, String> getMetaData() {
        int next = flowSeed + 125;
        flowState = next % 128;
        Map<String, String> map;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            map = this.metaData;
        } else {
            map = this.metaData;
        }
        return map;
    }

    public final void setMetaData(Map<String, String> metaData) {
        int state = flowState;
        int next = state + 27;
        flowSeed = next % 128;
        // Stores the reference as given, with no copy and no null check.
        this.metaData = metaData;
        int after = state + 75;
        flowSeed = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 0) {
        }
    }

    public final boolean isReady() {
        int next = flowSeed + 111;
        flowState = next % 128;
        boolean z;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            z = this.ready;
        } else {
            z = this.ready;
        }
        return z;
    }

    /**
     * One-way switch: no method in this class sets ready back to false.
     */
    public final void markReady() {
        int next = flowState + 111;
        int seed = flowSeed = next % 128;
        this.ready = true;
        int after = seed + 21;
        flowState = after % 128;
    }

    // Decodes an obfuscated string constant: shifts each char, rotates the array and optionally reverses it.
    private static String decode(int shift, boolean reverse, int rotation, int length, String encoded) {
        // Shifts each character, left-rotates the array by up to rotation places, then reverses it
        // when reverse is true; the requested length is clamped to the encoded text's length.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The loop index, the current character and the rotation count live in static fields of
        // CipherState, so the whole routine holds its lock to keep concurrent calls from sharing
        // them.
        synchronized (CipherState.lock) {
            char[] chars = new char[length = Math.min(length, source.length)];
            CipherState.index = 0;
            while (CipherState.index < length) {
                CipherState.temporary = source[CipherState.index];
                chars[CipherState.index] = (char) (CipherState.temporary + shift);
                // Worked example: with shift 97 and cipherOffset 16, a character with code 65
                // becomes 65 + 97 - 16 = 146.
                chars[CipherState.index] -= cipherOffset;
                CipherState.index++;
            }
            // Left rotation by min(rotation, length): for length 5 and rotation 2, "abcde" becomes
            // "cdeab", since the first two characters move to the end.
            if (rotation > 0) {
                CipherState.rotation = Math.min(rotation, length);
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - CipherState.rotation, CipherState.rotation);
                System.arraycopy(copy, CipherState.rotation, chars, 0, length - CipherState.rotation);
            }
            // Reversal runs after rotation, so the two steps do not commute; swapping them changes
            // the output.
            if (reverse) {
                char[] reversed = new char[length];
                CipherState.index = 0;
                while (CipherState.index < length) {
                    reversed[CipherState.index] = chars[length - CipherState.index - 1];
                    CipherState.index++;
                }
                chars = reversed;
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * Calls Object.hashCode directly, skipping any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
