package com.cydaren.monitor.operation;

/**
 * 公共的常量
 *
 */
public interface PublicConstant {

    /**
     * Several type constants share values (NVR and cloud are 1, IPC and local are 0), so a bare
     * int cannot tell those types apart without knowing which context it came from.
     */
    int CLOSE_PATCH_WINDOW_OUT_TIME = 20;

    /**
     * 未知
     */
    int UNKNOW_TYPE = -1;
    /**
     * NVR
     */
    int NVR_TYPE = 1;
    /**
     * 云子系统
     */
    int CLOUD_TYPE = 1;
    /**
     * VMS类型
     */
    int VMS_TYPE = 2;

    //本地电视墙的类型
    int LOCAL_TYPE = 0;
    /**
     * ipc类型
     */
    int IPC_TYPE = 0;
    /**
     * EC类型
     */
    int EC_TYPE = 4;

    /**
     * 矩阵在线
     */
    int CHANNEL_STATUS_ONLINE = 1;
    /**
     * 矩阵下线
     */
    int CHANNEL_STATUS_OFFLINE = 0;


    /**
     * pane bg status bind
     * 窗格绑定
     */
    int PANE_BG_STATUS_BIND = 1;

    /**
     * pane bg status unbind
     * 窗格未绑
     */
    int PANE_BG_STATUS_UNBIND = 0;
    /**
     * pane bg status   failed
     * 信号源更新失败化无信号
     */
    int PANE_BG_STATUS_FAILED = 2;

    /**
     *登录
     */
    int LOGIN_STATUS_LOGIN= 1;

    /**
     * 登出
     */
    int LOGIN_STATUS_LOGOUT= 0;
    //数据接口
    int NETDEV_LIVE_STREAM_INDEX_MAIN  =  1; /* 主码流 */
    int NETDEV_LIVE_STREAM_INDEX_AUX   =  2; /* 辅码流 */
    int NETDEV_LIVE_STREAM_INDEX_THIRD =  3; /* 第三码流 */
    /**
     * Stream indexes run 1 to 3; BUTT (4) is one past the last and means no stream, so a valid
     * index is below it.
     */
    int NETDEV_LIVE_STREAM_INDEX_BUTT  =  4; /* 无码流 */

    /**
     * 场景删除的标识
     */
    int SCENE_DELETE_LABLE =1;

    /**
     * 场景刷新的标识
     */

    int SCENE_REFRESH_LABLE =0;
}
