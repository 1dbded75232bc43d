/*
 * Zoom switch whose getCmd value is 1 for on and 0 for off.
 */
package com.dallefen.api.request;

public enum  ZoomCommand {

    ZoomOn(1), ZoomOff(0);

    private int cmd;

    ZoomCommand(int cmd) {
        this.cmd = cmd;
    }

    public int getCmd() {
        return cmd;
    }
}
