/*
 * Public fields carrying a TV wall code, a scene id and a status.
 */
package com.dallefen.api.params;

public class StartSceneParams {
    public String tvWallCode;
    public int sceneId;
    public int status;
}
