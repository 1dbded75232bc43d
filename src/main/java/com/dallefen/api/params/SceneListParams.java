/*
 * Mutable holder pairing a TV wall code with a count, read and written through getters and
 * setters.
 */
package com.dallefen.api.params;

public class SceneListParams {

    String tvWallCode;
    int num;

    public String getTvWallCode() {
        return tvWallCode;
    }

    public void setTvWallCode(String tvWallCode) {
        this.tvWallCode = tvWallCode;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
