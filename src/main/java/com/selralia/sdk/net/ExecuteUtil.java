package com.selralia.sdk.net;

import com.blankj.utilcode.util.ShellUtils;

public final class ExecuteUtil {

    /**
     * Runs a shell command without root and waits for it.
     */
    public static ShellUtils.CommandResult executeCmd(String cmd) {
        return ShellUtils.execCmd(cmd, false);
    }
}
