// Stand-in for the AdMob SDK (com.google.ads), which no registry serves.
package com.google.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
