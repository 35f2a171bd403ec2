// Stand-in for the AdMob SDK, which no registry serves: the error of a failed ad load.
package com.google.android.gms.ads;

/**
 * No code or message, unlike AdMob's.
 */
public class LoadAdError {
}
