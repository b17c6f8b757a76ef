// Stand-in for the Enjoy ad SDK, an ad service that is not rebuilt. It keeps the app id, the user
// mark and each lifecycle step it was told, in order. Only credit() stands for the ad network crediting
// a reward: on resume the rewards not finished yet go to the reward listener as one RewardLog.
package link.enjoy.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class EnjoyAds {
  public final String appId;
  public String userMark;
  public final List<String> lifecycle = new ArrayList<>();
  private RewardListener rewardListener;
  private final List<RewardLog.RewardLogBean> unfinishedRewards = new ArrayList<>();

  private EnjoyAds(String appId) {
    this.appId = appId;
  }

  public static EnjoyAds initialize(Activity activity, String appId) {
    return new EnjoyAds(appId);
  }

  public void setRewardListener(RewardListener rewardListener) {
    this.rewardListener = rewardListener;
  }

  public void setUserMark(String userMark) {
    this.userMark = userMark;
  }

  public void credit(RewardLog.RewardLogBean reward) {
    unfinishedRewards.add(reward);
  }

  public void finishReward(RewardLog.RewardLogBean reward) {
    unfinishedRewards.remove(reward);
  }

  public void onStart() {
    lifecycle.add("start");
  }

  public void onRestart() {
    lifecycle.add("restart");
  }

  public void onResume() {
    lifecycle.add("resume");
    if (rewardListener != null && !unfinishedRewards.isEmpty()) {
      rewardListener.onRewarded(new RewardLog(new ArrayList<>(unfinishedRewards)));
    }
  }

  public void onPause() {
    lifecycle.add("pause");
  }

  public void onStop() {
    lifecycle.add("stop");
  }

  public void onDestroy() {
    lifecycle.add("destroy");
  }
}
