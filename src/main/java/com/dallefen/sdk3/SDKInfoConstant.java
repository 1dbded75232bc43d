/*
 * Collects the int codes used across the SDK: play source type, device types, window display
 * types, transport and login protocols, error codes, video-wall manage, scene, sequence, zoom and
 * layout types, stream indexes, window field flags and stream modes. It has no methods and no
 * logic. Values are passed and compared as plain ints, so nothing ties a value to its group. Error
 * codes run from 11600 to 11661, with 11611 and 11612 listed after 11614.
 */
package com.dallefen.sdk3;

/**
 * Fields in an interface are implicitly public, static and final, so the ones declared only static
 * final are just as public as the rest.
 */
public interface SDKInfoConstant {

    /* 播放来源类型 */

    /* 播放来源类型：实况 */
    static final int NETDEV_URLTYPE_REALPLAY = 0;
    /* 播放来源类型：回放 */
    static final int NETDEV_URLTYPE_PLAYBACK = 1;

    // ----------------- 设备类型 ---------------
    /* 设备类型：未知类型 */
    public static final int NETDEV_DTYPE_UNKNOWN = 0;
    /* 设备类型：DC */
    public static final int NETDEV_DTYPE_DC = 201;
    /* 设备类型：高清DC */
    public static final int NETDEV_DTYPE_DC_ADU = 202;
    /* 设备类型：EC */
    public static final int NETDEV_DTYPE_EC = 301;
    // ----------------------------------------------

    /* 窗口展示类型：正常窗口 */
    static final int NETDEV_WINDOWS_TYPE_NORMAL = 0;
    /* 窗口展示类型：报警窗口 */
    static final int NETDEV_WINDOWS_TYPE_ALARM = 1;
    /* 窗口展示类型：非法值（本地） */
    static final int NETDEV_WINDOWS_TYPE_INVALID = 255;

    /* 传输协议，NETDEV_LAPI_TRANS_PROTOCAL_TCP */
    static final int NETDEV_LAPI_TRANS_PROTOCAL_TCP = 0;
    /* 传输协议，NETDEV_LAPI_TRANS_PROTOCAL_UDP */
    static final int NETDEV_LAPI_TRANS_PROTOCAL_UDP = 1;

    /* 错误码 */
    /* 设备不在线 */
    static final int NETDEV_E_DEV_NOT_ONLINE = 11600;
    /* 用户名/密码错误 */
    static final int NETDEV_E_DEV_WRONG_PASSWD = 11601;
    /* 重复登录设备 */
    static final int NETDEV_E_DEV_REPEAT_DEV = 11602;
    /* 不存在设备句柄 */
    static final int NETDEV_E_DEV_NO_SUCH_DEV = 11603;
    /* 不存在该通道 */
    static final int NETDEV_E_DEV_NO_SUCH_CHL = 11604;
    /* 添加设备数量超过最大限制 */
    static final int NETDEV_E_DEV_MAX_NUM = 11605;
    /* 登陆设备超过阀值 */
    static final int NETDEV_E_DEV_LOGIN_MAX_NUM = 11606;
    /* 操作设备失败 */
    static final int NETDEV_E_DEV_COMMON_FAILED = 11607;
    /* 设备id号不存在 */
    static final int NETDEV_E_DEV_NO_SUCH_DEV_OID = 11608;
    /* 设备已添加状态下不允许删除 */
    static final int NETDEV_E_DEV_DEL_FORBID = 11609;
    /* 单通道不在线 */
    static final int NETDEV_E_CHL_OFFLINE = 11610;
    /* 设备配置失败 */
    static final int NETDEV_E_DEV_CFG_FAILED = 11613;
    /* 设备无结果 */
    static final int NETDEV_E_DEV_NO_RESULT = 11614;

    /* 设备名重复 */
    static final int NETDEV_E_DEV_REPEAT_DEV_NAME = 11612;
    /* 设备类型不匹配 */
    static final int NETDEV_E_DEV_TYPE_UNMATCHED = 11611;

