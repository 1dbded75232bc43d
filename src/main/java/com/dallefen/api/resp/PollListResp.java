/*
 * Response describing polling on TV walls. Result holds a count and a list of scene entries, and
 * each entry names its TV wall and lists poll items with a name, code, switch ID, type and status.
 * Every level is a static nested class with private fields and plain accessors, and Gson fills the
 * fields directly rather than through the setters. Nothing here checks that num equals the list
 * size or that PollResNumInScene equals the length of an item list.
 */
package com.dallefen.api.resp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PollListResp extends BaseResponse {

    /**
     * Stays null when the JSON has no Result key.
     */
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
         * The keys here are lower-case num and infos, unlike the capitalised keys used everywhere
         * else in this file.
         */
        @SerializedName("num")
        private Integer num;
        @SerializedName("infos")
        private List<InfosDTO> infos;

        public Integer getNum() {
            return num;
        }

        public void setNum(Integer num) {
            this.num = num;
        }

        public List<InfosDTO> getInfos() {
            return infos;
        }

        public void setInfos(List<InfosDTO> infos) {
            this.infos = infos;
        }

        /**
         * One scene entry: SceneID and TVWallCode identify it, pollItemInfo lists what is polled
         * in it, and each item repeats its own SceneID.
         */
        public static class InfosDTO {

            @SerializedName("SceneID")
            private Integer sceneID;
            /**
             * Kept as sent, and it may differ from the size of pollItemInfo because nothing
             * derives one from the other.
             */
            @SerializedName("PollResNumInScene")
            private Integer pollResNumInScene;
            @SerializedName("TVWallCode")
            private String tVWallCode;
            /**
             * Null when the key is absent, so code that iterates over it must handle that case.
             */
            @SerializedName("PollItemInfo")
            private List<PollItemInfoDTO> pollItemInfo;

            public Integer getSceneID() {
                return sceneID;
            }

            public void setSceneID(Integer sceneID) {
                this.sceneID = sceneID;
            }

            public Integer getPollResNumInScene() {
                return pollResNumInScene;
            }

            public void setPollResNumInScene(Integer pollResNumInScene) {
                this.pollResNumInScene = pollResNumInScene;
            }

            public List<PollItemInfoDTO> getPollItemInfo() {
                return pollItemInfo;
            }

            public void setPollItemInfo(List<PollItemInfoDTO> pollItemInfo) {
                this.pollItemInfo = pollItemInfo;
            }

            public String getTVWallCode() {
                return tVWallCode;
            }

            public void setTVWallCode(String tVWallCode) {
                this.tVWallCode = tVWallCode;
            }

            /**
             * One polled resource. SwitchID is held as a String, while PollType and PollResStatus
             * are Integer codes whose meanings are not defined in this class.
             */
            public static class PollItemInfoDTO {

                @SerializedName("SceneID")
                private Integer sceneID;
                @SerializedName("PollResName")
                private String pollResName;
                @SerializedName("PollResCode")
                private String pollResCode;
                @SerializedName("SwitchID")
                private String switchID;
                @SerializedName("PollType")
                private Integer pollType;
                @SerializedName("PollResStatus")
                private Integer pollResStatus;

                public Integer getPollResStatus() {
                    return pollResStatus;
                }

                public void setPollResStatus(Integer pollResStatus) {
                    this.pollResStatus = pollResStatus;
                }

                public Integer getSceneID() {
                    return sceneID;
                }

                public void setSceneID(Integer sceneID) {
                    this.sceneID = sceneID;
                }

                public String getPollResName() {
                    return pollResName;
                }

                public void setPollResName(String pollResName) {
                    this.pollResName = pollResName;
                }

                public String getPollResCode() {
                    return pollResCode;
                }

                public void setPollResCode(String pollResCode) {
                    this.pollResCode = pollResCode;
                }

                public String getSwitchID() {
                    return switchID;
                }

                public void setSwitchID(String switchID) {
                    this.switchID = switchID;
                }

                public Integer getPollType() {
                    return pollType;
                }

                public void setPollType(Integer pollType) {
                    this.pollType = pollType;
                }

                /**
                 * Lists all six fields and wraps the strings in single quotes, so a null string
                 * shows as 'null'. For example: PollItemInfoDTO{sceneID=2, pollResName='Lobby',
                 * pollResCode='null', switchID='null', pollType=null, pollResStatus=1}.
                 */
                @Override
                public String toString() {
                    return "PollItemInfoDTO{" +
                            "sceneID=" + sceneID +
                            ", pollResName='" + pollResName + '\'' +
                            ", pollResCode='" + pollResCode + '\'' +
                            ", switchID='" + switchID + '\'' +
                            ", pollType=" + pollType +
                            ", pollResStatus=" + pollResStatus +
                            '}';
                }
            }
        }
    }
}
