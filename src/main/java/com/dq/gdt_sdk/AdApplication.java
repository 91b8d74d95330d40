/*
 * Initializes the UMConfigure analytics SDK when the app process starts, reading its key and
 * channel from string resources and registering the device as a phone.
 */
package com.dq.gdt_sdk;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

public class AdApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        UMConfigure.init(this,
                getResources().getString(R.string.UMENG_KEY),
                getResources().getString(R.string.UMENG_CHANNEL),
                UMConfigure.DEVICE_TYPE_PHONE,
                null);
    }


}
