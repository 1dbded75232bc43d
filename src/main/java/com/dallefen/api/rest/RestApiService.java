package com.dallefen.api.rest;

import com.dallefen.api.model.TVWallInfoResponse;
import com.dallefen.api.request.A8SwitchRequest;
import com.dallefen.api.request.BatchCreateWindow;
import com.dallefen.api.request.LivePlayerBuildRequest;
import com.dallefen.api.request.LiveStartRequest;
import com.dallefen.api.request.LiveStopRequest;
import com.dallefen.api.request.LoginRequest;
import com.dallefen.api.request.MonitorDormancyRequest;
import com.dallefen.api.request.MonitorStartRequest;
import com.dallefen.api.request.PollRequest;
import com.dallefen.api.request.ProcessPollRequest;
import com.dallefen.api.request.PtzCtrlRequest;
import com.dallefen.api.request.SceneRequest;
import com.dallefen.api.request.SubscribeAlarmRequest;
import com.dallefen.api.request.WindowInfo;
import com.dallefen.api.request.ZoomWindowRequest;
import com.dallefen.api.request.vm.RecordFileRequest;
import com.dallefen.api.request.vm.RecordFileResp;
import com.dallefen.api.request.vm.RecordListResp;
import com.dallefen.api.request.vm.TransDCPlayBackWallRequest;
import com.dallefen.api.request.vm.VMRecordListRequest;
import com.dallefen.api.resp.AbilityResp;
import com.dallefen.api.resp.AccessCodeResp;
import com.dallefen.api.resp.BaseResponse;
import com.dallefen.api.resp.ChannelResp;
import com.dallefen.api.resp.CreateWindowResult;
import com.dallefen.api.resp.DactResponse;
import com.dallefen.api.resp.KeyboardKeyboardCameraResponse;
import com.dallefen.api.resp.LiveStartResp;
import com.dallefen.api.resp.LoginInfoResp;
import com.dallefen.api.resp.LoginResp;
import com.dallefen.api.resp.PollListResp;
import com.dallefen.api.resp.QueryResp;
import com.dallefen.api.resp.SceneGroupResp;
import com.dallefen.api.resp.SceneListResp;
import com.dallefen.api.resp.SceneResponse;
import com.dallefen.api.resp.TVWallResponse;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * super-接口
 */
public interface RestApiService {

    /**
     * 获取 accessCode
     *
     * @return access code
     */
    @POST("VIID/login")
    Observable<AccessCodeResp> apiGetAccessCode();

    /**
     * 获取 登录用户信息
     *
     * @return 登录用户信息
     */
    @GET("VIID/hadesadapter/user/query/logininfo")
    Observable<LoginInfoResp> apiLoginInfo();

    /**
     * 登录
     *
     * @param loginRequest 登录信息
     * @return 登录结果
     */
    @POST("VIID/login")
    Observable<LoginResp> apiLogin(@Body LoginRequest loginRequest);

    /**
     * 注销
     *
     * @return 注销结果
     */
    @POST("VIID/logout")
    Observable<BaseResponse> apiLogout();

    /**
     * 获取 TVWall 列表
     *
     * @return TVWall 列表
     */
    @GET("VIID/xware/query/tvwall/list")
    Observable<TVWallResponse> apiGetTVWallList();

    /**
     * 开启窗口请求
     *
     * @param windowInfo 窗口信息
     * @return 开启窗口的状态
     */
    @POST("VIID/xware/open/window")
    Observable<CreateWindowResult> apiOpenWindow(@Body WindowInfo windowInfo);

    /**
     * 关闭窗口
     *
     * @param tvWallCode 电视墙id
     * @param windowCode 窗口号
     * @return 关闭窗口结果
     */
    @GET("VIID/xware/close/window")
    Observable<BaseResponse> apiCloseWindow(@Query(value = "tvWallCode") String tvWallCode, @Query(value = "windowCode") String windowCode);

    /**
     * ptz控制
     *
     * @param code       通道编码
     * @param ptzCtrlReq 云台控制操作
     * @return 操作结果
     */
    @POST("VIID/ptz/ctrl/{code}")
    Observable<BaseResponse> apiPtzCtrl(@Path(value = "code") String code, @Body PtzCtrlRequest ptzCtrlReq);

    /**
     * 推送消息
     *
     * @param processPollRequest 请求
     * @return 推送结果
     */
    @POST("VIID/xware/process/poll")
    Observable<BaseResponse> apiProcessPoll(@Body ProcessPollRequest processPollRequest);

    /**
     * 查询 门禁/设备信息
     *
     * @param dactCode  设备编号 门禁编号
     * @return 信息
     */
    @GET("VIID/xware/query/dact")
    Observable<DactResponse> apiQueryDact(@Query(value = "dactCode") String dactCode);

    /**
     * 请求 上墙
     *
     * @param openWindowRequest 请求
     * @return 开窗结果
     */
    @POST("VIID/xware/open/all/windows")
    Observable<BaseResponse> apiAllWindows(@Body BatchCreateWindow openWindowRequest);

