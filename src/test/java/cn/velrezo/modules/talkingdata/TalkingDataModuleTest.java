/*
 * Checks which calls TalkingDataModule, found by JS as TalkingDataAPI, passes to the TalkingDataGA
 * recorder. Each test launches the app, clears the static account and the recorded REPORTS, drives
 * the module, then compares REPORTS with lists of method name and arguments.
 */
package cn.velrezo.modules.talkingdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.Arguments;
import com.ralsara.krypton_en.App;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TalkingDataModuleTest {
  private TalkingDataModule module;

  @Before
  public void startApp() {
    module = App.module(App.launch(), "TalkingDataAPI");
    // The account is static: a process starts without one.
    TalkingDataModule._account = null;
    // REPORTS is static and outlives a single test, so it is cleared here so that each test sees
    // only its own calls.
    TalkingDataGA.REPORTS.clear();
  }

  /**
   * Packs one recorded call as its method name followed by its arguments, in the form REPORTS
   * holds.
   */
  private static List<Object> report(Object... values) {
    return Arrays.asList(values);
  }

  @Test
  public void levelAndGameServerGoToTheAccountOnceOneIsSet() {
    // Before any account is set, level and server are dropped rather than queued: nothing is
    // recorded, and the later reports don't replay level 2 or server1.
    module.setLevel(2);
    module.setAppVersion("server1");
    assertTrue(TalkingDataGA.REPORTS.isEmpty());

    module.setAccount("u1");
    module.setLevel(5);
    // The game server goes out with a suffix: server3 becomes server3-1.0.0, filed under the
    // current account u1.
    module.setAppVersion("server3");
    // Switching accounts sends the new account, and later levels are filed under u2.
    module.setAccount("u2");
    module.setLevel(6);

    assertEquals(Arrays.asList(
        report("setAccount", "u1"),
        report("setLevel", "u1", 5),
        report("setGameServer", "u1", "server3-1.0.0"),
        report("setAccount", "u2"),
        report("setLevel", "u2", 6)), TalkingDataGA.REPORTS);
  }

  @Test
  public void trackEventKeepsStringsBooleansAndNumbersAsDoubles() {
    Map<String, Object> values = new HashMap<>();
    values.put("name", "gem");
    values.put("vip", true);
    values.put("count", 3);
    // Only strings, booleans and numbers are sent: null, the nested map and the list are left out,
    // and the integer 3 arrives as 3.0.
    values.put("none", null);
    values.put("nested", new HashMap<String, Object>());
    values.put("list", Arrays.asList(1, 2));

    module.trackEvent("buy", Arguments.makeNativeMap(values));
    // A null map is sent as an empty map rather than as null.
    module.trackEvent("open", null);

    Map<String, Object> sent = new HashMap<>();
    sent.put("name", "gem");
    sent.put("vip", true);
    sent.put("count", 3.0);
    assertEquals(Arrays.asList(
        report("onEvent", "buy", sent),
        report("onEvent", "open", Collections.emptyMap())), TalkingDataGA.REPORTS);
  }

  @Test
  public void missionsAreReported() {
    module.trackMissionBegin("m1");
    module.trackMissionComplete("m1");

    assertEquals(Arrays.asList(report("onBegin", "m1"), report("onCompleted", "m1")), TalkingDataGA.REPORTS);
  }

  @Test
  public void aCoinChargeIsRequestedThenPaidUnderOneOrderAndARewardIsReported() {
    // A charge of 6.0 under order o1 is recorded as a request and then as a success under the same
    // order, and ORDERS_PAID marks o1 as paid.
    module.trackGetCoin(6.0, "o1", "alipay");
    module.trackWalletFlow(3.0, "signin");

    assertEquals(Arrays.asList(
        report("onChargeRequest", "o1", "o1", 6.0, "", 6.0, "alipay"),
        report("onChargeSuccess", "o1"),
        report("onReward", 3.0, "signin")), TalkingDataGA.REPORTS);
    assertTrue(TDGAVirtualCurrency.ORDERS_PAID.get("o1"));
  }

  @Test
  public void aWithdrawIsOneItemAtTheAmountAndUsesAreReported() {
    // A withdraw of 2.5 is recorded as a purchase of one card item at 2.5.
    module.trackWithdraw(2.5, "card");
    module.onUse("card", 2);

    assertEquals(Arrays.asList(report("onPurchase", "card", 1, 2.5), report("onUse", "card", 2)), TalkingDataGA.REPORTS);
  }

  @Test
  public void getDeviceIdGivesTheSdksIdOrAnEmptyString() {
    Object[] got = new Object[1];
    module.getDeviceID(args -> got[0] = args[0]);
    assertEquals(TalkingDataGA.getDeviceId(RuntimeEnvironment.getApplication()), got[0]);
    assertFalse(((String) got[0]).isEmpty());

    // With appId null, the callback gets an empty string; the finally block restores appId even if
    // the call throws, so later tests still have it.
    String appId = TalkingDataGA.appId;
    TalkingDataGA.appId = null;
    try {
      module.getDeviceID(args -> got[0] = args[0]);
    } finally {
      TalkingDataGA.appId = appId;
    }
    assertEquals("", got[0]);
  }
}
