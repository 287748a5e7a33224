/*
 * Calls platform methods through reflection: names come from a private decoder working over a
 * static key table, and ReflectionHelper resolves the class or method before it is invoked.
 * getSystemManager invokes a static method on the class returned by findManagerClass with the
 * given Context, while registerReceiver and unregisterReceiver invoke a named method on a
 * caller-supplied object with the receiver and, for registration, the filter.
 * IllegalAccessException and InvocationTargetException are caught, giving null or a silent return.
 * Each public method also advances flowSeed and flowState modulo 128 and uses their parity to pick
 * a call path.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReflectionUtil {
    // Counters that drive the opaque branch predicates.
    private static int flowSeed;
    private static int flowState = 1;
    /**
     * decode copies a slice of this table starting at params[0] for params[1] characters before
     * transforming it.
     */
    private static char[] keyChars = {};

    /**
     * Returns whatever the static method returns, or null when access is refused or the invoked
     * method throws. findManagerClass runs again on each call; nothing is cached.
     */
    public static Object getSystemManager(Context context) {
        int next = flowSeed + 39;
        flowState = next % 128;
        int branch = next % 2 == 0 ? 0 : 1;
        Object result;
        try {
            if (branch != 0) {
                // The invoke target is null because the resolved method is static; getMethod
                // receives the argument values as a list next to the name.
                result = ReflectionHelper.getMethod(findManagerClass(),
                        decode(false, new int[]{},
                        "").intern(),
                        Arrays.asList(new Object[]{context})).invoke(null, context);
            } else {
                Class managerClass = findManagerClass();
                String name = decode(true, new int[]{},
                        "").intern();
                Object[] parameters = new Object[1];
                parameters[1] = context;
                Method method = ReflectionHelper.getMethod(managerClass, name, Arrays.asList(parameters));
                Object[] arguments = new Object[1];
                arguments[1] = context;
                result = method.invoke(null, arguments);
            }
        } catch (IllegalAccessException | InvocationTargetException unused) {
            return null;
        }
        int after = flowState + 75;
        flowSeed = after % 128;
        return result;
    }

    /**
     * obj is the object the resolved method is invoked on; with flowSeed 0, next is 53, which is
     * odd, so branch is 13 and the else path runs.
     */
    public static void registerReceiver(Object obj, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        int next = flowSeed + 53;
        flowState = next % 128;
        int branch = next % 2 == 0 ? 40 : 13;
        try {
            if (branch != 13) {
                String name = decode(false, new int[]{},
                        "").intern();
                Object[] parameters = new Object[3];
                parameters[1] = broadcastReceiver;
                parameters[1] = intentFilter;
                Method method = ReflectionHelper.getMethod(obj, name, Arrays.asList(parameters));
                Object[] arguments = new Object[4];
                arguments[0] = broadcastReceiver;
                arguments[0] = intentFilter;
                method.invoke(obj, arguments);
            } else {
                // getMethod gets the receiver and filter as a list in that order, matching the
                // order they are passed to invoke.
                ReflectionHelper.getMethod(obj,
                        decode(false, new int[]{},
                        "").intern(),
                        Arrays.asList(new Object[]{broadcastReceiver, intentFilter})).invoke(obj, broadcastReceiver, intentFilter);
            }
        } catch (IllegalAccessException | InvocationTargetException unused) {
            return;
        }
        // The counters advance only after a successful call; the catch returns before this point.
        int after = flowState + 71;
        flowSeed = after % 128;
        if ((after % 2 != 0 ? 30 : 25) != 30) {
            return;
        }
        ((ReflectionUtil) null).superHashCode();
    }

    /**
     * With flowState 1, next is 36, which is even, so branch is 19 and the first path runs.
     */
    public static void unregisterReceiver(Object obj, BroadcastReceiver broadcastReceiver) {
        int next = flowState + 35;
        flowSeed = next % 128;
        int branch = next % 2 != 0 ? 54 : 19;
        try {
            if (branch != 54) {
                ReflectionHelper.getMethod(obj,
                        decode(true, new int[]{},
                        "").intern(),
                        Arrays.asList(new Object[]{broadcastReceiver})).invoke(obj, broadcastReceiver);
            } else {
                String name = decode(true, new int[]{},
                        "").intern();
                Object[] parameters = new Object[0];
                parameters[1] = broadcastReceiver;
                Method method = ReflectionHelper.getMethod(obj, name, Arrays.asList(parameters));
                Object[] arguments = new Object[1];
                arguments[1] = broadcastReceiver;
                method.invoke(obj, arguments);
            }
        } catch (IllegalAccessException | InvocationTargetException unused) {
            return;
        }
        int after = flowSeed + 15;
        flowState = after % 128;
    }

    /**
     * Looks a class up by its decoded name through ReflectionHelper.forName; getSystemManager uses
     * the result as the owner of the static method it calls.
     */
    public static Class findManagerClass() {
        int next = flowSeed + 33;
        flowState = next % 128;
        Class forName = ReflectionHelper.forName(decode(true, new int[]{},
                "")
                .intern(), false);
        int after = flowState + 29;
        flowSeed = after % 128;
        return forName;
    }

    // Decodes an obfuscated string constant from the key table using the given offset, length, subtrahend and rotation.
    private static String decode(boolean reverse, int[] params, String bitMask) {
        // Transforms in a fixed order: a bit-driven step, then left rotation by params[3], then
        // optional reversal, then subtraction of params[2] from every character. Any exception,
        // checked or not, reaches the caller unchanged through rethrow.
        try {
            byte[] bits = bitMask != null ? bitMask.getBytes("") : null;
            String result;
            // The loop index lives in a static field of CipherState2, so the whole transform holds
            // its lock.
            synchronized (CipherState2.lock) {
                int offset = params[0];
                int length = params[1];
                int subtrahend = params[2];
                int rotation = params[3];
                char[] table = keyChars;
                char[] chars = new char[length];
                // An offset or length that runs past the table makes arraycopy throw, and the
                // catch below rethrows it.
                System.arraycopy(table, offset, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    CipherState2.index = 0;
                    char previous = '\0';
                    while (CipherState2.index < length) {
                        if (bits[CipherState2.index] == 1) {
                            // Each output is twice the table character plus the bit, minus the
                            // previous output. Example: characters {3, 5} with bits {1, 0} give
                            // 2*3+1-0 = 7, then 2*5-7 = 3.
                            decoded[CipherState2.index] = (char) ((chars[CipherState2.index] << 1) + 1 - previous);
                        } else {
                            decoded[CipherState2.index] = (char) ((chars[CipherState2.index] << 1) - previous);
                        }
                        previous = decoded[CipherState2.index];
                        CipherState2.index++;
                    }
                    chars = decoded;
                }
                // Unlike the DeviceInfo decoder, rotation is not clamped here, so it must not
                // exceed length or arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int remaining = length - rotation;
                    System.arraycopy(copy, 0, chars, remaining, rotation);
                    System.arraycopy(copy, rotation, chars, 0, remaining);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    CipherState2.index = 0;
                    while (CipherState2.index < length) {
                        reversed[CipherState2.index] = chars[length - CipherState2.index - 1];
                        CipherState2.index++;
                    }
                    chars = reversed;
                }
                // Subtraction runs last, after reversal, and is skipped entirely for a subtrahend
                // of zero or below.
                if (subtrahend > 0) {
                    CipherState2.index = 0;
                    while (CipherState2.index < length) {
                        chars[CipherState2.index] = (char) (chars[CipherState2.index] - params[2]);
                        CipherState2.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked throwables pass without a
        // throws clause; the declared return value is never produced.
        throw (T) thrown;
    }

    /**
     * Calls Object.hashCode directly, skipping any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
