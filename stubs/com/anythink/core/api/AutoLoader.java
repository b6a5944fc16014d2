package com.anythink.core.api;

import java.util.HashSet;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/** Stand-in for the ad mediation SDK (stubs/, see README): the auto-loading formats' placements,
 * each loaded at init and again after each close. */
public class AutoLoader {
    private final Set<String> ready = new HashSet<>();
    private Consumer<String> onLoaded;
    private BiConsumer<String, AdError> onFail;

    public void init(String[] placementIds, Consumer<String> onLoaded, BiConsumer<String, AdError> onFail) {
        this.onLoaded = onLoaded;
        this.onFail = onFail;
        for (String id : placementIds) {
            load(id);
        }
    }

    public void load(final String id) {
        AdNetwork.request(id, () -> {
            ready.add(id);
            onLoaded.accept(id);
        }, e -> onFail.accept(id, e));
    }

    public boolean isReady(String id) {
        return ready.contains(id);
    }

    /** Takes the ready ad of the placement for a show; false when there is none. */
    public boolean take(String id) {
        return ready.remove(id);
    }
}
