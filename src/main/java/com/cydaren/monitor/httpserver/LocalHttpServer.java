/*
 * Embedded HTTP server that accepts alarm notifications at any URI containing /api/notify, parses
 * the request body as a NotifyBean and logs it. Every request, matching or not, gets a 200 JSON
 * success response.
 */
package com.cydaren.monitor.httpserver;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.dallefen.api.resp.BaseResponse;
import com.cydaren.monitor.bean.NotifyBean;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class LocalHttpServer extends NanoHTTPD {
    private static final String TAG = LocalHttpServer.class.getName();

    public LocalHttpServer(int port) {
        super(port);
    }

    @Override
    public NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession session) {
        String uri = session.getUri();
        Gson gson = new Gson();
        if (uri.contains("/api/notify")) {
                LogUtils.dTag(TAG, uri);
                Map<String, String> fileMap = new HashMap<>();
            try {
                session.parseBody(fileMap);
                // NanoHTTPD puts a raw, non-form request body into the map under the key postData.
                String postData = fileMap.get("postData");
                NotifyBean notifyBean = gson.fromJson(postData, NotifyBean.class);
                LogUtils.dTag(TAG,notifyBean);
            } catch (IOException | ResponseException e) {
                // A parse failure is only printed, and the success response below is still sent.
                e.printStackTrace();
            }
        }
        String result = gson.toJson(BaseResponse.createSuccess());
        return newFixedLengthResponse(NanoHTTPD.Response.Status.OK,"application/json", result);
    }


}
