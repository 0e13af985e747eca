/*
 * Stores the tapped row's position as the mapping list view's tag, where LearnIRKeyMappingListener
 * reads it as the chosen target; the tag is the only state they share.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class LearnIRKeyItemClickListener implements AdapterView.OnItemClickListener {

    final LearnIRActivity activity;
    final ListView listView;
    
    LearnIRKeyItemClickListener(LearnIRActivity activity, ListView listView){
        this.activity = activity;
        this.listView = listView;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // 选择映射按钮
        listView.setTag(Integer.valueOf(position));
    }
    
}
