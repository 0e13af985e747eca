/*
 * A row entry: a day header when program is null, else a program row.
 */
package com.hzy.tvmao.view.adapter;

import com.hzy.tvmao.model.legacy.api.result.Program;

class PlayTimeItem {
    String title;
    Program program;


    public PlayTimeItem(String title, Program program) {
        this.title = title;
        this.program = program;
    }
}
