// Stand-in for the GDT ad SDK's SplashADListener: callbacks of a splash ad.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {

    void onADPresent();

    void onNoAD(AdError adError);

    void onADClicked();

    void onADExposure();

    void onADDismissed();

    void onADTick(long millisUntilFinished);
}
