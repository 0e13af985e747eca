/*
 * Click handler bound to one grid button. It sends its IrKey to the projector activity's testIrKey
 * through the adapter that created it.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.view.View;

import com.seldeno.app.data.IrData;

class KeyItemClickListener implements View.OnClickListener {
    final KeyListAdapter adapter;
    final IrData.IrKey key;

    KeyItemClickListener(KeyListAdapter adapter, IrData.IrKey key) {
        this.adapter = adapter;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.testIrKey(key);
    }

}