    /**
     * 批量窗口底图关闭
     *
     * @param code              false:一键关闭开窗 true：开窗时不做关闭其他窗口操作，直接开窗
     * @return 结果
     */
    @GET("VIID/xware/closed/all/windows")
    Observable<BaseResponse> closeAllWindows(@Query(value = "code") String code);

    /**
     * 批量关闭窗口底图
     *
     * @param code       false:一键关闭开窗 true：开窗时不做关闭其他窗口操作，直接开窗
     * @return 窗口底图关闭请求结果
     */
    @GET("VIID/closed/all/windows")
    Observable<BaseResponse> apiCloseAllWindow(@Query(value = "code") String code);

    /**
     * 获取 轮询列表
     *
     * @param code 电视墙ID
     * @param num  当num=0返回数据包含场景列表，num=1返回数据不包含最新场景
     * @return 轮询列表  包含场景
     */
    @GET("VIID/xware/query/scene/poll/v2")
    Observable<PollListResp> pollList(@Query(value = "tvWallCode") String code, @Query(value = "num") int num);

    /**
     * 开始 自动切换
     *
     * @param pollRequest 自动切换参数
     * @return 开窗结果
     */
    @POST("VIID/poll/start")
    Observable<BaseResponse> apiStartPoll(@Body PollRequest pollRequest);

    /**
     * 停止 自动切换
     *
     * @param pollRequest 自动切换参数
     * @return 开窗结果
     */
    @POST("VIID/poll/stop")
    Observable<BaseResponse> apiStopPoll(@Body PollRequest pollRequest);

    /**
     * 开始 A8轨道
     *
     * @param a8SwitchRequest 请求数据
     * @return 结果
     */
    @POST("VIID/xware/start/a8switch")
    Observable<BaseResponse> apiStartA8Switch(@Body A8SwitchRequest a8SwitchRequest);

    /**
     * 结束 A8轨道
     *
     * @param a8SwitchRequest 请求数据
     * @return 结果
     */
    @POST("VIID/xware/stop/a8switch")
    Observable<BaseResponse> apiStopA8Switch(@Body A8SwitchRequest a8SwitchRequest);

    /**
     * 根据设备ID查询通道信息
     *
     * @param deviceId 设备ID
     * @return 通道信息
     */
    @GET("VIID/xware/query/camera/channel/list")
    Observable<ChannelResp> apiChannelListByDeviceId(@Query("devCode") String deviceId);

    /**
     * 开启窗口智能切换-A8调用
     *
     * @param a8SwitchRequest 入参
     * @return 结果
     */
    @POST("/VIID/A8/monitor/start")
    Observable<BaseResponse> apiMonitorStart(@Body MonitorStartRequest a8SwitchRequest);

    /**
     * 关闭窗口智能切换-A8调用
     *
     * @param a8SwitchRequest 入参
     * @return 结果
     */
    @POST("VIID/A8/monitor/stop")
    Observable<BaseResponse> apiMonitorStop(@Body A8SwitchRequest a8SwitchRequest);

    /**
     * 关闭窗口智能切换-A8调用
     *
     * @param a8SwitchRequest 入参
     * @return 结果
     */
    @POST("VIID/A8/monitor/stop")
    Call<BaseResponse> apiMonitorStopSync(@Body A8SwitchRequest a8SwitchRequest);

    /**
     * 获取 键盘根节点目录
     *
     * @param condition condition条件为空获取设备根节点目录，condition有值根据内容模糊查询( powerks string 键盘的电源开关类型(0:没有电源开关,1:有电源开关))
     * @return 根节点目录信息
     */
    @GET("VIID/hadesadapter/keyboard/query/camera/list")
    Observable<KeyboardKeyboardCameraResponse> apiQueryKeyboardCamera(@Query(value = "condition") String condition);

    /**
     * 获取 键盘根节点电视墙
     *
     * @return 键盘根节点电视墙
     */
    @Headers("ignoreLog: true")//方法上添加注解，设置为不显示日志
    @GET("VIID/xware/query/tvwall/list")
    Observable<TVWallResponse> apiXwareTVWallList(@Query("condition") String condition);

    /**
     * 查询电视墙信息
     *
     * @param tvWallCode  电视墙编码
     * @param userControl 用户控制标志
     * @return 电视墙信息
     */
    @Headers("ignoreLog: true")//方法上添加注解，设置为不显示日志
    @GET("VIID/xware/query/tvwall")
    Observable<TVWallInfoResponse> apiQueryTVWall(@Query("tvWallCode") String tvWallCode, @Query("userControl") int userControl);

    /**
     * 查询 视联云登录
     *
     * @return 登录信息
     */
    @POST("VIID/login/v2")
    Observable<LoginResp> apiLoginV2(@Body LoginRequest loginRequest);

    /**
     * 获取期权码(没有期权码的代码应该调用该接口)
     *
     * @return 获取期权码的返回
     */
    @POST("VIID/login/v2")
    Observable<AccessCodeResp> apiGetAccessCodeV2();

