/*
 * Adds a public int sceneId, which is 0 until set, to BaseResponse's error fields.
 */
package com.dallefen.api.resp;

public class SceneResponse extends BaseResponse {
    public int sceneId;
}
