/*
 * Lifecycle that ignores observer registration and reports a null current state; HttpUtils returns
 * it as the lifecycle for its requests.
 */
package com.lordalia.chatproject.network;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class NoOpLifecycle extends Lifecycle {
    @Override
    public void addObserver(LifecycleObserver observer) {}

    @Override
    public void removeObserver(LifecycleObserver observer) {}

    @Override
    public State getCurrentState() {
        return null;
    }
}
