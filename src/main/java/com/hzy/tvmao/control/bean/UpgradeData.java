/*
 * Upgrade check response holding an app version upgrade and a script upgrade, either null when not
 * filled; every class is Serializable so the whole result can be passed or stored as one object.
 */
package com.hzy.tvmao.control.bean;

import java.io.Serializable;

public class UpgradeData implements Serializable {

    private static final long serialVersionUID = 1L;
    public VersionUpgrade versionUpgrade;
    public ScriptUpgrade scriptUpgrade;

    /**
     * 遥控项目脚本升级接口的响应
     */
    public static class ScriptUpgrade implements Serializable {

        private static final long serialVersionUID = 1L;
        public int systemVersion;
        public String md5;
        public String url;

    }

    /**
     * 遥控项目版本升级接口响应
     */
    public static class VersionUpgrade implements Serializable {

        private static final long serialVersionUID = 1L;
        public int systemVersion;
        public String releaseNote;
        public boolean forceUpgrade;
        public String url;
        public String md5;
        public String curVersionName;

    }
}
