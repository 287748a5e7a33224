package com.ironsource.adqualitysdk.sdk.internal;

import com.fyber.FairBid;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's environment: the mediation SDK it runs beside, whose bridge comes up at the end of each round, and the
 * ad network SDKs listed beside it, which each round walks in order; plus the names of the SDK's own store and
 * dispatcher.
 */
public final class SdkEnvironment {
    // The mediation SDK's network.
    private static final AdNetwork MEDIATION = new FairBidSource();
    // The listed ad networks, in the order a round walks them.
    static final List<AdNetwork> NETWORKS = new CopyOnWriteArrayList<>(new AdNetwork[]{new SdkInfoProvider()});

    public SdkEnvironment() {
    }

    // The name of the SharedPreferences file the DataStore keeps.
    final String getStoreId() {
        return "sdk_store";
    }

    final String getDispatcherId() {
        return "sdk_dispatcher";
    }

    // The SDK classes of the mediation network and of the listed networks.
    final String getLogInfo() {
        StringBuilder info = new StringBuilder(MEDIATION.getSdkClass().getName());
        for (AdNetwork source : NETWORKS) {
            info.append(", ").append(source.getSdkClass().getName());
        }
        return info.toString();
    }

    static String getIdentifier() {
        return MEDIATION.getIdentifier();
    }

    static AdNetwork getMediationNetwork() {
        return MEDIATION;
    }

    // A new list of the listed networks, for one round to walk (and empty) in order.
    static List getPending() {
        return new ArrayList<>(NETWORKS);
    }

    // The FairBid SDK: known by its SDK class's name; the version its adapter supports isn't known here.
    private static final class FairBidSource implements AdNetwork {

        @Override
        public final String getIdentifier() {
            return getSdkClass().getSimpleName();
        }

        @Override
        public final Class getSdkClass() {
            return FairBid.class;
        }

        @Override
        public final Config.KeyPair getKeyPair() {
            return new Config.KeyPair(getIdentifier(), getName());
        }

        @Override
        public final AdUnit getConfig() {
            return new FairBidMethodRouter(null);
        }

        @Override
        public final String getName() {
            return getSdkClass().getSimpleName();
        }
    }
}
