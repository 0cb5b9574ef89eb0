// Stand-in for a banner ad component. There is no ad network here: LoadAd raises AdLoaded at once.
package com.google.appinventor.components.runtime;

import android.view.View;

public class MakeroidFBBannerAd extends View implements Component {
  private String placementId;

  public MakeroidFBBannerAd(Form container) {
    super(container);
    container.$add(this);
  }

  public void PlacementID(String placementId) {
    this.placementId = placementId;
  }

  public void Visible(boolean visible) {
    setVisibility(visible ? VISIBLE : GONE);
  }

  public void LoadAd() {
    EventDispatcher.dispatchEvent(this, "AdLoaded");
  }
}
