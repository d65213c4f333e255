// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad network is behind it.
package com.google.android.gms.ads;

public class AdSize {

    /** A banner as wide as the screen. */
    public static final AdSize SMART_BANNER = new AdSize();

}
