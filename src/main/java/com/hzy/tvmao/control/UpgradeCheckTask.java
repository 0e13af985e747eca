/*
 * Checks for app and semantics script upgrades by sending the locally stored semantics version. It
 * fills an UpgradeData from the reply and starts a script download when the server offers a newer
 * script. The bean starts at code 0: no reply keeps 0 with a failure message, any reply sets 1,
 * and a parse error resets it to 0 with no data.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.control.bean.UpgradeData;
import com.hzy.tvmao.model.db.dao.SemanticsDao;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.seldeno.app.voice.SementicsParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 升级检测
 */
class UpgradeCheckTask extends KeyedTask {

    final ControlExecutor controlExecutor;

    UpgradeCheckTask(ControlExecutor owner, ControlCallback callback, String taskKey) {
        super(owner, callback, taskKey);
        this.controlExecutor = owner;
    }

    @Override
    protected ControlResponseBean request() {
        ControlResponseBean responseBean = new ControlResponseBean(0);
        SemanticsDao dao = SemanticsDao.getInstance();
        // The version sent is the same one later compared with the script version the server
        // offers.
        int curVersion = dao.getSemanticsValue();

        JSONArray r = ApiClient2.checkUpgrade(curVersion);
        if (r == null) {
            responseBean.setRespMsg("请求失败");// 请求失败
        } else {
            responseBean.setRespCode(1);// 请求成功
            try {
                // The upgrade object is the third element of the reply; the first two are not read
                // here.
                JSONObject jobj = r.getJSONObject(2);

                UpgradeData responseData = new UpgradeData();
                // 系统升级
                if (!jobj.isNull("upgrade")) {
                    JSONObject valueObj = jobj.getJSONObject("upgrade");
                    UpgradeData.VersionUpgrade vu = new UpgradeData.VersionUpgrade();
                    // If any of these fields is missing, the call throws and the whole reply is
                    // discarded, including any script entry.
                    vu.forceUpgrade = valueObj.getBoolean("forceUpgrade");
                    vu.systemVersion = valueObj.getInt("curVersion");
                    vu.md5 = valueObj.getString("md5");
                    vu.url = valueObj.getString("url");
                    vu.curVersionName = valueObj.getString("curVersionName");
                    vu.releaseNote = valueObj.getString("releaseNote");
                    responseData.versionUpgrade = vu;
                }


                if (!jobj.isNull("script")) {// key
                    JSONObject valueObj = jobj.getJSONObject("script");// value
                    UpgradeData.ScriptUpgrade vu = new UpgradeData.ScriptUpgrade();
                    vu.md5 = valueObj.getString("md5");
                    vu.url = valueObj.getString("url");
                    vu.systemVersion = valueObj.getInt("version");
                    responseData.scriptUpgrade = vu;
                    // 下载语义脚本
                    if (vu.systemVersion > curVersion) {
                        // The download is started inside request, before the bean is returned.
                        SementicsParser.downloadSementicsFile(vu.url, vu.systemVersion);
                    }
                }

                responseBean.setData(responseData);
            } catch (JSONException e) {
                e.printStackTrace();
                responseBean.setRespCode(0);
            }

        }
        return responseBean;
    }
}
