package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoBuilder
{

    private Context context;
    private DeviceInfo config;

    public DeviceInfoBuilder(Context mContext, DeviceInfo config)
    {
        context = mContext;
        this.config = config;
        new DebugLogger(mContext);
    }

    public JSONObject buildInfo(JSONObject hash, boolean trackEvent, boolean trackSession, boolean isForeground)
            throws JSONException
    {
        if (hash == null)
        {
            hash = new JSONObject();
            int next = sequence + 63;
            lastSequence = next % 128;
        }
        JSONObject json = JsonUtils.copy(hash);
        json.put(decryptString("", KeyEvent.normalizeMetaState(0)).intern(), config.getAppKey());
        String sessionId = config.getSessionId();
        if (!TextUtils.isEmpty(sessionId))
        {
            int next = sequence + 31;
            lastSequence = next % 128;
            json.put(decryptString("", ViewConfiguration.getKeyRepeatTimeout() >> 16).intern(), sessionId);
        }
        if (trackSession)
        {
            json.put(decryptChars((byte)(Color.argb(0, 0, 0, 0) + 84), "", 5 - View.getDefaultSize(0, 0)).intern(), config.isCoppa());
            json.put(decryptChars((byte)(MotionEvent.axisFromString("") + 28), "", TextUtils.indexOf("", '0', 0, 0) + 4).intern(), config.getDeviceIdType());
            json.put(decryptString("", TextUtils.indexOf("", '0') + 1).intern(), config.getInitializationSource());
            json.put(decryptChars((byte)(125 - Color.alpha(0)), "", Color.red(0) + 2).intern(), config.isEnabled());
            float minVolume = AudioTrack.getMinVolume();
            json.put(decryptChars((byte)((minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)) + 126), "", 2 - (ViewConfiguration.getFadingEdgeLength() >> 16)) .intern(), (double) Calendar.getInstance().getTimeZone().getRawOffset() / 3.6E6D);
            json.put(decryptString("", ViewConfiguration.getDoubleTapTimeout() >> 16).intern(), IronSourceAdQuality.getSDKVersion());
            json.put(decryptChars((byte)(26 - TextUtils.getOffsetAfter("", 0)), "", 1 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), DeviceIdProvider.getId());
            json.put(decryptString("", TextUtils.indexOf("", "", 0)).intern(), Build.MODEL);
            json.put(decryptString("", -1 - TextUtils.indexOf("", '0', 0)).intern(), Build.MANUFACTURER);
            json.put(decryptChars((byte)(102 - View.resolveSizeAndState(0, 0, 0)), "", android.os.Process.getGidForName("") + 9).intern(), decryptChars((byte)(KeyEvent.getDeadChar(0, 0) + 50), "", View.MeasureSpec.getMode(0) + 7).intern());
            json.put(decryptChars((byte)-TextUtils.lastIndexOf("", '0'), "", (ViewConfiguration.getJumpTapTimeout() >> 16) + 3).intern(), LifecycleTracker.getValue());
            DeviceIdProvider.addIds(context, json);
            LifecycleTracker.addStates(context, json);
            LifecycleTracker.addFlags(context, json, isForeground);
            LifecycleTracker.addTimes(json);
            LifecycleTracker.addCounters(json);
            json.put(decryptString("", View.MeasureSpec.getSize(0)).intern(), trackEvent);
            LifecycleTracker.addLinks(context, json);
            LifecycleTracker.addLabels(json);

            Exception e;
            try
            {
                JSONObject metaData = new JSONObject(config.getMetaData());
                if (metaData.length() > 0)
                {
                    int next = sequence + 113;
                    lastSequence = next % 128;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    json.putOpt(decryptChars((byte)(114 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1))), "", 3 - (byte)KeyEvent.getModifierMetaStateMask()).intern(), metaData);
                }
            } catch (Exception err)
            {
                e = err;
                Logger.logError(decryptString("", TextUtils.indexOf("", '0') + 1).intern(), decryptString("", View.combineMeasuredStates(0, 0)).intern(), e);
            }
        }
        return json;
    }

    public final DeviceInfo getConfig()
    {
        int next = lastSequence + 7;
        sequence = next % 128;
        DeviceInfo result = config;
        int check = sequence + 35;
        lastSequence = check % 128;
        if (check % 2 == 0)
        {
            return result;
        }
        // sequence always stays odd, so this throwing branch is never reached
        int unreachable = 14 / 0;
        return result;
    }

    // Decodes an encoded string with the shared XOR key
    private static String decryptString(String text, int cipher)
    {
        char[] rawText;
        if (text != null)
        {
            rawText = text.toCharArray();
        } else
        {
            rawText = null;
        }
        String result;
        synchronized (CipherHolder.lock)
        {
            char[] buf = CipherHolder.transform(key, rawText, cipher);
            CipherHolder.position = 4;
            for (; CipherHolder.position < buf.length; CipherHolder.position ++)
            {
                CipherHolder.offset = CipherHolder.position - 4;
                buf[CipherHolder.position] = (char) ((int) ((long) buf[CipherHolder.position] ^ (long) buf[CipherHolder.position % 4] ^ (long) CipherHolder.offset * key));
            }
            result = new String(buf, 4, buf.length - 4);
        }
        return result;
    }

    // Decodes an encoded string pairwise against the lookup table
    private static String decryptChars(byte shift, String text, int cipher)
    {
        char[] chars;
        if (text != null)
        {
            chars = text.toCharArray();
        } else
        {
            chars = null;
        }
        String result;
        synchronized (CipherState.lock)
        {
            char[] alf = table;
            char salt = DeviceInfoBuilder.salt;
            char[] output = new char[cipher = Math.min(cipher, chars.length)];
            if (cipher % 2 != 0)
            {
                output[--cipher] = (char)(chars[cipher] - shift);
            }
            if (cipher > 1)
            {
                for (CipherState.index = 0; CipherState.index < cipher; CipherState.index += 2)
                {
                    CipherState.first = chars[CipherState.index];
                    CipherState.second = chars[CipherState.index + 1];
                    if (CipherState.first == CipherState.second)
                    {
                        output[CipherState.index] = (char)(CipherState.first - shift);
                        output[CipherState.index + 1] = (char)(CipherState.second - shift);
                    } else
                    {
                        CipherState.row = CipherState.first / salt;
                        CipherState.col = CipherState.first % salt;
                        CipherState.row2 = CipherState.second / salt;
                        CipherState.col2 = CipherState.second % salt;
                        if (CipherState.col == CipherState.col2)
                        {
                            CipherState.row = (CipherState.row + salt - 1) % salt;
                            CipherState.row2 = (CipherState.row2 + salt - 1) % salt;
                            int first = CipherState.row * salt + CipherState.col;
                            int second = CipherState.row2 * salt + CipherState.col2;
                            output[CipherState.index] = alf[first];
                            output[CipherState.index + 1] = alf[second];
                        } else if (CipherState.row == CipherState.row2)
                        {
                            CipherState.col = (CipherState.col + salt - 1) % salt;
                            CipherState.col2 = (CipherState.col2 + salt - 1) % salt;
                            int first = CipherState.row * salt + CipherState.col;
                            int second = CipherState.row2 * salt + CipherState.col2;
                            output[CipherState.index] = alf[first];
                            output[CipherState.index + 1] = alf[second];
                        } else
                        {
                            int first = CipherState.row * salt + CipherState.col2;
                            int second = CipherState.row2 * salt + CipherState.col;
                            output[CipherState.index] = alf[first];
                            output[CipherState.index + 1] = alf[second];
                        }
                    }
                }
            }
            result = new String(output);
        }
        return result;
    }

    private static int sequence = 1;
    private static int lastSequence = 0;
    private static char salt = '\u0004';
    private static long key = -2891859016554625732L;
    private static char[] table = {};
}
