package com.alrolio.reactnativenotifications.core;

/**
 * The app's lifecycle facade for notifications; a is the one instance.
 */
public class c implements AppLifecycleFacade {
    public static final c a = new c();
}
