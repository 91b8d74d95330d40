package com.dq.gdt_sdk;

import android.app.Activity;

/**
 * Base of the ad module's plain screens.
 */
public class AdActivity extends Activity {
}
