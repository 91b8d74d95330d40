/*
 * Callback that AdSplash invokes when the splash step is over and the host may continue.
 */
package com.dq.gdt_sdk;

public interface MySplashAdLisener {
    void splashANext();
}
