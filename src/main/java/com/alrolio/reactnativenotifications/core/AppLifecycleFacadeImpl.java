package com.alrolio.reactnativenotifications.core;

/**
 * The app's lifecycle facade for notifications; INSTANCE is the one instance.
 */
public class AppLifecycleFacadeImpl implements AppLifecycleFacade {
    public static final AppLifecycleFacadeImpl INSTANCE = new AppLifecycleFacadeImpl();
}
