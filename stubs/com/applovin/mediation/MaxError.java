// Stand-in for the AppLovin MAX ad SDK, which is not rebuilt here: the reason a load or a display failed.
package com.applovin.mediation;

public interface MaxError {
}
