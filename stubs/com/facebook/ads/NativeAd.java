// Stand-in for Meta Audience Network's com.facebook.ads.NativeAd (not served): the app only holds one
// and destroys it; nothing creates one, so no ad is ever shown.
package com.facebook.ads;

public class NativeAd {
    public void destroy() {
    }
}
