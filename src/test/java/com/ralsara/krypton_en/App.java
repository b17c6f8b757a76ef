package com.ralsara.krypton_en;

import com.facebook.react.bridge.ReactContext;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/** Starts the app as its host does, and finds what the running app registered. */
public final class App {
  public static ActivityController<MainActivity> launch() {
    return Robolectric.buildActivity(MainActivity.class).setup();
  }

  public static ReactContext reactContext(ActivityController<MainActivity> app) {
    return app.get().getReactActivityDelegate().getCurrentReactContext();
  }

  /** The native module that JS finds under this name. */
  @SuppressWarnings("unchecked")
  public static <T> T module(ActivityController<MainActivity> app, String name) {
    return (T) reactContext(app).getNativeModule(name);
  }

  public static List<Map.Entry<String, Object>> emitted(ActivityController<MainActivity> app) {
    return reactContext(app).getEmittedEvents();
  }

  /** A private static field of the app's own code, as it holds it now. */
  @SuppressWarnings("unchecked")
  public static <T> T staticField(Class<?> owner, String name, Object... newValue) throws Exception {
    Field field = owner.getDeclaredField(name);
    field.setAccessible(true);
    if (newValue.length > 0) {
      field.set(null, newValue[0]);
    }
    return (T) field.get(null);
  }
}
