package org.cocos2dx.javascript;

/**
 * These are compile-time constants, so Java copies each value into every class that reads it;
 * changing one needs those classes rebuilt.
 */
public class Constans {
    // Placeholders: the publisher's own ids from the Xiaomi store's developer console go here.
    public static final String SDKUNION_APPID = "your-sdkunion-appid";
    public static final String SDKUNION_APPKEY = "your-sdkunion-appkey";
    public static final String SDK_ADAPPID = "your-ad-appid";
    public static final String SDK_INTERSTIAL_ID = "your-interstitial-position-id";
    public static final String VIDEO_POSITION_ID = "your-video-position-id";
    public static final String NATIVE_POSITION_ID = "your-native-position-id";
    public static final String SDK_BANNER_ID = "your-banner-position-id";
}
