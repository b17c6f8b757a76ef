// Stand-in for the TalkingData SDK's account: reports through TalkingDataGA.REPORTS.
package com.tendcloud.tenddata;

public class TDGAAccount {
  public final String accountId;
  public int level;
  public String gameServer;

  private TDGAAccount(String accountId) {
    this.accountId = accountId;
  }

  public static TDGAAccount setAccount(String accountId) {
    TalkingDataGA.report("setAccount", accountId);
    return new TDGAAccount(accountId);
  }

  public void setLevel(int level) {
    this.level = level;
    TalkingDataGA.report("setLevel", accountId, level);
  }

  public void setGameServer(String gameServer) {
    this.gameServer = gameServer;
    TalkingDataGA.report("setGameServer", accountId, gameServer);
  }
}
