/*
 * On click, removes one key from the activity's irData key list. It then clears the flagged mark
 * on the learned code with the same key, undoing the mark the mapping step sets, and refreshes the
 * list.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.ir.LearnedCodeUtils;
import com.hzy.tvmao.ir.driver.LearnedCode;
import com.seldeno.app.data.IrData.IrKey;

class LearnIRKeyDeleteListener implements View.OnClickListener {

    final LearnIRKeyListAdapter adapter;
    final int position;
    
    LearnIRKeyDeleteListener(LearnIRKeyListAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        // The position is fixed when the row is bound; the adapter attaches a fresh listener on
        // each bind, so rows that shift after a removal get their new position.
        IrKey deleteKey = adapter.activity.irData.keys.remove(position);
        // The lookup uses the removed key's fkey; with no matching learned code nothing is
        // unflagged.
        LearnedCode learnedKey = LearnedCodeUtils.findByKey(deleteKey.fkey, adapter.activity.learnedCodes);
        if (learnedKey != null) {
            learnedKey.flagged = false;
        }
        // 刷新列表信息
        adapter.activity.keyAdapter.notifyDataSetChanged();
    }
    
}
