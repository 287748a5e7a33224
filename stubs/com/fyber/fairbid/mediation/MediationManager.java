// Stand-in for the FairBid SDK's mediation manager (com.fyber.fairbid.mediation.MediationManager):
// one instance, reached through its companion as the SDK's callers do, holding its placements handler.
package com.fyber.fairbid.mediation;

import com.fyber.fairbid.sdk.placements.PlacementsHandler;

public final class MediationManager {
    public static final Companion Companion = new Companion();
    private static final MediationManager INSTANCE = new MediationManager(new PlacementsHandler());

    private final PlacementsHandler placementsHandler;

    private MediationManager(PlacementsHandler placementsHandler) {
        this.placementsHandler = placementsHandler;
    }

    public PlacementsHandler getPlacementsHandler() {
        return placementsHandler;
    }

    public static final class Companion {
        private Companion() {
        }

        public MediationManager getInstance() {
            return INSTANCE;
        }
    }
}
