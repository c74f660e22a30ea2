/*
 * Mutable static app settings: thumbnail size, main color resource, delay, camera paths, intent
 * keys and flags, all set when the class loads.
 */
package app.config;

import app.base.ColorRes;

//app相关配置
public class AppConfig {

    public static int thumbnailSize = 360;

    public static int mainColor = ColorRes.common_main_color;

    public static int delayMillis = 1000;

    //路径
    public static String cameraPath = AppInfoUtils.getCamera2Path();
    /**
     * Filled by the same method as cameraPath, so it keeps its own value if cameraPath is later
     * reassigned.
     */
    public static String cameraPathBackup = AppInfoUtils.getCamera2Path();
    public static String videoSavePathKey = "INTENT_PATH_SAVE_VIDEO";//视频保存路径key
    public static String picSavePathKey = "INTENT_PATH_SAVE_PIC";//图片保存路径key
    public static boolean saveToGallery = true;

    public static boolean showGuide = true;
}
