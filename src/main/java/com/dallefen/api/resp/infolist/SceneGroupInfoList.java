/*
 * Describes one scene group of a TV wall as decoded by Gson. The outer fields carry the group's
 * codes, name, status and scene count, and the "TVWallSceneGroupRes" array becomes a list with one
 * TVWallSceneGroupResDTO per array element. The getters and setters only expose those fields, and
 * no value is derived or validated.
 */
package com.dallefen.api.resp.infolist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SceneGroupInfoList {

    @SerializedName("SceneGroupStatus")
    private Integer sceneGroupStatus;
    /**
     * SceneNum is stored exactly as sent and is not tied to the size of tVWallSceneGroupRes. The
     * list size, not this number, is the count of entries actually decoded.
     */
    @SerializedName("SceneNum")
    private Integer sceneNum;
    @SerializedName("TVWallSceneGroupCode")
    private String tVWallSceneGroupCode;
    @SerializedName("TVWallSceneGroupName")
    private String tVWallSceneGroupName;
    @SerializedName("TVWallCode")
    private String tVWallCode;
    /**
     * This list is null when the key is missing, while an empty JSON array gives an empty list
     * instead, so callers must handle both cases before iterating.
     */
    @SerializedName("TVWallSceneGroupRes")
    private List<TVWallSceneGroupResDTO> tVWallSceneGroupRes;

    public Integer getSceneGroupStatus() {
        return sceneGroupStatus;
    }

    public void setSceneGroupStatus(Integer sceneGroupStatus) {
        this.sceneGroupStatus = sceneGroupStatus;
    }

    public List<TVWallSceneGroupResDTO> getTVWallSceneGroupRes() {
        return tVWallSceneGroupRes;
    }

    public void setTVWallSceneGroupRes(List<TVWallSceneGroupResDTO> tVWallSceneGroupRes) {
        this.tVWallSceneGroupRes = tVWallSceneGroupRes;
    }

    public Integer getSceneNum() {
        return sceneNum;
    }

    public void setSceneNum(Integer sceneNum) {
        this.sceneNum = sceneNum;
    }

    public String getTVWallSceneGroupCode() {
        return tVWallSceneGroupCode;
    }

    public void setTVWallSceneGroupCode(String tVWallSceneGroupCode) {
        this.tVWallSceneGroupCode = tVWallSceneGroupCode;
    }

    public String getTVWallSceneGroupName() {
        return tVWallSceneGroupName;
    }

    public void setTVWallSceneGroupName(String tVWallSceneGroupName) {
        this.tVWallSceneGroupName = tVWallSceneGroupName;
    }

    public String getTVWallCode() {
        return tVWallCode;
    }

    public void setTVWallCode(String tVWallCode) {
        this.tVWallCode = tVWallCode;
    }

    /**
     * This static nested type is the element type of the list, and Gson creates one instance for
     * each array element.
     */
    public static class TVWallSceneGroupResDTO {

        @SerializedName("SceneId")
        private Integer sceneId;
        @SerializedName("SceneSeqId")
        private Integer sceneSeqId;
        @SerializedName("SceneName")
        private String sceneName;
        /**
         * The JSON key is "InterVal" with a capital V. Matching is case-sensitive, so a key
         * spelled "Interval" would leave this field null.
         */
        @SerializedName("InterVal")
        private Integer interVal;

        public Integer getSceneId() {
            return sceneId;
        }

        public void setSceneId(Integer sceneId) {
            this.sceneId = sceneId;
        }

        public String getSceneName() {
            return sceneName;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }

        public Integer getSceneSeqId() {
            return sceneSeqId;
        }

        public void setSceneSeqId(Integer sceneSeqId) {
            this.sceneSeqId = sceneSeqId;
        }

        public Integer getInterVal() {
            return interVal;
        }

        public void setInterVal(Integer interVal) {
            this.interVal = interVal;
        }
    }
}