    /* TV墙DC离线 */
    static final int NETDEV_E_DEV_DEC_OFFLINE = 11617;
    /* 无法获取报警图片 */
    static final int NETDEV_E_DEV_VCA_ALARM_NO_PIC = 11661;

    /**
     * Layout codes fit in 16 bits; 0xFFFF, with all sixteen bits set, marks an invalid layout and
     * lies above every real layout value below.
     */
    static final int NETDEV_XW_LAYOUT_TYPE_INVALID = 0xFFFF;

    /* 消息使用类型：Alarm */
    static final int NETDEV_XW_MANAGE_TYPE_OTHER = 0;
    /* 消息使用类型：Xware */
    static final int NETDEV_XW_MANAGE_TYPE_XWARE = 1;
    /* 值非法 */
    static final int NETDEV_XW_MANAGE_TYPE_INVALID = 255;

    /* 修改类型：修改名字 */
    static final int NETDEV_XW_SCENE_MODIFY_TYPE_NAME = 0;
    /* 修改类型：另存为 */
    static final int NETDEV_XW_SCENE_MODIFY_TYPE_SAVE_AS = 1;

    /* 轮询步骤输出资源类型：窗口 */
    static final int NETDEV_XW_SEQ_RESOURCE_WND = 0;
    /* 轮询步骤输出资源类型：分组窗口 */
    static final int NETDEV_XW_SEQ_RESOURCE_GROUP_WND = 1;
    /* 非法的资源操作类型 */
    static final int NETDEV_XW_SEQ_RESOURCE_INVALID = 255;

    /* 窗口放大类型：不放大 */
    static final int NETDEV_XW_ZOOM_TYPE_NO = 0;
    /* 窗口放大类型：多级放大 */
    static final int NETDEV_XW_ZOOM_TYPE_SPLIT = 1;
    /* 窗口放大类型：单级放大 */
    static final int NETDEV_XW_ZOOM_TYPE_WND = 2;
    /* 窗口放大类型：无效值 */
    static final int NETDEV_XW_ZOOM_TYPE_INVALID = 255;

    /* 布局方式 1画面 */
    static final int NETDEV_XW_LAYOUT_TYPE_01 = 100;
    /* 布局方式 2画面 */
    static final int NETDEV_XW_LAYOUT_TYPE_02 = 200;
    /* 布局方式 3画面 */
    static final int NETDEV_XW_LAYOUT_TYPE_03 = 300;
    /* 布局方式 4画面 */
    static final int NETDEV_XW_LAYOUT_TYPE_04 = 400;
    /**
     * Layout codes use pane count times 100 for the base layout, and the low digits number
     * variants with the same pane count, so 401 is a variant of the four-pane 400.
     */
    static final int NETDEV_XW_LAYOUT_TYPE_04_1 = 401;
    /* 布局方式 5画面 */
    static final int NETDEV_XW_LAYOUT_TYPE_05 = 500;
    static final int NETDEV_XW_LAYOUT_TYPE_05_1 = 501;
    static final int NETDEV_XW_LAYOUT_TYPE_05_2 = 502;
    static final int NETDEV_XW_LAYOUT_TYPE_05_3 = 503;
    static final int NETDEV_XW_LAYOUT_TYPE_05_4 = 504;
    /* 布局方式 6画面 */
    static final int NETDEV_XW_LAYOUT_TYPE_06 = 600;
    /**
     * 700 and 701 carry no label of their own; they follow the same hundreds-plus-variant
     * numbering.
     */
    static final int NETDEV_XW_LAYOUT_TYPE_07 = 700;
    static final int NETDEV_XW_LAYOUT_TYPE_07_1 = 701;
    /* 布局方式 8画面 */
    static final int NETDEV_XW_LAYOUT_TYPE_08 = 800;
    /* 布局方式 9画面 */
    static final int NETDEV_XW_LAYOUT_TYPE_09 = 900;
    /* 布局方式 10画面 */
    static final int NETDEV_XW_LAYOUT_TYPE_10 = 1000;
    static final int NETDEV_XW_LAYOUT_TYPE_10_1 = 1001;
    /* 布局方式 13画面 */
    static final int NETDEV_XW_LAYOUT_TYPE_13 = 1300;
    static final int NETDEV_XW_LAYOUT_TYPE_13_1 = 1301;
    /* 布局方式 16画面 */
    static final int NETDEV_XW_LAYOUT_TYPE_16 = 1600;

