// Stand-in for the TalkingData SDK's items: reports through TalkingDataGA.REPORTS.
package com.tendcloud.tenddata;

public class TDGAItem {
  public static void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
    TalkingDataGA.report("onPurchase", item, itemNumber, priceInVirtualCurrency);
  }

  public static void onUse(String item, int itemNumber) {
    TalkingDataGA.report("onUse", item, itemNumber);
  }
}
