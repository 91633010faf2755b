/*
 * Shared static weak reference to the main activity; null until one registers.
 */
package com.valrera.android.sdk.mediation;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class AdVideoHelper {

    public static WeakReference<Activity> mainActivity;
}
