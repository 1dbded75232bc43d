/*
 * A single resource-node model for organisations, cameras and NVR devices, fed by two backends.
 * Some converters take the HTTP response wrappers (BaseListResponse), and the others take SDK
 * model beans (OrgInfoBean, ChannelInfoBean, DeviceInfoBean). Each converter fills only the fields
 * its source provides, and leaves the rest null or 0. isPtzSupported picks its rule from
 * ApiFactory.isVMS(). In VMS mode it also relies on permission, which only the device-map overload
 * of convertByChannels sets.
 */
package com.dallefen.api.bean;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dallefen.api.ApiFactory;
import com.dallefen.api.resp.BaseListResponse;
import com.dallefen.api.resp.infolist.ChannelList;
import com.dallefen.api.resp.infolist.QueryInfoList;
import com.dallefen.sdk3.model.ChannelInfoBean;
import com.dallefen.sdk3.model.DeviceInfoBean;
import com.dallefen.sdk3.model.OrgInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SourceBean {
    /**
     * None of the converters in this class fills this child list, so it is null after conversion.
     */
    public List<SourceBean> sourceBeans;
    public String code;
    public String name;
    /**
     * Can be null when the response carries a type code that ResType.find does not know.
     */
    public ResType resType;
    /**
     * For SDK cameras this is 2 when PTZ is supported and 1 otherwise. For HTTP responses it is
     * copied as-is.
     */
    public int subType;
    public String parentId;
    public int status;
    public String deviceId;
    public String deviceName;
    public int deviceType;
    public int deviceSubType;
    /**
     * Kept private because isPtzSupported in VMS mode combines it with permission instead of
     * returning it directly.
     */
    private boolean ptzSupported;
    public int streamNum;
    /**
     * A string of flag characters that isPtzSupported indexes by position.
     */
    public String permission;

    /**
     * Builds one node per entry of the HTTP query result. A null or empty info list gives an empty
     * list. parentId, deviceId and the device fields stay null or 0. Each entry's getResItemV1()
     * must be non-null.
     */
    public static List<SourceBean> convertByVM(BaseListResponse.ResultDTO<QueryInfoList> resultDTO) {
        List<SourceBean> sourceBeans = new ArrayList<>();
        if (resultDTO.getInfoList() != null) {
            List<QueryInfoList> infoLists = resultDTO.getInfoList();
            if (!CollectionUtils.isEmpty(infoLists)) {
                for (QueryInfoList infoList : infoLists) {
                    SourceBean sourceBean = new SourceBean();
                    sourceBean.code = infoList.getResItemV1().getResCode();
                    sourceBean.name = infoList.getResItemV1().getResName();
                    sourceBean.resType = ResType.find(infoList.getResItemV1().getResType());
                    sourceBean.subType = infoList.getResItemV1().getResSubType();
                    sourceBean.status = infoList.getResItemV1().getResStatus();
                    sourceBean.streamNum = infoList.getResItemV1().getStreamNum();
                    sourceBeans.add(sourceBean);
                }
            }
        }
        return sourceBeans;
    }

    /**
     * Turns SDK organisations into ORG nodes. Their IDs become decimal strings, so an org ID of 7
     * with parent 1 gives code "7" and parentId "1". A null or empty input gives an empty list.
     */
    public static List<SourceBean> convertByVMS(ArrayList<OrgInfoBean> orgInfoBeans) {
        List<SourceBean> sourceBeans = new ArrayList<>();
        if (!CollectionUtils.isEmpty(orgInfoBeans)) {
            for (OrgInfoBean orgInfoBean : orgInfoBeans) {
                SourceBean sourceBean = new SourceBean();
                sourceBean.code = String.valueOf(orgInfoBean.getOrgID());
                sourceBean.name = orgInfoBean.getOrgName();
                sourceBean.resType = ResType.ORG;
                sourceBean.parentId = String.valueOf(orgInfoBean.getOrgParentID());
                sourceBeans.add(sourceBean);
            }
        }
        return sourceBeans;
    }

    /**
     * Converts a single SDK channel into a Camera node. permission, deviceType and deviceSubType
     * are not set, so they stay null or 0.
     */
    public static SourceBean convertByChannel(ChannelInfoBean channelInfoBean) {
        SourceBean sourceBean = new SourceBean();
        sourceBean.code = String.valueOf(channelInfoBean.channelID);
        sourceBean.name = channelInfoBean.channelName;
        sourceBean.status = channelInfoBean.channelStatus;
        sourceBean.resType = ResType.Camera;
        // With PTZ the type is 2 (CameraType_2), and without it the type is 1 (CameraType_1).
        CameraType cameraType = channelInfoBean.ptzSupported ? CameraType.CameraType_2 :
                CameraType.CameraType_1;
        sourceBean.subType = cameraType.getType();
        sourceBean.parentId = String.valueOf(channelInfoBean.orgID);
        sourceBean.deviceId = String.valueOf(channelInfoBean.deviceID);
        sourceBean.deviceName = channelInfoBean.deviceName;
        sourceBean.setPtzSupported(channelInfoBean.ptzSupported);
        sourceBean.streamNum = channelInfoBean.maxStreamNum;
        return sourceBean;
    }

    /**
     * Applies the same per-channel mapping as convertByChannel to a whole list, likewise without
     * permission or device type. A null or empty input gives an empty list.
     */
    public static List<SourceBean> convertByChannels(ArrayList<ChannelInfoBean> channelInfoBeans) {
        List<SourceBean> sourceBeans = new ArrayList<>();
        if (!CollectionUtils.isEmpty(channelInfoBeans)) {
            for (ChannelInfoBean channelInfoBean : channelInfoBeans) {
                SourceBean sourceBean = new SourceBean();
                sourceBean.code = String.valueOf(channelInfoBean.channelID);
                sourceBean.name = channelInfoBean.channelName;
                sourceBean.status = channelInfoBean.channelStatus;
                sourceBean.resType = ResType.Camera;
                CameraType cameraType = channelInfoBean.ptzSupported ? CameraType.CameraType_2 :
                        CameraType.CameraType_1;
                sourceBean.subType = cameraType.getType();
                sourceBean.parentId = String.valueOf(channelInfoBean.orgID);
                sourceBean.deviceId = String.valueOf(channelInfoBean.deviceID);
                sourceBean.deviceName = channelInfoBean.deviceName;
                sourceBean.setPtzSupported(channelInfoBean.ptzSupported);
                sourceBean.streamNum = channelInfoBean.maxStreamNum;
                sourceBeans.add(sourceBean);
            }
        }
        return sourceBeans;
    }

    /**
     * Like the list overload, but it also copies the parent device's type and subtype, looked up
     * by deviceID in deviceInfoBeanMap, and copies permission. deviceInfoBeanMap must be non-null
     * whenever channelInfoBeans is non-empty.
     */
    public static List<SourceBean> convertByChannels(ArrayList<ChannelInfoBean> channelInfoBeans,
                                                     Map<Integer, DeviceInfoBean> deviceInfoBeanMap) {
        List<SourceBean> sourceBeans = new ArrayList<>();
        if (!CollectionUtils.isEmpty(channelInfoBeans)) {
            for (ChannelInfoBean channelInfoBean : channelInfoBeans) {
                DeviceInfoBean deviceInfoBean = deviceInfoBeanMap.get(channelInfoBean.deviceID);
                SourceBean sourceBean = new SourceBean();
                sourceBean.code = String.valueOf(channelInfoBean.channelID);
                sourceBean.name = channelInfoBean.channelName;
                sourceBean.status = channelInfoBean.channelStatus;
                sourceBean.resType = ResType.Camera;
                CameraType cameraType = channelInfoBean.ptzSupported ? CameraType.CameraType_2 :
                        CameraType.CameraType_1;
                sourceBean.subType = cameraType.getType();
                sourceBean.parentId = String.valueOf(channelInfoBean.orgID);
                sourceBean.deviceId = String.valueOf(channelInfoBean.deviceID);
                sourceBean.deviceName = channelInfoBean.deviceName;
                // When the device is missing from the map, deviceType and deviceSubType stay 0 and
                // the channel is still added.
                if (deviceInfoBean != null) {
                    sourceBean.deviceType = deviceInfoBean.deviceType;
                    sourceBean.deviceSubType = deviceInfoBean.deviceSubType;
                } else {
                    // Logs the missing device ID at debug level, using the message text as the
                    // tag.
                    LogUtils.dTag("deviceInfoBean is null", channelInfoBean.deviceID);
                }
                sourceBean.setPtzSupported(channelInfoBean.ptzSupported);
                sourceBean.streamNum = channelInfoBean.maxStreamNum;
                sourceBean.permission = channelInfoBean.permission;
                sourceBeans.add(sourceBean);
            }
        }
        return sourceBeans;
    }

    /**
     * Builds Camera nodes from the HTTP channel list. The camera type code is copied into subType.
     * status is set to 1 for every entry whatever the response holds. A null or empty info list
     * gives an empty list.
     */
    public static List<SourceBean> convertByVMChannel(BaseListResponse.ResultDTO<ChannelList> resultDTO) {
        List<SourceBean> sourceBeans = new ArrayList<>();
        if (resultDTO.getInfoList() != null) {
            List<ChannelList> infoLists = resultDTO.getInfoList();
            if (!CollectionUtils.isEmpty(infoLists)) {
                for (ChannelList infoList : infoLists) {
                    SourceBean sourceBean = new SourceBean();
                    sourceBean.code = infoList.getCamCode();
                    sourceBean.name = infoList.getCamName();
                    sourceBean.resType = ResType.Camera;
                    sourceBean.subType = infoList.getCamType();
                    sourceBean.status = 1;
                    sourceBeans.add(sourceBean);
                }
            }
        }
        return sourceBeans;
    }

    /**
     * Keeps only devices whose deviceSubType is 0 and turns each into an Nvr node with subType 0.
     * Devices with any other subtype are skipped. The input list must be non-null.
     */
    public static List<SourceBean> convertByDeviceInfo(List<DeviceInfoBean> deviceInfoBeans) {
        List<SourceBean> sourceBeans = new ArrayList<>();
        for (DeviceInfoBean deviceInfoBean : deviceInfoBeans) {
            // For example, input subtypes [0, 3, 0] yield two nodes.
            if (deviceInfoBean.deviceSubType == 0) {
                SourceBean sourceBean = new SourceBean();
                sourceBean.code = String.valueOf(deviceInfoBean.deviceID);
                sourceBean.name = deviceInfoBean.devName;
                sourceBean.resType = ResType.Nvr;
                sourceBean.subType = 0;
                sourceBean.status = deviceInfoBean.deviceStatus;
                sourceBean.parentId = String.valueOf(deviceInfoBean.orgID);
                sourceBean.deviceId = String.valueOf(deviceInfoBean.deviceID);
                sourceBeans.add(sourceBean);
            }
        }
        return sourceBeans;
    }

    public void setPtzSupported(boolean ptzSupported) {
        this.ptzSupported = ptzSupported;
    }

    /**
     * The two backends use different rules.
     */
    public boolean isPtzSupported() {
        // VMS requires both the stored flag and the permission flag. permission must be non-null
        // and at least four characters long. For example, "0001" with ptzSupported true gives
        // true.
        if (ApiFactory.isVMS()) {
            // the fourth permission flag grants PTZ control
            return ptzSupported && permission.charAt(3) == '1';
        } else {
            // Otherwise only subType decides: 2 or 4 gives true, and 1 gives false.
            return subType == CameraType.CameraType_2.getType() || subType == CameraType.CameraType_4.getType();
        }
    }
}
