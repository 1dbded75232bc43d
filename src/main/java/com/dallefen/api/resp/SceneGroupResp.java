/*
 * Response describing one scene group on a TV wall. Result names the group and its wall, gives its
 * status and a scene count, and lists each scene with a name, sequence ID, scene ID and interval.
 * Fields are private with accessors, and where a field starts with a lower-case t, the accessor
 * uses a TV prefix instead, as getTVWallCode does for tVWallCode.
 */
package com.dallefen.api.resp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SceneGroupResp extends BaseResponse {

    @SerializedName("Result")
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public void setResult(ResultDTO result) {
        this.result = result;
    }

    public static class ResultDTO {

        /**
         * Stored as received; nothing ties it to the length of tVWallSceneGroupRes.
         */
        @SerializedName("SceneNum")
        private Integer sceneNum;
        /**
         * The list of scenes under the key TVWallSceneGroupRes, which is null rather than empty
         * when the key is absent.
         */
        @SerializedName("TVWallSceneGroupRes")
        private List<TVWallSceneGroupResDTO> tVWallSceneGroupRes;
        @SerializedName("TVWallCode")
        private String tVWallCode;
        @SerializedName("TVWallSceneGroupName")
        private String tVWallSceneGroupName;
        /**
         * The group's code and name arrive as separate strings, and neither is checked for null
         * here.
         */
        @SerializedName("TVWallSceneGroupCode")
        private String tVWallSceneGroupCode;
        /**
         * An Integer code whose values this class does not interpret; it is null when the key is
         * missing.
         */
        @SerializedName("SceneGroupStatus")
        private Integer sceneGroupStatus;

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
         * One scene of the group; SceneSeqId and SceneId are separate Integers, and nothing here
         * relates one to the other.
         */
        public static class TVWallSceneGroupResDTO {

            @SerializedName("SceneName")
            private String sceneName;
            @SerializedName("SceneSeqId")
            private Integer sceneSeqId;
            @SerializedName("SceneId")
            private Integer sceneId;
            /**
             * Read from the key InterVal with that exact capitalisation, and SerializedName keeps
             * the key fixed even if the field or its accessors are renamed.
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
}
