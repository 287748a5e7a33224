/*
 * Routes calls from the ad quality layer to the FairBid SDK. Callers pass a name and get back
 * either a FairBid class (classForName) or a bound operation (createMethodTable). Every name these
 * methods compare against, and every key they register, comes from one of two private decoders,
 * decryptString or decryptChars. Both decoders work under a lock because their loop counters live
 * in shared static holders rather than in local variables. Most table entries are thin static
 * wrappers that read one property from a FairBid object that the caller supplies, or that install
 * a listener on the Interstitial or Rewarded facade.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.FairBid;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.PlacementType;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.abstr.CachedAd;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.config.MediationConfig;
import com.fyber.fairbid.sdk.placements.Placement;
import com.fyber.fairbid.sdk.placements.PlacementsHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclass of AdUnit whose only state beyond the superclass is the static key material used by the
 * two decoders.
 */
public final class FairBidMethodRouter extends AdUnit {
    // Key parts of the block cipher used by decryptString
    private static char teaKey1 = '\u5bc3';
    /**
     * In decryptString, teaKey0 and teaKey1 are mixed into the update of the second character of
     * each pair, and teaKey2 and teaKey3 into the update of the first.
     */
    private static char teaKey2 = '\u6622';
    private static char teaKey0 = '\u5a1e';
    private static char teaKey3 = '\u9ff1';
    // Encrypted data and key used by decryptChars
    private static char[] xorData = {};
    /**
     * In decryptChars this key is multiplied by the position of each character, so every position
     * gets its own keystream value.
     */
    private static long xorKey = -8891503012037966863L;

    /**
     * Passes the identifier straight to AdUnit without checking it.
     */
    public FairBidMethodRouter(final String str) {
        super(str);
    }

