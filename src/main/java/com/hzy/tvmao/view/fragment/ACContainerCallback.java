/*
 * Clears the owning container fragment's hint target whenever a control response arrives, without
 * reading the response itself.
 */
package com.hzy.tvmao.view.fragment;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;

class ACContainerCallback implements ControlCallback { 
    final ACContainerFragment owner;
    
    ACContainerCallback(ACContainerFragment owner) { 
        this.owner = owner;
    }
    
    @Override
    public void onResponse(ControlResponseBean response) {
        owner.clearHintTarget();
    }
}
