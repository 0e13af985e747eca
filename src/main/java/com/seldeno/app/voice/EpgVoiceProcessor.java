/*
 * Handles channel-switch voice commands for devices with room id 1, the set-top boxes.
 * processBrandCommand picks a set-top box whose name or device id matches the JSON "brand", or
 * else the most recently updated one. parseCommand then finds the channel in that device's lineup,
 * first by channel_num and then by name in either direction. If neither matches, it tries a server
 * search through ApiClient2.search. The channel number is sent with applyStateInt, and an "ok"
 * result carries the channel name and number.
 */
package com.seldeno.app.voice;

import android.text.TextUtils;

import com.hzy.tvmao.control.LogManager;
import com.hzy.tvmao.control.LineupManager;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.StringUtils;
import com.seldeno.app.data.SearchObjectData;
import com.seldeno.app.service.SimpleDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 机顶盒换台语音命令处理类
 */

public class EpgVoiceProcessor extends BaseVoiceProcessor {
    public static EpgVoiceProcessor instance;

    /**
     * Lazily creates the single shared instance on first use.
     */
    public static EpgVoiceProcessor getInstance() {
        if (instance == null) {
            instance = new EpgVoiceProcessor();
        }
        return instance;
    }

    protected VoiceCMDResult handleCommand(JSONObject jSONObject) {
        return processBrandCommand(jSONObject);
    }

    protected VoiceCMDResult processBrandCommand(JSONObject json) {
        Device targetDev = null;
        VoiceCMDResult result = null;
        String targetBrand = json.optString("brand");
        List<Device> list = IrController.getInstance().getRemoteList();
        List<Device> deviceList = new ArrayList<>();
        int j = 0;
        // A break leaves targetDev on the matching device. Running past the end sets it to null,
        // which triggers the fallback below.
        while (true) {
            if (j < list.size()) {
                targetDev = list.get(j);
                // 1 代表机顶盒
                if (targetDev.getRoomId() == 1) {
                    deviceList.add(targetDev);
                    String stemp = targetDev.getName();
                    // A device matches if the brand contains the device name, the device id
                    // contains the brand, or the name contains the device id. With an empty brand
                    // nothing matches, so every set-top box is collected.
                    if (!TextUtils.isEmpty(targetBrand)) {
                        if (targetBrand.contains(stemp)) {
                            break;
                        }
                        String brandNormal = targetDev.getDeviceId();
                        if (brandNormal.contains(targetBrand) || stemp.contains(brandNormal)) {
                            break;
                        }
                    }
                }
                j++;
            } else {
                targetDev = null;
                break;
            }
        }
        if (targetDev == null)
            targetDev = selectFirstDevice(deviceList);
        if (targetDev != null) {
            // The shared instance is used instead of this.
            result = getInstance().parseCommand(targetDev, json);
        } else {
            AppLog.debug("epg parser:  没有发现机顶盒");
            result = VoiceCMDResult.create("error", "没有添加机顶盒", "epg parser:  没有发现机顶盒");
        }
        return result;
    }

    @Override
    protected VoiceCMDResult parseCommand(Device device, JSONObject targetJSO) {
        String action = targetJSO.optString("action");
        String name = targetJSO.optString("name");//频道名
        // A missing or non-numeric channel_num becomes -1.
        int num = StringUtils.toIntOrDefault(targetJSO.optString("channel_num"), -1); // 台号

        AppLog.debug("prepare sending  epg data:  device " + device.getDeviceId() + "" + "  action : " + action + "  name : " + name);
        List<ChannelBean> channels = LineupManager.getInstance().getChannelList(device.getType(), false);

        if (channels == null || channels.isEmpty()) {
            String info = device.getDeviceId() + "没有关联频道表";
            return VoiceCMDResult.create("error", info, info);
        }

        ChannelBean channelBeanFinal = null;
        int channelNumFinal = -1;
        for (int i = 0; i < channels.size(); i++) {
            ChannelBean channel = channels.get(i);
            // For each channel in lineup order, the number is tried before the name, so an exact
            // number on an earlier channel wins.
            if (num == channel.number) {
                channelBeanFinal = channel;
                channelNumFinal = channel.number; // 如果根据台号找到 就可以
                break;
            }
            if (!TextUtils.isEmpty(name) && channel.name.contains(name) || name.contains(channel.name)) {
                channelBeanFinal = channel;
                channelNumFinal = channel.number; //根据频道名 字模糊找到频道
                break;
            }
        }
        // The server search runs only when nothing matched locally and a name was given.
        if (channelNumFinal == -1 && !TextUtils.isEmpty(name)) {//如果name 是台名字最好
            //最后去其他频道里找,进行服务端搜索
            ApiResult apiResult = ApiClient2.search(name);
            if (apiResult != null && apiResult.data != null) {
                // The returned ids are mapped to this device's lineup in order, and the first id
                // present locally is used.
                List<Integer> list = ((SearchObjectData) apiResult.data).cids;
                for (int j = 0; j < list.size(); j++) {
                    ChannelBean bb = findChannelById(list.get(j), channels);
                    if (bb != null) {
                        channelBeanFinal = bb;
                        channelNumFinal = bb.number;
                        break;
                    }
                }
            } else {
                AppLog.debug("searchobject = null");
            }
        }
        // Only a positive number counts as found, so a channel numbered 0 is reported as missing.
        if (channelNumFinal > 0) {
            applyStateInt(device, channelNumFinal);
            LogManager.getInstance().updateLastUseDate(System.currentTimeMillis(), device);
            VoiceCMDResult ok = VoiceCMDResult.create("ok",
                    "已经切换到" + channelBeanFinal.name,
                    "epg parser:  ok:  切换到" + channelBeanFinal.name + " 台号: : " + channelNumFinal + " device " + device.getDeviceId() + " name " + name);
            HashMap<String, String> ext = new HashMap<>();
            ext.put("type", "epg");
            ext.put("name", channelBeanFinal.name);
            ext.put("num", channelNumFinal + "");
            ok.setExt(ext);
            ok.setSimpleDevice(SimpleDevice.create(device));
            return ok;
        } else {
            String info = "epg parser:  error: 频道不存在::  " + device.getDeviceId() + "  action : " + action + "  name : " + name;
            String msg = "不能处理的命令";
            // Only "switch" actions get a message that names the device; other actions get a
            // generic message.
            if (TextUtils.equals("switch", action)) {
                msg = device.getDeviceId() + "没有此频道";
            }
            AppLog.debug(info);
            return VoiceCMDResult.create("error", msg, info);
        }
    }

    /**
     * A linear scan by channelId that returns null when the id is not in the list.
     */
    private ChannelBean findChannelById(int channelId, List<ChannelBean> channels) {
        for (int i = 0; i < channels.size(); i++) {
            ChannelBean channel = channels.get(i);
            if (channel.channelId == channelId) {
                return channel;
            }
        }
        return null;
    }
}
