/*
 * Launch activity that, on creation, publishes itself through a weak reference so other code can
 * reach the live activity.
 */
package com.jjll.android.bzds;

import android.app.Activity;
import android.os.Bundle;

import com.valrera.android.sdk.mediation.AdVideoHelper;

import java.lang.ref.WeakReference;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdVideoHelper.mainActivity = new WeakReference<>(this);
    }
}
