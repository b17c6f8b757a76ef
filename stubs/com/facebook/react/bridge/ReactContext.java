// Stand-in for React Native's ReactContext: holds the native modules that JS finds by name. There is
// no JS engine, so what the app emits to JS through RCTDeviceEventEmitter is kept here, in order.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public class ReactContext extends ContextWrapper {
  private final Map<String, NativeModule> mNativeModules = new LinkedHashMap<>();
  private final List<Map.Entry<String, Object>> mEmittedEvents = new ArrayList<>();

  public ReactContext(Context base) {
    super(base);
  }

  public void registerNativeModules(List<NativeModule> modules) {
    for (NativeModule module : modules) {
      mNativeModules.put(module.getName(), module);
    }
  }

  public @Nullable NativeModule getNativeModule(String moduleName) {
    return mNativeModules.get(moduleName);
  }

  public List<String> getNativeModuleNames() {
    return new ArrayList<>(mNativeModules.keySet());
  }

  public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
    RCTDeviceEventEmitter emitter =
        (eventName, data) -> mEmittedEvents.add(new AbstractMap.SimpleEntry<>(eventName, data));
    return jsInterface.cast(emitter);
  }

  /** Each event that the app emitted to JS: its name and its data. */
  public List<Map.Entry<String, Object>> getEmittedEvents() {
    return mEmittedEvents;
  }
}
