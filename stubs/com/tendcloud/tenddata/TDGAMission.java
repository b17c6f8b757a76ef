// Stand-in for the TalkingData SDK's missions: reports through TalkingDataGA.REPORTS.
package com.tendcloud.tenddata;

public class TDGAMission {
  public static void onBegin(String missionId) {
    TalkingDataGA.report("onBegin", missionId);
  }

  public static void onCompleted(String missionId) {
    TalkingDataGA.report("onCompleted", missionId);
  }
}
