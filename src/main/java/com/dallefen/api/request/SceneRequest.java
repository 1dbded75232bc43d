/*
 * Holds a TV wall code, a scene name and a scene id behind accessors. The fields have capitalised
 * names and no SerializedName, so Gson output uses those names as written. SceneID defaults to 0.
 */
package com.dallefen.api.request;

public class SceneRequest {

    private String TVWallCode;
    private String SceneName;

    public String getTVWallCode() {
        return TVWallCode;
    }

    public void setTVWallCode(String TVWallCode) {
        this.TVWallCode = TVWallCode;
    }

    public String getSceneName() {
        return SceneName;
    }

    public void setSceneName(String sceneName) {
        SceneName = sceneName;
    }

    public int getSceneID() {
        return SceneID;
    }

    public void setSceneID(int sceneID) {
        SceneID = sceneID;
    }

    private int SceneID;
}
