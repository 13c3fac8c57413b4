/*
 * Holds a fixed promotional text as a public static string.
 */
package com.calrivo.tinybox.countdown.app;

/**
 * App描述说明
 */
public class AppDescription {
    public static String description = "访问百度手机助手，搜索“下班倒计时”，自动记录上班时间点，随时查看下班剩余时间";
}
