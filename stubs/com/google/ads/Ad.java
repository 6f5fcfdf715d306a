// Stand-in for the AdMob SDK (com.google.ads), which no registry serves: reaches no network.
package com.google.ads;

public interface Ad {
}
