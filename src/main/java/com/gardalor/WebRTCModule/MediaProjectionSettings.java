package com.gardalor.WebRTCModule;

/**
 * Screen-capture settings. serviceEnabled runs MediaProjectionService while the screen is captured,
 * which Android needs for media projection from Android 10 on.
 */
public class MediaProjectionSettings {
    private static final MediaProjectionSettings instance = new MediaProjectionSettings();

    public boolean serviceEnabled = true;

    public static MediaProjectionSettings getInstance() {
        return instance;
    }
}