    /**
     * Stream indexes: main, aux and third are 0 to 2, adaptive is 0x0A (10), and 0xFF (255) marks
     * an invalid index.
     */
    public static final int NETDEV_LIVE_STREAM_INDEX_MAIN=0x00;
    public static final int NETDEV_LIVE_STREAM_INDEX_AUX=0x01;
    public static final int NETDEV_LIVE_STREAM_INDEX_THIRD=0x02;
    public static final int NETDEV_LIVE_STREAM_INDEX_ADAPTIVE=0x0A;
    public static final int NETDEV_LIVE_STREAM_INDEX_INVALID=0xFF;

    /**
     * The window field flags are single bits from 0x01 to 0x1000, so they can be ORed into one
     * mask; for example, NETDEV_WND_NAME | NETDEV_WND_STATUS gives 0x30. NETDEV_WND_ALL sets all
     * sixteen low bits and so includes every flag.
     */
    public final static int NETDEV_WND_ALL = 0xFFFF;
    public final static int NETDEV_WND_PANE_MOD = 0x01;
    public final static int NETDEV_WND_LAYER = 0x02;
    public final static int NETDEV_WND_TRANSPARENCY = 0x04;
    public final static int NETDEV_WND_AREA = 0x08;
    public final static int NETDEV_WND_NAME = 0x10;
    public final static int NETDEV_WND_STATUS = 0x20;
    public final static int NETDEV_WND_WND_TYPE = 0x40;
    public final static int NETDEV_WND_DC_CHI_ID = 0x80;
    public final static int NETDEV_WND_ZOOM_TYPE = 0x0100;
    public final static int NETDEV_WND_SPLIT_INDEX = 0x0200;
    public final static int NETDEV_WND_SCHEME_RES_ID = 0x0400;
    public final static int NETDEV_WND_SEQ_STATUS = 0x0800;
    public final static int NETDEV_WND_PANE_INFO_NUM = 0x1000;

    /**
     * These codes give UDP 0 and TCP 1, the opposite of NETDEV_LAPI_TRANS_PROTOCAL_TCP 0 and UDP 1
     * above, so a value from one pair must not be used with the other.
     */
    public static final int NETDEV_TRANS_PROTOCAL_UDP = 0;      //UDP传输协议
    public static final int NETDEV_TRANS_PROTOCAL_TCP = 1;      //TCP传输协议

    public static final int NETDEV_LOGIN_PROTO_ONVIF=0x00;    //登陆协议：onvif
    public static final int NETDEV_LOGIN_PROTO_PRIVATE=0x01;  //登陆协议：私有协议

    /**
     * NETDEV_STREAM_MODE_VIDEO is the single bit 0x8000, while NETDEV_STREAM_MODE_ALL is 0 with no
     * bits set.
     */
    public static final int NETDEV_STREAM_MODE_ALL = 0;
    public static final int NETDEV_STREAM_MODE_VIDEO = 0x8000;

    /**
     * Sequence commands run from 0 to 3 for stop, start, pause and continue, with 255 as the
     * invalid command, the same invalid value used by the window, manage, resource and zoom types.
     */
    public static final int NETDEV_XW_SEQ_CMD_STOP = 0;
    public static final int NETDEV_XW_SEQ_CMD_START = 1;
    public static final int NETDEV_XW_SEQ_CMD_PAUSE = 2;
    public static final int NETDEV_XW_SEQ_CMD_CONTINUE = 3;
    public static final int NETDEV_XW_SEQ_CMD_INVALID = 255;
}
