/*
 * Wraps one PTZ control command for a camera code as a Task; start sends it through the current
 * server's ptzController call with the stored command and seek values.
 */
package com.cydaren.monitor.task;

import com.dallefen.api.ApiFactory;
import com.dallefen.api.resp.BaseResponse;

import io.reactivex.Observable;

public class PtzControllerTask implements Task<BaseResponse> {

    private String code;
    private int seek;
    private int command;
    private long taskTime;

    @Override
    public String getTaskId() {
        // The creation time in milliseconds keeps the ids of repeated identical commands distinct,
        // unless two are built in the same millisecond.
        return code + ":" + command + ":" + seek + "-" + taskTime;
    }

    public PtzControllerTask(String code, int command, int seek) {
        this.code = code;
        this.command = command;
        this.seek = seek;
        taskTime = System.currentTimeMillis();
    }

    @Override
    public Observable<BaseResponse> start() {
        return ApiFactory.getCurrentServer().ptzController(code, command, seek);
    }

    public int getCommand() {
        return command;
    }

    public long getTaskTime() {
        return taskTime;
    }
}
