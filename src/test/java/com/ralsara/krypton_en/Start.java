package com.ralsara.krypton_en;

import com.facebook.react.ReactActivityDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: Robolectric, the host here, launches MainActivity from the manifest to resumed.
 * Run by the README's start command; its name keeps it out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  @Test
  public void start() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ReactActivityDelegate delegate = activity.getReactActivityDelegate();
    System.out.println("Main component: " + delegate.getMainComponentName());
    System.out.println("Launch options: " + delegate.getAppProperties());
    System.out.println("JS modules: " + delegate.getCurrentReactContext().getNativeModuleNames());
    System.out.println("Emitted to JS: " + delegate.getCurrentReactContext().getEmittedEvents());
  }
}
