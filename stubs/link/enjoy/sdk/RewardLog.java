// Stand-in for the Enjoy ad SDK's RewardLog: the rewards that the ad network has credited.
package link.enjoy.sdk;

import java.util.List;

public class RewardLog {
  private final List<RewardLogBean> rewardLogList;

  RewardLog(List<RewardLogBean> rewardLogList) {
    this.rewardLogList = rewardLogList;
  }

  public List<RewardLogBean> getRewardLogList() {
    return rewardLogList;
  }

  public static class RewardLogBean {
    private final String reward;

    public RewardLogBean(String reward) {
      this.reward = reward;
    }

    @Override
    public String toString() {
      return reward;
    }
  }
}
