/*
 * Click handler bound to one colored-key row; it asks the TV screen, through the adapter's
 * activity, to test that IrKey.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.view.View;

import com.seldeno.app.data.IrData.IrKey;

class TvColoredKeyItemClickListener implements View.OnClickListener {
    final TvColoredKeyListAdapter adapter;
    final IrKey key;

    TvColoredKeyItemClickListener(TvColoredKeyListAdapter tvColoredKeyListAdapter, IrKey irKey) {
        adapter = tvColoredKeyListAdapter;
        key = irKey;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.testIrKey(key);
    }
}
