// Stand-in for the Mobile Ads SDK, which is not served here: no ads are fetched or shown.
package com.google.android.gms.ads;

public class LoadAdError {
}
