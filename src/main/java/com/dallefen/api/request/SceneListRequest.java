/*
 * Same wall code and count pair as SceneListParams, but filled through a constructor. The fields
 * are package-private, so code outside the package uses the accessors.
 */
package com.dallefen.api.request;

public class SceneListRequest {

    public SceneListRequest(String tvWallCode, int num) {
        this.tvWallCode = tvWallCode;
        this.num = num;
    }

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
