/*
 * Expression node for a named call with argument expressions. evaluate first resolves the
 * arguments in order into plain values. It handles one decoded name by logging its first argument.
 * Otherwise it tries three targets in turn: a BridgeCommand from the EventDispatcher, then an
 * entry in the JsBridge's bridge table, then the script host. toString, equals and hashCode work
 * from the name and the argument array, and decryptString decodes constants using the shared
 * CipherHolder fields under CipherHolder.lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CallExpression extends AdResult {
    private static int counter;
    private AdResult[] args;
    private String name;
    private static int seed = 1;
    /**
     * Multiplier that decryptString mixes into every decoded char, scaled by the char's position.
     */
    private static long key = -4077133954574067667L;

    /**
     * The name is interned and the list is copied into a fixed-size array, so later changes to the
     * list do not reach this node.
     */
    public CallExpression(String name, List<AdResult> list, ParseContext parseContext) {
        super(parseContext);
        this.name = StringInterner.intern(name);
        this.args = new AdResult[list.size()];
        list.toArray(this.args);
    }

    final String getName() {
        int i = counter;
        int i2 = i + 43;
        seed = i2 % 128;
        String str = this.name;
        int i4 = i + 93;
        seed = i4 % 128;
        if ((i4 % 2 == 0 ? 0 : 1) == 1) {
            return str;
        }
        try {
            int i5 = 48 / 0;
            return str;
        } catch (Throwable th) {
            throw th;
        }
    }

    final AdResult[] getArgs() {
        int i = seed + 83;
        counter = i % 128;
        AdResult[] adResultArr;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            adResultArr = this.args;
            try {
                ((CallExpression) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            adResultArr = this.args;
        }
        int i2 = counter + 85;
        seed = i2 % 128;
        return adResultArr;
    }

    @Override
    public ValueWrapper evaluate(EventDispatcher eventDispatcher, JsBridge jsBridge) {
        List<Object> list;
        int i = counter + 21;
        seed = i % 128;
        // Both branches evaluate the arguments and then test the same reserved name. Arguments are
        // therefore evaluated before any dispatch, so their side effects happen even when the call
        // later fails.
        if ((i % 2 == 0 ? 6 : 60) != 60) {
            list = evaluateArgs(eventDispatcher, jsBridge);
            // The decoded name marks a built-in that logs the first argument under a tag plus the
            // bridge id and yields null. It needs at least one argument, since list.get(0) throws
            // on an empty list.
            if (getName().equals(decryptString("", 1 >>> ViewConfiguration.getWindowTouchSlop() * 113).intern())) {
                Logger.log(decryptString("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1).intern() + jsBridge.getId(), list.get(0) + "");
                return new ValueWrapper(null);
            }
        } else {
            list = evaluateArgs(eventDispatcher, jsBridge);
            if (getName().equals(decryptString("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 1).intern())) {
                Logger.log(decryptString("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1).intern() + jsBridge.getId(), list.get(0) + "");
                return new ValueWrapper(null);
            }
        }
        try {
            // First target: the dispatcher command registered under this name, cast to
            // BridgeCommand, whose raw result is wrapped here.
            ValueWrapper valueWrapper = new ValueWrapper(((BridgeCommand) eventDispatcher.getCommand(getName())).execute(eventDispatcher, jsBridge, list));
            int i2 = counter + 23;
            seed = i2 % 128;
            return valueWrapper;
        } catch (Exception e) {
            if (jsBridge.getBridge().get(getName()) != null) {
                // Second target: a bridge-table entry with this name, whose ValueWrapper is
                // returned with setFlag(false) applied.
                ValueWrapper flag = jsBridge.getBridge().get(getName()).execute(eventDispatcher, jsBridge, list).setFlag(false);
                int i4 = seed + 111;
                counter = i4 % 128;
                return flag;
            }
            ScriptHost host = jsBridge.getHost();
            String callName = getName();
            // Last target: after jsBridge.checkState, the host handles the call by name with the
            // already evaluated arguments.
            jsBridge.checkState();
            Object callHost = host.callHost(jsBridge, callName, list, eventDispatcher);
            return new ValueWrapper(callHost);
        }
    }

    /**
     * Resolves the argument expressions left to right and collects their unwrapped values, so each
     * list position matches its argument position.
     */
    final List<Object> evaluateArgs(EventDispatcher eventDispatcher, JsBridge jsBridge) {
        ArrayList arrayList = new ArrayList();
        AdResult[] adResultArr = this.args;
        int length = adResultArr.length;
        int i = 0;
        int i2 = seed + 63;
        counter = i2 % 128;
        while ((i < length ? 'N' : '&') != '&') {
            int i4 = counter + 85;
            seed = i4 % 128;
            if ((i4 % 2 == 0 ? 27 : 49) != 27) {
                arrayList.add(adResultArr[i].resolve(eventDispatcher, jsBridge).getValue());
                i++;
                continue;
            }
            arrayList.add(adResultArr[i].resolve(eventDispatcher, jsBridge).getValue());
            i += '\u001f';
        }
        return arrayList;
    }

    @Override
    public String toString() {
        String formatCall;
        int i = counter + 15;
        seed = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            formatCall = formatCall(this.args);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            formatCall = formatCall(this.args);
        }
        return formatCall;
    }

    /**
     * Renders the name, then a decoded opener, then the arguments joined by joinArgs, then a
     * decoded closer. toString passes the stored argument array to it.
     */
    String formatCall(Object[] objArr) {
        String sb = new StringBuilder().append(this.name).append(decryptString("", 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()).append(joinArgs(objArr)).append(decryptString("", 1 - View.combineMeasuredStates(0, 0)).intern()).toString();
        int i = seed + 49;
        counter = i % 128;
        return sb;
    }

    @Override
    public boolean equals(Object obj) {
        int i = seed + 45;
        int i2 = i % 128;
        counter = i2;
        if (this == obj) {
            int i4 = i2 + 77;
            seed = i4 % 128;
            return true;
        }
        // Equality needs the exact same runtime class, an equal name, and Arrays.equals on the
        // arguments, which compares element by element with null-safe equals.
        if ((obj != null ? 26 : 30) != 30 && (getClass() != obj.getClass() ? 64 : 93) != 64) {
            CallExpression callExpression = (CallExpression) obj;
            if (this.name.equals(callExpression.name)) {
                boolean equals = Arrays.equals(this.args, callExpression.args);
                int i6 = seed + 3;
                counter = i6 % 128;
                if (i6 % 2 != 0) {
                    try {
                        ((CallExpression) null).superHashCode();
                        return equals;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return equals;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = counter;
        int i2 = i + 75;
        seed = i2 % 128;
        String str = this.name;
        int hashCode;
        if ((str != null ? 83 : 86) != 86) {
            i += 7;
            seed = i % 128;
            hashCode = str.hashCode();
        } else {
            hashCode = 0;
        }
        // The hash is the name hash times 31 plus Arrays.hashCode of the arguments, with a null
        // name counting as 0; a name hash of 2 with an argument hash of 7 gives 69.
        int hashCode2 = (hashCode * 31) + Arrays.hashCode(this.args);
        int i5 = seed + 15;
        counter = i5 % 128;
        return hashCode2;
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // CipherHolder.index and step are shared static fields, so decoding holds
        // CipherHolder.lock for its whole run.
        synchronized (CipherHolder.lock) {
            // prepare builds the working buffer from the key, the input chars and the length
            // argument. Its first four chars seed the decode and are not part of the result.
            char[] prepare = CipherHolder.prepare(key, charArray, i);
            CipherHolder.index = 4;
            while (CipherHolder.index < prepare.length) {
                CipherHolder.step = CipherHolder.index - 4;
                // The char at position k (counting from 4) is XORed with seed char k mod 4 and
                // with (k-4) times key, truncated to 16 bits. As a result, equal input chars at
                // different positions decode differently.
                prepare[CipherHolder.index] = (char) ((int) (((long) prepare[CipherHolder.index]) ^ (((long) prepare[CipherHolder.index % 4]) ^ (((long) CipherHolder.step) * key))));
                CipherHolder.index++;
            }
            // The four seed chars are skipped, and a buffer shorter than four gives an empty
            // string.
            return new String(prepare, Math.min(4, prepare.length), Math.max(prepare.length - 4, 0));
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
