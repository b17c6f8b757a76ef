// Stand-in for the Enjoy ad SDK's RewardListener: gets the rewards that are not finished yet.
package link.enjoy.sdk;

public interface RewardListener {
  void onRewarded(RewardLog rewardLog);
}
