// Stand-in for an interstitial ad component. There is no ad network here: LoadAd raises AdLoaded
// at once, and ShowAd shows a plain full-screen dialog in place of the ad.
package com.google.appinventor.components.runtime;

import android.app.Dialog;

public class MakeroidFBInterstitialAd implements Component {
  private final Form container;
  private String placementId;

  public MakeroidFBInterstitialAd(Form container) {
    this.container = container;
  }

  public void PlacementID(String placementId) {
    this.placementId = placementId;
  }

  public void LoadAd() {
    EventDispatcher.dispatchEvent(this, "AdLoaded");
  }

  public void ShowAd() {
    new Dialog(container, android.R.style.Theme_Black_NoTitleBar_Fullscreen).show();
  }
}
