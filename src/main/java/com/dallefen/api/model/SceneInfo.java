/*
 * Turns two different scene sources into the same SceneInfo list: one from a wall base-info
 * response and one from a list of scene beans.
 */
package com.dallefen.api.model;

import com.blankj.utilcode.util.CollectionUtils;
import com.dallefen.api.resp.SceneListResp;
import com.dallefen.sdk3.model.SceneInfoBean;

import java.util.ArrayList;
import java.util.List;

public class SceneInfo {
    public int sceneId;
    public String sceneName;
    public int status;
    public String wallCode;
    /**
     * Each wall base record becomes one scene named after its wall, and status is not set, so it
     * stays 0. A null or empty infos list gives an empty result, but bean itself must not be null.
     */
    public static List<SceneInfo> convertByVM(SceneListResp.ResultDTO bean) {
        List<SceneInfo> sceneInfos = new ArrayList<>();
        if (!CollectionUtils.isEmpty(bean.getInfos())) {
            for (TVWallBaseInfoMo tvWallInfoBean : bean.getInfos()) {
                SceneInfo sceneInfo = new SceneInfo();
                sceneInfo.wallCode = tvWallInfoBean.gettVWallCode();
                sceneInfo.sceneId = tvWallInfoBean.getSceneId();
                sceneInfo.sceneName = tvWallInfoBean.gettVWallName();

                sceneInfos.add(sceneInfo);
            }
        }
        return sceneInfos;
    }

    public static List<SceneInfo> convertByVMS(ArrayList<SceneInfoBean> sceneInfoBeans) {
        List<SceneInfo> sceneInfos = new ArrayList<>();
        if (!CollectionUtils.isEmpty(sceneInfoBeans)) {
            for (SceneInfoBean sceneInfoBean : sceneInfoBeans) {
                SceneInfo sceneInfo = new SceneInfo();
                sceneInfo.status = sceneInfoBean.getSceneStatus();
                sceneInfo.sceneName = sceneInfoBean.getSceneName();
                sceneInfo.sceneId = sceneInfoBean.getSceneID();
                // The numeric wall ID is stored as text, so wallCode has the same type in both
                // paths.
                sceneInfo.wallCode = String.valueOf(sceneInfoBean.getWallID());
                sceneInfos.add(sceneInfo);
            }

        }
        return sceneInfos;
    }

}