    // Maps an encrypted class name to the matching FairBid class.
    @Override
    public final Class classForName(final String className) {
        // Stays -1 unless both the hash and the full string match, and -1 makes the second switch
        // return null.
        int index = -1;
        // The first switch works in two stages. The hashCode picks a case cheaply, and the equals
        // check inside that case guards against hash collisions. For example, an input whose hash
        // is 578208537 and which equals the decoded string in that case sets index 0, and the
        // second switch then returns FairBid.class.
        switch (className.hashCode()) {
            case -2041833493: {
                // The decoder arguments are computed at run time from platform calls instead of
                // being literals. The nested ternaries used in several cases reduce a long or
                // float to -1, 0 or 1 by its sign.
                int length = 11 - (android.os.Process.myPid() >> 22);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // intern() makes the decoded string canonical. The match itself relies on equals,
                // not on reference identity.
                if (className.equals(decryptChars(length,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 109,
                        (char) ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    index = 16;
                }
                break;
            }
            case -1598046662:
                if (className.equals(decryptChars(Color.red(0) + 15, TextUtils.lastIndexOf("", '0') + 1,
                        (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 52790)).intern())) {
                    index = 4;
                }
                break;
            case -1115843213: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 13;
                int offset = Color.rgb(0, 0, 0) + 16777268;
                float minVolume = AudioTrack.getMinVolume();
                if (className.equals(decryptChars(length, offset,
                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                    index = 9;
                }
                break;
            }
            case -847426041:
                if (className.equals(decryptString("", View.resolveSize(0, 0) + 20).intern())) {
                    index = 17;
                }
                break;
            case -498060603:
                if (className.equals(decryptString("", 9 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    index = 6;
                }
                break;
            case -368841467:
                if (className.equals(decryptChars(TextUtils.indexOf("", "", 0) + 8,
                        Gravity.getAbsoluteGravity(0, 0) + 87,
                        (char) (TextUtils.getTrimmedLength("") + 44744)).intern())) {
                    index = 14;
                }
                break;
            case -174936018:
                if (className.equals(decryptChars(8 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        Color.rgb(0, 0, 0) + 16777295,
                        (char) (ExpandableListView.getPackedPositionGroup(0L) + 28739)).intern())) {
                    index = 12;
                }
                break;
            case 99044255:
                if (className.equals(decryptChars(13 - Color.alpha(0),
                        66 - (android.os.Process.myTid() >> 22),
                        (char) View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    index = 11;
                }
                break;
            case 438795617: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (className.equals(decryptChars(14 - (complexToFraction > 0.0F ? 1
                        : complexToFraction == 0.0F ? 0 : -1),
                        View.combineMeasuredStates(0, 0) + 95,
                        (char) View.resolveSize(0, 0)).intern())) {
                    index = 15;
                }
                break;
            }
            case 578208537:
                if (className.equals(decryptString("", 7 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    index = 0;
                }
                break;
            case 769047372:
                if (className.equals(decryptString("", View.MeasureSpec.getMode(0) + 12).intern())) {
                    index = 10;
                }
                break;
            case 806552769:
                if (className.equals(decryptString("", 11 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    index = 13;
                }
                break;
            case 1062384924:
                if (className.equals(decryptChars(TextUtils.lastIndexOf("", '0', 0, 0) + 18,
                        15 - (ViewConfiguration.getEdgeSlop() >> 16),
                        (char) (43561 - TextUtils.getCapsMode("", 0, 0))).intern())) {
                    index = 5;
                }
                break;
            case 1212533506:
                if (className.equals(decryptString("", View.combineMeasuredStates(0, 0) + 16).intern())) {
                    index = 8;
                }
                break;
            case 1297340448:
                if (className.equals(decryptChars(View.MeasureSpec.getMode(0) + 20, 32 - Color.blue(0),
                        (char) (-1 - MotionEvent.axisFromString(""))).intern())) {
                    index = 7;
                }
                break;
            case 1775008410:
                if (className.equals(decryptString("", 11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    index = 18;
                }
                break;
            case 1884304309:
                if (className.equals(decryptString("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 16).intern())) {
                    index = 1;
                }
                break;
            case 1955869213: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (className.equals(decryptString("",
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 5).intern())) {
                    index = 2;
                }
                break;
            }
            case 1969669106: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (className.equals(decryptString("",
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 8).intern())) {
                    index = 3;
                }
                break;
            }
            default:
                break;
        }
        // Turns the numeric index into a compile-time class reference. The FairBid classes are
        // therefore linked directly, and no reflective lookup is done by name.
        switch (index) {
            case 0:
                return FairBid.class;
            case 1:
                return MediationManager.class;
            case 2:
                return Constants.AdType.class;
            case 3:
                return FairBid.AdsConfig.class;
            case 4:
                return MediationConfig.class;
            case 5:
                return PlacementsHandler.class;
            case 6:
                return Placement.class;
            case 7:
                return InterstitialListener.class;
            case 8:
                return RewardedListener.class;
            case 9:
                return ImpressionData.class;
            case 10:
                return Interstitial.class;
            case 11:
                return PlacementType.class;
            case 12:
                return Rewarded.class;
            case 13:
                return ShowOptions.class;
            case 14:
                return CachedAd.class;
            case 15:
                return NetworkAdapter.class;
            case 16:
                return AdapterPool.class;
            case 17:
                return AdapterConfiguration.class;
            case 18:
                return EventStream.class;
            // Both unmatched hashes and hash hits whose string differs land here.
            default:
                return null;
        }
    }

    @Override
    public final String getSdkVersion() {
        try {
            // First tries a static field of FairBid, looked up by its decoded name through plain
            // reflection. Passing null to get works because the field is read as static. Any
            // failure, such as a missing field, a denied access or a cast error, falls through to
            // the second attempt.
            return (String) FairBid.class.getDeclaredField(decryptString("", TextUtils.indexOf("", "", 0, 0) + 11).intern()).get(null);
        } catch (Exception e) {
            // The fallback reads a different decoded field name through the shared
            // ReflectionSupport field reader.
            try {
                return ReflectionSupport.getInstance().getFieldReader()
                        .getStaticString(FairBid.class, decryptString("", Color.alpha(0) + 23).intern());
            } catch (Exception e2) {
                // Returns null only when both lookups have thrown, so callers must handle a
                // missing version.
                return null;
            }
        }
    }

    @Override
    final Map<String, Invoker> createMethodTable() {
        // A new map is built on each call. Every key is a decoded name and every value is an
        // Invoker that takes its arguments positionally from the list.
        final Map<String, Invoker> map = new HashMap<>();
        int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 27;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        float scrollFriction1 = ViewConfiguration.getScrollFriction();
        // Each entry follows the same contract. The Invoker ignores the BridgeDelegate, and where
        // it needs an argument it casts list.get(0) to the type it expects. A wrong type throws
        // ClassCastException, and an empty list throws IndexOutOfBoundsException. If two decoded
        // keys were equal, the later put would replace the earlier entry.
        map.put(decryptChars(length, 121 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                (char) (1 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1))).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeDelegate bridgeDelegate) {
                return getMediationManager();
            }
        });
        int length1 = 22 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        int offset1 = 147 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        float complexToFloat = TypedValue.complexToFloat(0);
        map.put(decryptChars(length1, offset1,
                (char) (36907 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeDelegate bridgeDelegate) {
                // Expects a Constants.AdType as the first argument and returns the placement type
                // associated with it.
                return getPlacementTypeForAdType((Constants.AdType) list.get(0));
            }
        });
        map.put(decryptString("", (ViewConfiguration.getTouchSlop() >> 8) + 30).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeDelegate bridgeDelegate) {
                return getPlacementType((ImpressionData) list.get(0));
            }
        });
        float scrollFriction2 = ViewConfiguration.getScrollFriction();
        map.put(decryptString("", (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1) + 28).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeDelegate bridgeDelegate) {
                return getRenderingSdk((ImpressionData) list.get(0));
            }
        });
        map.put(decryptString("", 36 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeDelegate bridgeDelegate) {
                return getRenderingSdkVersion((ImpressionData) list.get(0));
            }
        });
        map.put(decryptString("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 29).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeDelegate bridgeDelegate) {
                return getDemandSource((ImpressionData) list.get(0));
            }
        });
        map.put(decryptString("", 26 - TextUtils.getCapsMode("", 0, 0)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeDelegate bridgeDelegate) {
                return getVariantId((ImpressionData) list.get(0));
            }
        });
        map.put(decryptString("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 26).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeDelegate bridgeDelegate) {
                // Boxes the primitive double so the Invoker can return it as an Object.
                return Double.valueOf(getNetPayout((ImpressionData) list.get(0)));
            }
        });
        map.put(decryptChars(TextUtils.indexOf("", "", 0, 0) + 27, 169 - (KeyEvent.getMaxKeyCode() >> 16),
                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeDelegate bridgeDelegate) {
                return getCreativeId((ImpressionData) list.get(0));
            }
        });
        map.put(decryptChars(32 - ExpandableListView.getPackedPositionChild(0L), 196 - Drawable.resolveOpacity(0, 0),
                (char) (53438 - (ViewConfiguration.getTapTimeout() >> 16))).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeDelegate bridgeDelegate) {
                return getAdvertiserDomain((ImpressionData) list.get(0));
            }
        });
        map.put(decryptString("", ImageFormat.getBitsPerPixel(0) + 28).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeDelegate bridgeDelegate) {
                return getCampaignId((ImpressionData) list.get(0));
            }
        });
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        map.put(decryptString("", (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 7).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeDelegate bridgeDelegate) {
                return getAppId((FairBid.AdsConfig) list.get(0));
            }
        });
        map.put(decryptString("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeDelegate bridgeDelegate) {
                return getStore((FairBid.AdsConfig) list.get(0));
            }
        });
        map.put(decryptChars(TextUtils.lastIndexOf("", '0', 0) + 25, 229 - View.MeasureSpec.getMode(0),
                (char) (View.MeasureSpec.getSize(0) + 6011)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeDelegate bridgeDelegate) {
                return getAdapterConfigurations((MediationConfig) list.get(0));
            }
        });
        map.put(decryptChars(18 - Color.green(0), (ViewConfiguration.getEdgeSlop() >> 16) + 253,
                (char) (15668 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeDelegate bridgeDelegate) {
                return getAdType((Placement) list.get(0));
            }
        });
        float scrollFriction3 = ViewConfiguration.getScrollFriction();
        map.put(decryptString("", (scrollFriction3 > 0.0F ? 1 : scrollFriction3 == 0.0F ? 0 : -1) + 15).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeDelegate bridgeDelegate) {
                return getPlacementName((Placement) list.get(0));
            }
        });
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decryptString("", (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 21).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeDelegate bridgeDelegate) {
                return getPlacementsHandler((MediationManager) list.get(0));
            }
        });
        map.put(decryptChars(13 - (ViewConfiguration.getPressedStateDuration() >> 16), 271 - View.resolveSize(0, 0),
                (char) TextUtils.getTrimmedLength("")).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeDelegate bridgeDelegate) {
                return adTypeFromString((String) list.get(0));
            }
        });
        map.put(decryptChars((ViewConfiguration.getFadingEdgeLength() >> 16) + 23, 284 - Color.green(0),
                (char) (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeDelegate bridgeDelegate) {
                setInterstitialListener((InterstitialListener) list.get(0));
                // The setters have no result, so the invoker returns null to satisfy the Object
                // return type.
                return null;
            }
        });
        int length2 = TextUtils.lastIndexOf("", '0') + 20;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        map.put(decryptChars(length2, 308 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                (char) (59927 - Color.red(0))).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeDelegate bridgeDelegate) {
                setRewardedListener((RewardedListener) list.get(0));
                return null;
            }
        });
        map.put(decryptString("", 13 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeDelegate bridgeDelegate) {
                return isSdkStarted();
            }
        });
        // The map is returned to AdUnit unchanged. The decoded names are its only keys.
        return map;
    }

    /**
     * Returns the singleton exposed by MediationManager's companion object rather than building a
     * new manager.
     */
    private static MediationManager getMediationManager() {
        return MediationManager.Companion.getInstance();
    }

    /**
     * This wrapper and the ones after it through getCampaignId each forward to a single
     * ImpressionData getter. They pass null through and throw on a null impression.
     */
    private static PlacementType getPlacementType(ImpressionData impressionData) {
        return impressionData.getPlacementType();
    }

    private static String getRenderingSdk(ImpressionData impressionData) {
        return impressionData.getRenderingSdk();
    }

    private static String getRenderingSdkVersion(ImpressionData impressionData) {
        return impressionData.getRenderingSdkVersion();
    }

    private static String getDemandSource(ImpressionData impressionData) {
        return impressionData.getDemandSource();
    }

    private static String getVariantId(ImpressionData impressionData) {
        return impressionData.getVariantId();
    }

    private static double getNetPayout(ImpressionData impressionData) {
        return impressionData.getNetPayout();
    }

    private static String getCreativeId(ImpressionData impressionData) {
        return impressionData.getCreativeId();
    }

    private static String getAdvertiserDomain(ImpressionData impressionData) {
        return impressionData.getAdvertiserDomain();
    }

    private static String getCampaignId(ImpressionData impressionData) {
        return impressionData.getCampaignId();
    }

    private static PlacementType getPlacementTypeForAdType(Constants.AdType adType) {
        return adType.getPlacementType();
    }

    /**
     * Reads the public appId field of the config directly. getStore does the same with store.
     */
    private static String getAppId(FairBid.AdsConfig adsConfig) {
        return adsConfig.appId;
    }

    private static String getStore(FairBid.AdsConfig adsConfig) {
        return adsConfig.store;
    }

    /**
     * Returns whatever list the MediationConfig holds, without copying or filtering it.
     */
    private static List<AdapterConfiguration> getAdapterConfigurations(MediationConfig mediationConfig) {
        return mediationConfig.getAdapterConfigurations();
    }

    private static Constants.AdType getAdType(Placement placement) {
        return placement.getAdType();
    }

    private static String getPlacementName(Placement placement) {
        return placement.getName();
    }

    /**
     * The PlacementsHandler is obtained from the given manager, which is normally the instance
     * returned by getMediationManager.
     */
    private static PlacementsHandler getPlacementsHandler(MediationManager mediationManager) {
        return mediationManager.getPlacementsHandler();
    }

    /**
     * Applies the same hash-then-equals pattern as classForName to map a string onto one of four
     * Constants.AdType values. Unmatched strings yield null, and a null argument throws
     * NullPointerException at hashCode.
     */
    private static Constants.AdType adTypeFromString(String str) {
        int index = -1;
        switch (str.hashCode()) {
            case -1372958932: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(decryptString("",
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 13).intern())) {
                    index = 2;
                }
                break;
            }
            case 433141802:
                if (str.equals(decryptString("", TextUtils.indexOf("", "", 0, 0) + 7).intern())) {
                    index = 0;
                }
                break;
            case 543046670: {
                int length = 7 - TextUtils.lastIndexOf("", '0', 0);
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decryptChars(length, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 331,
                        (char) (android.os.Process.myPid() >> 22)).intern())) {
                    index = 3;
                }
                break;
            }
            case 1951953708: {
                int length = 6 - (ViewConfiguration.getLongPressTimeout() >> 16);
                int offset = TextUtils.getTrimmedLength("") + 326;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (str.equals(decryptChars(length, offset,
                        (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                    index = 1;
                }
                break;
            }
            default:
                break;
        }
        // Index 0 maps to UNKNOWN, 1 to BANNER, 2 to INTERSTITIAL and 3 to REWARDED, so an ad type
        // has to be looked up by name before it can be used.
        switch (index) {
            case 0:
                return Constants.AdType.UNKNOWN;
            case 1:
                return Constants.AdType.BANNER;
            case 2:
                return Constants.AdType.INTERSTITIAL;
            case 3:
                return Constants.AdType.REWARDED;
            // A string whose hash matches but whose text does not still ends up here.
            default:
                return null;
        }
    }

    private static void setInterstitialListener(InterstitialListener interstitialListener) {
        // Installs the listener on the static Interstitial facade, replacing whatever listener
        // that facade held.
        Interstitial.setInterstitialListener(interstitialListener);
    }

    private static void setRewardedListener(RewardedListener rewardedListener) {
        Rewarded.setRewardedListener(rewardedListener);
    }

    private static boolean isSdkStarted() {
        // The boolean comes straight from FairBid.assertStarted, so whatever that call does when
        // the SDK is not started reaches the caller.
        return FairBid.assertStarted();
    }

    // Decrypts pairs of characters with a 16-round block cipher and keeps the first length characters.
    private static String decryptString(String encrypted, int length) {
        // Converts the input to a char array, which is processed two characters at a time.
        char[] chars = encrypted != null ? encrypted.toCharArray() : null;
        String result;
        // The pair position is kept in the shared BlockCipherState.index. Without the lock, two
        // concurrent calls would advance the same counter and mix up each other's output.
        synchronized (BlockCipherState.lock) {
            char[] decrypted = new char[chars.length];
            // The counter is reset on each call because the shared index still holds the value
            // from the previous decode.
            BlockCipherState.index = 0;
            char[] block = new char[2];
            while (BlockCipherState.index < chars.length) {
                block[0] = chars[BlockCipherState.index];
                block[1] = chars[BlockCipherState.index + 1];
                // The round constant starts at this value and is reduced by 40503 after each of
                // the 16 rounds. The rounds therefore run in the reverse order of the matching
                // encryption.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Addition binds tighter than XOR, so each term is (v + sum) ^ ((v << 4) +
                    // key) ^ ((v >>> 5) + key). The compound assignment on a char truncates the
                    // result to 16 bits.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + teaKey0 ^ (block[0] >>> 5) + teaKey1;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + teaKey2 ^ (block[1] >>> 5) + teaKey3;
                    // Subtraction on the int sum can go negative. Only its low 16 bits matter once
                    // it is combined with a char, so this has no effect on the result.
                    sum -= 40503;
                }
                decrypted[BlockCipherState.index] = block[0];
                decrypted[BlockCipherState.index + 1] = block[1];
                BlockCipherState.index += 2;
            }
            // Keeps at most length decoded characters and never reads past the decoded array. Any
            // trailing characters produced by the last pair are dropped.
            result = new String(decrypted, 0, Math.min(length, decrypted.length));
        }
        return result;
    }

    // XOR-decrypts length characters of xorData starting at offset.
    private static String decryptChars(int length, int offset, char key) {
        String result;
        synchronized (XorCipherState.lock) {
            // Clamps the count to the characters available after offset, and never below zero. If
            // offset is at or past the end of xorData, the loop does not run.
            length = Math.min(length, Math.max(xorData.length - offset, 0));
            char[] chars = new char[length];
            // Kept in shared state like the block decoder, which is why the whole loop runs under
            // XorCipherState.lock.
            XorCipherState.index = 0;
            while (XorCipherState.index < length) {
                // The char, the long product and the key are XORed as a long, and the cast keeps
                // only the low 16 bits. At position 0 the product is zero, so the first character
                // is xorData[offset] ^ key.
                chars[XorCipherState.index] = (char) (xorData[XorCipherState.index + offset] ^ XorCipherState.index * xorKey ^ key);
                XorCipherState.index++;
            }
            // Builds a new String from the filled array. The caller then interns it.
            result = new String(chars);
        }
        return result;
    }
}
