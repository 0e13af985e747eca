/*
 * Click handler bound to one colored-key row; it asks the STB screen, through the adapter's
 * activity, to test that IrKey.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.view.View;

import com.seldeno.app.data.IrData.IrKey;

class StbColoredKeyItemClickListener implements View.OnClickListener {
    final StbColoredKeyListAdapter adapter;
    final IrKey key;

    StbColoredKeyItemClickListener(StbColoredKeyListAdapter stbColoredKeyListAdapter, IrKey irKey) {
        adapter = stbColoredKeyListAdapter;
        key = irKey;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.testIrKey(key);
    }
}
