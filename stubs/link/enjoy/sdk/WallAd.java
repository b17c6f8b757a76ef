// Stand-in for the Enjoy ad SDK's wall ad, an ad service that is not rebuilt. It loads after the
// call that creates it returns: an ad with an id loads, one without fails. It shows only once loaded.
package link.enjoy.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class WallAd {
  public final String adId;
  public String adMark;
  private boolean loaded;
  private WallAdListener listener;

  public WallAd(Activity activity, String adId) {
    this.adId = adId;
    new Handler(Looper.getMainLooper()).post(this::load);
  }

  private void load() {
    loaded = !TextUtils.isEmpty(adId);
    if (listener == null) {
      return;
    }
    if (loaded) {
      listener.onAdLoaded(adId);
    } else {
      listener.onError(adId, new AdError("No wall ad id"));
    }
  }

  public void setWallAdListener(WallAdListener listener) {
    this.listener = listener;
  }

  public void setAdMark(String adMark) {
    this.adMark = adMark;
  }

  public boolean isLoaded() {
    return loaded;
  }

  public void show() {
    if (listener == null) {
      return;
    }
    if (loaded) {
      listener.onWallShowed(adId);
    } else {
      listener.onError(adId, new AdError("Wall ad not loaded"));
    }
  }
}
