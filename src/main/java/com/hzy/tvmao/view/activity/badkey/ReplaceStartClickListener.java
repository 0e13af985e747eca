/*
 * Starts the replacement test. It copies the broken key's name, code, custom position, rid and the
 * list of replacement rids into an Intent for TestReplaceBrokenKeyActivity. It then finishes
 * itself, so only the test screen remains.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.content.Intent;
import android.view.View;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.utils.AnalyticsUtils;

class ReplaceStartClickListener implements View.OnClickListener {
    final ReplaceBrokenKeyActivity activity;

    ReplaceStartClickListener(ReplaceBrokenKeyActivity replaceBrokenKeyActivity) {
        this.activity = replaceBrokenKeyActivity;
    }

    @Override
    public void onClick(View view) {
        AnalyticsUtils.logSimpleEvent(StatKeys.replaceKeyStartEvent);
        Intent intent = new Intent(view.getContext(), TestReplaceBrokenKeyActivity.class);
        // Renaming any of these extra keys needs the same change wherever the values are read
        // back.
        intent.putExtra("key_name", this.activity.keyName);
        intent.putExtra("key_key", this.activity.keyCode);
        intent.putExtra("key_custom_key_position", this.activity.customKeyPosition);
        intent.putExtra("key_rid", this.activity.rid);
        intent.putExtra("key_replace_rid_list", this.activity.replaceRids);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
