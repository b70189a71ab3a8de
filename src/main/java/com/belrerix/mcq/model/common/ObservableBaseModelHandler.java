/*
 * Base for handlers that notify listeners; subclasses loop over getListeners to report.
 */
package com.belrerix.mcq.model.common;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A listener set that a background thread can iterate while the main thread registers or
 * unregisters listeners.
 */
public abstract class ObservableBaseModelHandler<L> {

    /**
     * A set, so a listener registered twice is notified once. A loop sees a snapshot, so changes
     * made during a notification apply to the next one.
     */
    private final Set<L> mListeners = new CopyOnWriteArraySet<>();

    public void registerListener(L listener) {
        mListeners.add(listener);
    }

    public void unregisterListener(L listener) {
        mListeners.remove(listener);
    }

    protected Set<L> getListeners() {
        return mListeners;
    }
}
