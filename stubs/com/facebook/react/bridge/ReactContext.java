// Stand-in for React Native's ReactContext (outside code): a real ContextWrapper that holds the current
// activity, the native modules its host built, and the lifecycle and activity-result listeners; a JS module
// is a proxy that records and logs every call, as no JS engine runs here.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class ReactContext extends ContextWrapper {
    /** What was sent to JS, one entry per call: the method name, then its arguments. */
    public final List<List<Object>> jsCalls = new CopyOnWriteArrayList<>();
    private final Set<LifecycleEventListener> lifecycleEventListeners = new CopyOnWriteArraySet<>();
    private final Set<ActivityEventListener> activityEventListeners = new CopyOnWriteArraySet<>();
    private final Map<Class<?>, NativeModule> nativeModules = new ConcurrentHashMap<>();
    private Activity currentActivity;
    private boolean resumed;

    public ReactContext(Context base) {
        super(base);
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> moduleInterface) {
        return moduleInterface.cast(Proxy.newProxyInstance(moduleInterface.getClassLoader(), new Class<?>[]{moduleInterface},
                (proxy, method, args) -> {
                    List<Object> call = new ArrayList<>();
                    call.add(method.getName());
                    if (args != null) call.addAll(Arrays.asList(args));
                    jsCalls.add(call);
                    Log.i("ReactNativeJS", moduleInterface.getSimpleName() + "." + call);
                    return null;
                }));
    }

    /** Called by the React host with the modules it built for this context. */
    public void addNativeModules(List<NativeModule> modules) {
        for (NativeModule module : modules) nativeModules.put(module.getClass(), module);
    }

    public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
        return moduleInterface.cast(nativeModules.get(moduleInterface));
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void onHostResume(Activity activity) {
        currentActivity = activity;
        resumed = true;
        for (LifecycleEventListener listener : lifecycleEventListeners) listener.onHostResume();
    }

    public void onHostPause() {
        resumed = false;
        for (LifecycleEventListener listener : lifecycleEventListeners) listener.onHostPause();
    }

    public void onHostDestroy() {
        resumed = false;
        currentActivity = null;
        for (LifecycleEventListener listener : lifecycleEventListeners) listener.onHostDestroy();
    }

    /** As in React Native, a listener added while the host is resumed hears onHostResume at once. */
    public void addLifecycleEventListener(LifecycleEventListener listener) {
        lifecycleEventListeners.add(listener);
        if (resumed) listener.onHostResume();
    }

    public void removeLifecycleEventListener(LifecycleEventListener listener) {
        lifecycleEventListeners.remove(listener);
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        activityEventListeners.add(listener);
    }

    public void removeActivityEventListener(ActivityEventListener listener) {
        activityEventListeners.remove(listener);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityEventListener listener : activityEventListeners) listener.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onNewIntent(Intent intent) {
        for (ActivityEventListener listener : activityEventListeners) listener.onNewIntent(intent);
    }
}
