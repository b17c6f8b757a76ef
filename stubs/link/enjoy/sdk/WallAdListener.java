// Stand-in for the Enjoy ad SDK's WallAdListener: the wall ad's events, each with the ad's id.
package link.enjoy.sdk;

public interface WallAdListener {
  void onWallShowed(String adId);

  void onWallClosed(String adId);

  void onAdClicked(String adId);

  void onAdLoaded(String adId);

  void onError(String adId, AdError adError);
}
