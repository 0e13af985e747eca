/*
 * Base for the per-device remote panels. The constructor stores the context and host view, then
 * calls initViews and initData, which load the current IR device and build its custom key cache.
 * Subclasses inflate their layout and bind key views from keyCache. saveKey writes a chosen key to
 * the database and the cache, and getKeyList filters keys by the device's room id.
 */
package com.hzy.tvmao.view.remote;

import android.content.Context;
import android.view.View;

import com.hzy.tvmao.callback.ModuleCallback;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.model.db.bean.CustomKeyBean;
import com.hzy.tvmao.model.db.dao.IrKeyDao;
import com.hzy.tvmao.utils.DualKeyMap;
import com.hzy.tvmao.utils.RemoteKeyUtils;
import com.seldeno.app.data.IrData.IrKey;

import java.util.List;

/**
 * 遥控器 View 的抽象类
 *
 */
public abstract class RemotePanel implements View.OnClickListener, ModuleCallback {

    protected Device irDevice;
    protected DualKeyMap<String, String, CustomKeyBean> keyCache = new DualKeyMap<String, String, CustomKeyBean>();

    protected Context context;
    protected View view;

    public RemotePanel(Context context, View view){
        this.context = context;
        this.view = view;
        initViews();
        // Both hooks run before the subclass constructor body. Subclass fields set in initViews
        // must therefore not carry field initializers, or those would reset them.
        initData();
    }

    @Override
    public void initData(){
        irDevice = IrController.getInstance().getCurrentRemote();
        keyCache = RemoteKeyUtils.buildCustomKeys(irDevice, true);
    }

    public void refreshTags() {
    }

    @Override
    public void onUpdate() {
    }

    @Override
    public abstract void initViews();

    public Context getContext(){
        return context;
    }

    public View getView(){
        return view;
    }

    public List<IrKey> getKeyList() {
        return RemoteKeyUtils.filterKeys(irDevice.getRoomId(), keyCache);
    }

    /**
     * An existing entry is updated in place and in the database by key and device type; a missing
     * one is inserted. Either way, the entry is put back into the cache under key with the new
     * fkey as alias.
     */
    public void saveKey(String key, IrKey selectedKey) {
        CustomKeyBean customKeyBean = keyCache.get(key);
        if (customKeyBean != null) {
            customKeyBean.setFkey(selectedKey.fkey);
            customKeyBean.setFname(selectedKey.fname);
            IrKeyDao.getInstance().update(customKeyBean, key, irDevice.getType());
        } else {
            customKeyBean = new CustomKeyBean(irDevice.getType(), key, selectedKey.fkey, selectedKey.fname);
            IrKeyDao.getInstance().insert(customKeyBean);
        }
        keyCache.putWithAlias(key, selectedKey.fkey, customKeyBean);
    }

    public DualKeyMap<String, String, CustomKeyBean> getKeyCache() {
        return keyCache;
    }

    @Override
    public void onClick(View v) {
    }
}
