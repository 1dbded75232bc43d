package com.dallefen.api.resp;

import com.google.gson.annotations.SerializedName;
import com.dallefen.api.model.TVWallBaseInfoMo;

import java.util.List;

/**
 * Scenes of a wall, one TVWallBaseInfoMo each; the key infos is lowercase, as in PollListResp.
 */
public class SceneListResp extends BaseResponse {

    @SerializedName("Result")
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        @SerializedName("infos")
        private List<TVWallBaseInfoMo> infos;

        public List<TVWallBaseInfoMo> getInfos() {
            return infos;
        }
    }
}
