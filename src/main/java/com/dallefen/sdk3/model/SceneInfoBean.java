/*
 * Describes one scene on a video wall. It combines fields filled from SDK data (ID, name, wall ID,
 * status and current-scene flag) with local UI state: a search-hit flag, a checked flag and an
 * order number. Status and current-scene are ints with a 0/1 meaning, not booleans. toString
 * prints the SDK fields and the order number but leaves out the two UI flags.
 */
package com.dallefen.sdk3.model;

public class SceneInfoBean {

    private int sceneID;            //场景ID（取值范围：1~100000）
    private String sceneName;       //场景名称
    private int wallID;             //电视墙ID(取值范围：1~100000）
    private int sceneStatus;        //场景状态（0：停用，1：使用）
    private int isCurrentScene;     //是否是当前场景（0：不是，1：是）
    // 以上参数是SDK数据
    private boolean isSearchResult; //是否是搜索结果
    private boolean isCheck;        //是否选中
    /**
     * Not part of the SDK data; it starts at 0 and is included in toString.
     */
    private int sceneOrderNo;        // 场景编号

    public int getSceneID() {
        return sceneID;
    }

    public void setSceneID(int sceneID) {
        this.sceneID = sceneID;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public int getWallID() {
        return wallID;
    }

    public void setWallID(int wallID) {
        this.wallID = wallID;
    }

    public int getSceneStatus() {
        return sceneStatus;
    }

    public void setSceneStatus(int sceneStatus) {
        this.sceneStatus = sceneStatus;
    }

    public int getIsCurrentScene() {
        return isCurrentScene;
    }

    public void setIsCurrentScene(int isCurrentScene) {
        this.isCurrentScene = isCurrentScene;
    }

    public boolean isSearchResult() {
        return isSearchResult;
    }

    /**
     * The boolean setters drop the "is" prefix (setSearchResult, setCheck) while the getters keep
     * it, which follows JavaBean naming for boolean properties.
     */
    public void setSearchResult(boolean searchResult) {
        isSearchResult = searchResult;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getSceneOrderNo() {
        return sceneOrderNo;
    }

    public void setSceneOrderNo(int sceneOrderNo) {
        this.sceneOrderNo = sceneOrderNo;
    }

    @Override
    public String toString() {
        return "SceneInfoBean{" +
                "sceneID=" + sceneID +
                ", sceneName='" + sceneName + '\'' +
                ", wallID=" + wallID +
                ", sceneStatus=" + sceneStatus +
                ", isCurrentScene=" + isCurrentScene +
                ", sceneOrderNo=" + sceneOrderNo +
                '}';
    }
}
