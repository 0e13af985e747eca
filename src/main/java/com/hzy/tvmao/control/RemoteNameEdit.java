/*
 * Holds a remote's old and new name for a sync to apply.
 */
package com.hzy.tvmao.control;

public class RemoteNameEdit {
    String oldName;
    String newName;

    public RemoteNameEdit(String src, String dst) {
        this.oldName = src;
        this.newName = dst;
    }
}
