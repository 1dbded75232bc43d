/*
 * Declares one Retrofit endpoint that posts a playback-to-wall request as the JSON body and emits
 * the base response through an RxJava Observable.
 */
package com.dallefen.api.rest;

import com.dallefen.api.request.vm.TransDCPlayBackWallRequest;
import com.dallefen.api.resp.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * BCP-接口
 */
public interface BCPApiService {
    @POST("BCP/TVWall/PlaybcakToTvWall")
    Observable<BaseResponse> transDCPlayBackToWall(@Body TransDCPlayBackWallRequest request);
}
