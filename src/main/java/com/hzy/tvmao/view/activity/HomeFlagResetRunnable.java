/*
 * When run, clears HomeActivity.clickLocked, opening click handling again after the flag held it
 * off.
 */
package com.hzy.tvmao.view.activity;

class HomeFlagResetRunnable implements Runnable {

    final HomeActivity activity;
    
    HomeFlagResetRunnable(HomeActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void run() {
        // 重置点击标志
        activity.clickLocked = false;
    }
    
}
