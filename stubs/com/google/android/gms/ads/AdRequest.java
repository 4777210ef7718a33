// Stand-in for the ad service's request (the real one is not on Maven Central). It carries no
// targeting and is sent nowhere.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
