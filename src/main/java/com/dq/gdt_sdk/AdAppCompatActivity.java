package com.dq.gdt_sdk;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the ad module's AppCompat screens.
 */
public class AdAppCompatActivity extends AppCompatActivity {
}
