/*
 * Click handler bound to one list key; it asks the SLR screen, through the adapter's activity, to
 * test that IrKey.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.view.View;

import com.seldeno.app.data.IrData.IrKey;

class SlrKeyItemClickListener implements View.OnClickListener {
    final SlrKeyListAdapter adapter;
    final IrKey key;

    SlrKeyItemClickListener(SlrKeyListAdapter slrKeyListAdapter, IrKey irKey) {
        adapter = slrKeyListAdapter;
        key = irKey;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.testIrKey(key);
    }
}
