// Stand-in for the TalkingData SDK's virtual currency: reports through TalkingDataGA.REPORTS. A
// charge request stays pending until onChargeSuccess with its order id marks it paid.
package com.tendcloud.tenddata;

import java.util.HashMap;
import java.util.Map;

public class TDGAVirtualCurrency {
  /** Each requested order id, and whether it is paid. */
  public static final Map<String, Boolean> ORDERS_PAID = new HashMap<>();

  public static void onChargeRequest(String orderId, String iapId, double currencyAmount,
      String currencyType, double virtualCurrencyAmount, String paymentType) {
    ORDERS_PAID.put(orderId, false);
    TalkingDataGA.report("onChargeRequest", orderId, iapId, currencyAmount, currencyType,
        virtualCurrencyAmount, paymentType);
  }

  public static void onChargeSuccess(String orderId) {
    if (ORDERS_PAID.containsKey(orderId)) {
      ORDERS_PAID.put(orderId, true);
      TalkingDataGA.report("onChargeSuccess", orderId);
    }
  }

  public static void onReward(double virtualCurrencyAmount, String reason) {
    TalkingDataGA.report("onReward", virtualCurrencyAmount, reason);
  }
}
