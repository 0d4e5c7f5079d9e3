// Stand-in for the AppLovin MAX ad SDK, which is not rebuilt here: a loaded ad, as the callbacks hand it on.
package com.applovin.mediation;

public interface MaxAd {
}
