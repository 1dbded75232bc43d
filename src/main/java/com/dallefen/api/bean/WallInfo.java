/*
 * Converts several source record types into one WallInfo shape and sends it between Android
 * components as a Parcelable. Each static converter reads one source type and fills rows, columns,
 * pixel size, codes, the online flag and a ROAMING or FIXED device type; convertByList hands each
 * element of a mixed list to the matching converter by its runtime type. Only part of the fields
 * go into the parcel, and the write path and both read paths must keep the same field order.
 */
package com.dallefen.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dallefen.api.model.ScreenInfoMo;
import com.dallefen.api.model.TVWallBaseInfoMo;
import com.dallefen.api.resp.infolist.TVWallInfoList;
import com.dallefen.sdk3.ResoleEnum;
import com.dallefen.sdk3.VMResoleEnum;
import com.dallefen.sdk3.model.tvwall.Resolution;
import com.dallefen.sdk3.model.tvwall.TVScreenInfo;
import com.dallefen.sdk3.model.tvwall.TVWallInfoBean;
import com.dallefen.sdk3.model.tvwall.TVWallInfoBeanV30;
import com.dallefen.sdk3.model.tvwall.TVWallLedSpec;

import java.util.ArrayList;
import java.util.List;

public class WallInfo implements Parcelable {
    public String id;
    public String wallCode;
    public int rowCnt;
    public int sceneId;
    public int columnCnt;
    public String wallName;

    public int width;
    public int height;



    public String wallSeqName;
    public Integer wallSeqNo;
    public Integer wallStatus;

    public List<ScreenInfoMo> screenInfoMos;
    public boolean onlineStatus;
    public TvType deviceType;
    public String deviceId;

    /**
     * Reuses the base-info converter and adds only the online flag, which is true only when the
     * reported value is exactly 1; bean and its base info must not be null.
     */
    public static WallInfo convertByVM(TVWallInfoList bean) {
        TVWallBaseInfoMo base = bean.getBaseInfo();
        WallInfo info = convertByBaseInfo(base);
        info.onlineStatus = bean.gettVWallOnline() == 1;
        return info;
    }

    public static WallInfo convertByBaseInfo(TVWallBaseInfoMo base) {
        WallInfo info = new WallInfo();
        base.getScreenInfo();
        info.screenInfoMos = base.getScreenInfo();
        info.columnCnt = base.getTvWallColumns();
        info.wallName = base.gettVWallName();
        info.rowCnt = base.getTvWallRows();

        info.wallCode = base.gettVWallCode();
        // In this path id and wallCode carry the same wall code.
        info.id = base.gettVWallCode();
        info.sceneId = base.getSceneId();
        // Control types 0 and 1 map to ROAMING; every other value, including negatives, maps to
        // FIXED.
        info.deviceType = base.getControlType() == 0 || base.getControlType() == 1 ? TvType.ROAMING : TvType.FIXED;
        info.deviceId = base.getDevCode();
        // Pixel size here comes from the resolution enum parsed from the base record, not from
        // per-screen data.
        VMResoleEnum resoleEnum = VMResoleEnum.parse(base.getResolution());
        info.width = resoleEnum.width;
        info.height = resoleEnum.height;
        return info;
    }

    /**
     * Builds a wall from a V3.0 record and finds its pixel size by trying up to three sources in
     * turn.
     */
    public static WallInfo convertByVMSV30(TVWallInfoBeanV30 bean) {
        TVScreenInfo screenInfo = bean.getStScreenInfo();
        WallInfo info = new WallInfo();
        info.columnCnt = screenInfo.getUdwColNum();
        info.rowCnt = screenInfo.getUdwRowNum();

        Resolution stResolution = bean.getStScreenInfo().getStResolution();
        info.width = stResolution.getUdwWidth();
        info.height = stResolution.getUdwHeight();
        // Only width is tested, so a source that reports a width but zero height still wins.
        // Example: screen resolution 0x0 and LED spec 1920x1080 gives 1920x1080; if the LED spec
        // also reports width 0, the format code is tried next.
        if (info.width == 0) {

            TVWallLedSpec spec = bean.getPastLedSpec();
            info.width = spec.getStResolution().getUdwWidth();
            info.height = spec.getStResolution().getUdwHeight();
        }
        if (info.width == 0) {
            int udwFormat = bean.getPastFormatSpec().getUdwFormat();
            ResoleEnum resoleEnum = ResoleEnum.parse(udwFormat);
            // An unknown format code leaves the size at 0x0 instead of failing.
            if (resoleEnum != null) {
                info.width = resoleEnum.width;
                info.height = resoleEnum.height;
            }
        }

        info.wallCode = bean.getSzTVWallCode();
        info.wallName = bean.getSzName();
        info.id = String.valueOf(bean.getUdwTVWallID());
        // Records from this path are always marked online.
        info.onlineStatus = true;
        info.deviceType = bean.getUdwTVWallType() == 1 ? TvType.ROAMING : TvType.FIXED;
        // sceneId reuses the numeric wall ID, the same number stored as text in id.
        info.sceneId = bean.getUdwTVWallID();
        info.deviceId = String.valueOf(bean.getDwXWDeviceID());
        return info;
    }

