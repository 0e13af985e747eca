package com.hzy.tvmao.model.legacy.api;

/**
 * Settings of the cloud server client. The server address is a setting with no built-in value:
 * the launcher and the tests set it (see stubs/server).
 */
public class LegacyApiConfig {

    /** Base address of the server, ending with "/", e.g. "http://host:port/api/". Null until set. */
    public static String baseUrl;

    /** The help page, served beside the API. */
    public static String TUTORIAL_URL;

    // 客服QQ
    public static String qqNumber = "800012345";
    // 面板问题QQ
    public static String pannelQqNumber = "800012346";
    // 找不到遥控器QQ
    public static String notFoundQqNumber = "800012347";

    /** Feedback type of the "no code matched" form. */
    public static final int DEFAULT_TYPE = 1;

    public static void setBaseUrl(String url) {
        baseUrl = url;
        TUTORIAL_URL = url == null ? null : url + "help/tutorial.html";
    }
}
