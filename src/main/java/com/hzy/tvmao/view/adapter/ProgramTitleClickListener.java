/*
 * Opens the program detail screen when a cell's title is tapped, like the poster listener but
 * passing 2 instead of 0, with the ProgramGroup read at the stored position on tap.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;

import com.hzy.tvmao.view.navigation.ProgramDetailNavigator;
import com.seldeno.app.data.ProgramData.PairProgram;

class ProgramTitleClickListener implements View.OnClickListener {
    final ProgramAdapter adapter;
    final int position;
    final PairProgram program;

    ProgramTitleClickListener(ProgramAdapter adapter, PairProgram program, int position) {
        this.adapter = adapter;
        this.program = program;
        this.position = position;
    }

    public void onClick(View v) {
        ProgramDetailNavigator.openDetailWithData(this.program, this.adapter.getContext(), 2, this.adapter.items.get(this.position));
    }
}
