/*
 * Attached to each row's test button by LearnIRKeyListAdapter; it holds only the adapter
 * reference.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

class LearnIRKeyTestListener implements View.OnClickListener {

    final LearnIRKeyListAdapter adapter;
    
    LearnIRKeyTestListener(LearnIRKeyListAdapter adapter){
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(View v) {
        // 测试按钮，无操作
    }
    
}
