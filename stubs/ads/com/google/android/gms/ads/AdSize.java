// Stand-in for the Google Mobile Ads banner sizes: only the two sizes the screens name.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize g = new AdSize();
    public static final AdSize k = new AdSize();
}