    /**
     * Keeps input order and skips elements of any other type; the list itself must not be null.
     */
    public static <T> List<WallInfo> convertByList(List<T> list) {
        List<WallInfo> wallInfos = new ArrayList<>();
        for (T t : list) {
            if (t instanceof TVWallInfoBeanV30) {
                wallInfos.add(convertByVMSV30(((TVWallInfoBeanV30) t)));
            }
            if (t instanceof TVWallInfoBean) {
                wallInfos.add(convertByVMS(((TVWallInfoBean) t)));

            } else if (t instanceof TVWallInfoList) {
                wallInfos.add(convertByVM((TVWallInfoList) t));
            }
        }
        return wallInfos;
    }

    /**
     * Builds a wall from a plain record; the TVScreenInfo built first only carries rows and
     * columns, which are read straight back into the result.
     */
    public static WallInfo convertByVMS(TVWallInfoBean t) {
        TVScreenInfo screenInfo = new TVScreenInfo();
        screenInfo.setUdwRowNum(t.tvWallRowNum);
        screenInfo.setUdwColNum(t.tvWallColNum);
        Resolution resolution = new Resolution();
        resolution.setUdwHeight(t.tvWallResolutionHeigth);
        resolution.setUdwWidth(t.tvWallResolutionWidth);
        screenInfo.setStResolution(resolution);
        screenInfo.setSzFormat(t.tvWallFormat + "");

        WallInfo info = new WallInfo();
          info.columnCnt = screenInfo.getUdwColNum();
        info.rowCnt = screenInfo.getUdwRowNum();

        info.width = t.tvWallResolutionWidth;
        info.height =t.tvWallResolutionHeigth;

        info.wallCode = String.valueOf(t.tvWallID);
        info.wallName = t.tvWallName;
        // wallCode and id both become the decimal wall ID, and sceneId stays 0 in this path.
        info.id = String.valueOf(t.tvWallID);
        info.onlineStatus = true;
        info.deviceType = t.tvWallType == 1 ? TvType.ROAMING : TvType.FIXED;
        info.deviceId = String.valueOf(t.tvWallDeviceID);
        info.columnCnt = screenInfo.getUdwColNum();
        info.rowCnt = screenInfo.getUdwRowNum();
        // A zero width falls back to the format code: a format known to ResoleEnum supplies that
        // enum's width and height, otherwise the reported size is kept.
        if (info.width == 0) {
            ResoleEnum resoleEnum = ResoleEnum.parse((t.tvWallFormat));
            if (resoleEnum != null) {

                info.width = resoleEnum.width;
                info.height = resoleEnum.height;
            }
        }
        return info;
    }

    public WallInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eight values; width, height, deviceId, the screen list and the sequence fields are
     * not written, so they hold default values after unparceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.wallCode);
        dest.writeInt(this.rowCnt);
        dest.writeInt(this.sceneId);
        dest.writeInt(this.columnCnt);
        dest.writeString(this.wallName);
        dest.writeByte(this.onlineStatus ? (byte) 1 : (byte) 0);
        // The enum goes in as its ordinal, with -1 for null, so reordering TvType constants
        // changes what already written parcels mean.
        dest.writeInt(this.deviceType == null ? -1 : this.deviceType.ordinal());
    }

    /**
     * Must read in exactly the order writeToParcel writes; a single mismatch shifts every later
     * value.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.wallCode = source.readString();
        this.rowCnt = source.readInt();
        this.sceneId = source.readInt();
        this.columnCnt = source.readInt();
        this.wallName = source.readString();
        this.onlineStatus = source.readByte() != 0;
        int tmpDeviceType = source.readInt();
        this.deviceType = tmpDeviceType == -1 ? null : TvType.values()[tmpDeviceType];
    }

    /**
     * Reads in the same order as readFromParcel; CREATOR calls it to rebuild instances.
     */
    protected WallInfo(Parcel in) {
        this.id = in.readString();
        this.wallCode = in.readString();
        this.rowCnt = in.readInt();
        this.sceneId = in.readInt();
        this.columnCnt = in.readInt();
        this.wallName = in.readString();
        this.onlineStatus = in.readByte() != 0;
        int tmpDeviceType = in.readInt();
        this.deviceType = tmpDeviceType == -1 ? null : TvType.values()[tmpDeviceType];
    }

    public static final Parcelable.Creator<WallInfo> CREATOR = new Parcelable.Creator<WallInfo>() {
        @Override
        public WallInfo createFromParcel(Parcel source) {
            return new WallInfo(source);
        }

        @Override
        public WallInfo[] newArray(int size) {
            return new WallInfo[size];
        }
    };
}
