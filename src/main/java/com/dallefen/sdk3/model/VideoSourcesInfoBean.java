package com.dallefen.sdk3.model;

/**
 * 功能: 视频源信息
 */
public class VideoSourcesInfoBean {

    public long wndID;
    public long videoID;               //多画面ID（组织id,channelid）
    public String realPlayURL;         //视频URL
    public String userName;            //用户名
    public String password;            //密码
    public boolean isNeedAuthentication;
    /**
     * Stored as a long, while the bind beans use an int streamID.
     */
    public long streamID;          //目前取值范围 0-1
    public int manageType;      //0：无暂停按钮 1：有暂停按钮
    public int transProtocol;    //0：TCPRTP流，1：UDP流
    public int multicast;        //是否为组播流，取值 0：否；1：是
    public int playType;         //设备链接模式 0: 设备主动登录 ,1:深度融合设备上报，其他：未定义
    public int decodeType;      //解码类型 0x0系统默认
    public int authModel;        //枚举类型，认证模式（0：普通认证，1：二级认证，2：RSA公钥加密认证）
    public int wallID;
    public int panelID;

    /**
     * manageType starts at 1, unlike the other fields. The explicit 0s match Java defaults, and
     * the Strings, including password, stay null.
     */
    public VideoSourcesInfoBean() {
        streamID = 0;
        transProtocol = 0;
        playType = 0;
        decodeType = 0;
        manageType = 1;
    }

}
