/*
 * Opens the program detail screen when a cell's poster is tapped. It passes the program, the
 * adapter's context, 0, and the ProgramGroup read from the adapter's items at the stored position
 * when tapped.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;

import com.hzy.tvmao.view.navigation.ProgramDetailNavigator;
import com.seldeno.app.data.ProgramData.PairProgram;

class ProgramPosterClickListener implements android.view.View.OnClickListener {
    final ProgramAdapter adapter;
    final int position;
    final PairProgram program;

    ProgramPosterClickListener(ProgramAdapter adapter, PairProgram program, int position) {
        this.adapter = adapter;
        this.program = program;
        this.position = position;
    }

    public void onClick(View v) {
        ProgramDetailNavigator.openDetailWithData(this.program, this.adapter.getContext(), 0, this.adapter.items.get(this.position));
    }
}