    /**
     * 获取能力集数据
     *
     * @param type type =1 查询全部能力, type=0 有权限
     * @return 返回能力集数据
     */
    @GET("VIID/xware/query/ability")
    Observable<AbilityResp> ability(@Query("code") String type);

    /**
     * 保存场景
     */
    @POST("VIID/xware/tvwall/scene/save")
    Observable<SceneResponse> apiSceneSave(@Body SceneRequest saveSceneRequest);

    /**
     * 更新场景名称
     */
    @POST("VIID/xware/update/tvwall/scenename")
    Observable<BaseResponse> apiUpdateScenename(@Body SceneRequest saveSceneRequest);

    /**
     * 获取场景组列表
     *
     * @param code 电视墙编码
     * @return 场景组列表
     */
    @GET("VIID/xware/query/tvwall/scenegroup")
    Observable<SceneGroupResp> apiSceneGroup(@Query("code") String code);

    /**
     * 根据 电视墙编号获取场景列表
     *
     * @param code 电视墙编号
     * @param num  0:返回数据包含默认场景 1:返回数据不包含默认场景
     * @return  场景列表
     */
    @Headers("ignoreLog: true")//方法上添加注解，设置为不显示日志
    @GET("VIID/A8/scene/list")
    Observable<SceneListResp> apiSceneList(@Query("code") String code,@Query("num") int num);
    /**
     * 调用场景获取场景保存信息
     *
     * @param code 编号
     * @param id   id
     * @return 场景保存信息
     */
    @POST("VIID/A8/tvwall/start")
    Observable<BaseResponse> apiStartScene(@Query("code") String code, @Query("id") int id);

    /**
     * 改变窗口信息
     *
     * @param time        普通校时24小时校时4
     * @param windowInfo 窗口信息
     * @return 结果
     */
    @Headers("ignoreLog: true")//方法上添加注解，设置为不显示日志
    @GET("VIID/xware/mod/window")
    Observable<BaseResponse> apiModWindow(@Query("windowInfo") String windowInfo,@Query("singleDB") int time);

    /**
     * 窗口放大缩小？
     *
     * @param zoomWindow 窗口信息
     * @return 结果
     */
    @POST("VIID/xware/zoom/window/dact")
    Observable<BaseResponse> apiZoomWindow(@Body ZoomWindowRequest zoomWindow);

    /**
     * 订阅告警
     */
    @POST("/VIID/alarm/open")
    Observable<BaseResponse> apiSubscribeAlarm(@Body SubscribeAlarmRequest request);

    /**
     * 取消订阅告警
     */
    @DELETE("/VIID/alarm/close")
    Observable<BaseResponse> apiUnSubscribeAlarm();

    /**
     * 查询录像列表
     */
    @POST("/VIID/vod/record/query")
    Observable<RecordListResp> recordQuery(@Body VMRecordListRequest queryTask);

    /**
     * 根据服务器时间戳查询文件地址
     */
    @POST("/VIID/vod/record/url")
    Observable<RecordFileResp> queryRecordFileByStartTime(@Body RecordFileRequest fileReq);

    /**
     * keep alive
     */
    @Headers("ignoreLog: true")//方法上添加注解，设置为不显示日志
    @POST("VIID/hadesadapter/user/keepalive")
    Observable<BaseResponse> keepAlive();

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path part
     * of the base URL. The relative "VIID/..." routes above are appended to it instead. This is
     * the only live call that returns a typed response.
     */
    @POST("/VIID/live/start")
    Observable<LiveStartResp> apiLiveStart(@Body LiveStartRequest request);

    /**
     * Resolved from the host root, like apiLiveStart, which it pairs with.
     */
    @POST("/VIID/live/stop")
    Observable<BaseResponse> apiLiveStop(@Body LiveStopRequest request);

    /**
     * Resolved from the host root. apiLiveRelease undoes this call.
     */
    @POST("/VIID/live/player/build")
    Observable<BaseResponse> apiLivePlayerBuild(@Body LivePlayerBuildRequest request);

    /**
     * Sends no request body, so nothing in this call names which player is released.
     */
    @POST("/VIID/live/player/release")
    Observable<BaseResponse> apiLiveRelease();

    /**
     * 查询
     * condition type int 查询条件 10规控15资源更新触发
     */
     @GET("VIID/query")
    Observable<QueryResp> apiQuery(@Query("org")String abilityType,@Query("condition") String condition);

    /**
     * 查询
     */
    @GET("VIID/query")
    Observable<QueryResp> apiQueryCam(@Query("condition") String condition);


    /**
     * 删除监测点时清除场景
     */
    @DELETE("/VIID/org/del/{orgId}")
    Observable<BaseResponse> deleteOrg(@Path("orgId") String orgId);

    /**
     * 设置监测点上墙超时
     */
    @POST("VIID/common/setManualSwitchDACT")
    Observable<BaseResponse> setMonitorDormancy(@Body MonitorDormancyRequest request);

    /**
     * 调度监测点录像播放
     */
    @POST("BCP/TVWall/PlaybcakToTvWall")
    Observable<BaseResponse> transDCPlayBackToWall(@Body TransDCPlayBackWallRequest request);


}
