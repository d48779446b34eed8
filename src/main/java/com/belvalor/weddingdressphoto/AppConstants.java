/*
 * Holds app-wide settings as mutable static strings: a font file name, the app name, two store
 * page addresses and the text used when sharing.
 */
package com.belvalor.weddingdressphoto;

public class AppConstants {
    public static String fontFileName = "font3.ttf";
    public static String appName = "Wedding Dress Photo Suit";
    public static String developerUrl = "https://play.google.com/store/apps/developer?id=Sample+Developer";
    public static String appStoreUrl = "https://play.google.com/store/apps/details?id=com.belvalor.weddingdressphoto";
    /**
     * WhatsAppShareListener sends this text followed by a space and appStoreUrl.
     */
    public static String shareText = "Hey! Check Out Woman Traditional Choli Photo Suit;you get your photo to Indian traditional Woman Chaniya Choli Photo Suit style..";

}
