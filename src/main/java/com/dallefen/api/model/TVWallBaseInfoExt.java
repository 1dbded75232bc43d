/*
 * Holds the extended settings of a TV wall, filled by Gson from the JSON keys given in
 * @SerializedName, and lets them cross Android component boundaries as a Parcelable. Numbers are
 * boxed Integers, so a key missing from the JSON stays null rather than becoming 0. The nested
 * TimerParamDTO carries timer settings and is parcelled inside the outer object through
 * writeParcelable and readParcelable. In both classes, writeToParcel, readFromParcel and the
 * Parcel constructor must handle the same fields in the same order with the same kind of call. A
 * Parcel is a positional stream, so one mismatch shifts every later read.
 */
package com.dallefen.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 基础信息扩展
 */

public class TVWallBaseInfoExt implements Parcelable {
    @SerializedName("SceneId")
    private Integer sceneId;
    @SerializedName("BaseExtReserved")
    private String baseExtReserved;
    /**
     * Null when the JSON has no TimerParam object; writeParcelable and readParcelable carry that
     * null through a parcel round trip.
     */
    @SerializedName("TimerParam")
    private TimerParamDTO timerParam;
    @SerializedName("AudioMute")
    private Integer audioMute;
    @SerializedName("AudioVolume")
    private Integer audioVolume;
    @SerializedName("TVWallCode")
    private String tVWallCode;


    public Integer getSceneId() {
        return sceneId;
    }

    public void setSceneId(Integer sceneId) {
        this.sceneId = sceneId;
    }

    public String getBaseExtReserved() {
        return baseExtReserved;
    }

    public void setBaseExtReserved(String baseExtReserved) {
        this.baseExtReserved = baseExtReserved;
    }

    public TimerParamDTO getTimerParam() {
        return timerParam;
    }

    public void setTimerParam(TimerParamDTO timerParam) {
        this.timerParam = timerParam;
    }

    public Integer getAudioMute() {
        return audioMute;
    }

    public void setAudioMute(Integer audioMute) {
        this.audioMute = audioMute;
    }

    public Integer getAudioVolume() {
        return audioVolume;
    }

    public void setAudioVolume(Integer audioVolume) {
        this.audioVolume = audioVolume;
    }

    public String getTVWallCode() {
        return tVWallCode;
    }

    public void setTVWallCode(String tVWallCode) {
        this.tVWallCode = tVWallCode;
    }

    /**
     * Timer settings nested in the outer JSON object; it is static so its own static CREATOR can
     * construct it without an enclosing TVWallBaseInfoExt instance.
     */
    public static class TimerParamDTO  implements Parcelable{
        @SerializedName("WeekDay")
        private Integer weekDay;
        @SerializedName("EndTime")
        private String endTime;
        @SerializedName("StartupEnable")
        private Integer startupEnable;
        @SerializedName("CountdownTime")
        private Integer countdownTime;
        @SerializedName("BeginTime")
        private String beginTime;
        @SerializedName("CountdownEnable")
        private Integer countdownEnable;
        @SerializedName("TimerReserved")
        private String timerReserved;
        @SerializedName("ShutdownEnable")
        private Integer shutdownEnable;

        public Integer getWeekDay() {
            return weekDay;
        }

        public void setWeekDay(Integer weekDay) {
            this.weekDay = weekDay;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public Integer getStartupEnable() {
            return startupEnable;
        }

        public void setStartupEnable(Integer startupEnable) {
            this.startupEnable = startupEnable;
        }

        public Integer getCountdownTime() {
            return countdownTime;
        }

        public void setCountdownTime(Integer countdownTime) {
            this.countdownTime = countdownTime;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public Integer getCountdownEnable() {
            return countdownEnable;
        }

        public void setCountdownEnable(Integer countdownEnable) {
            this.countdownEnable = countdownEnable;
        }

        public String getTimerReserved() {
            return timerReserved;
        }

        public void setTimerReserved(String timerReserved) {
            this.timerReserved = timerReserved;
        }

        public Integer getShutdownEnable() {
            return shutdownEnable;
        }

        public void setShutdownEnable(Integer shutdownEnable) {
            this.shutdownEnable = shutdownEnable;
        }

        /**
         * Zero because none of the fields holds a file descriptor, so no special marshalling flags
         * are reported.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Integers go through writeValue, which writes a type tag before the value, so a null
         * Integer is stored as a null tag and comes back as null; writeString handles null strings
         * the same way. This order is the layout that both readers below depend on.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.weekDay);
            dest.writeString(this.endTime);
            dest.writeValue(this.startupEnable);
            dest.writeValue(this.countdownTime);
            dest.writeString(this.beginTime);
            dest.writeValue(this.countdownEnable);
            dest.writeString(this.timerReserved);
            dest.writeValue(this.shutdownEnable);
        }

        /**
         * Refills an existing instance from a parcel, overwriting every field. It repeats the
         * Parcel constructor step for step, so a field added to writeToParcel must be added to
         * both readers at the same position.
         */
        public void readFromParcel(Parcel source) {
            // readValue returns the boxed Integer that writeValue stored, or null, so the cast
            // holds for data written by writeToParcel.
            this.weekDay = (Integer) source.readValue(Integer.class.getClassLoader());
            this.endTime = source.readString();
            this.startupEnable = (Integer) source.readValue(Integer.class.getClassLoader());
            this.countdownTime = (Integer) source.readValue(Integer.class.getClassLoader());
            this.beginTime = source.readString();
            this.countdownEnable = (Integer) source.readValue(Integer.class.getClassLoader());
            this.timerReserved = source.readString();
            this.shutdownEnable = (Integer) source.readValue(Integer.class.getClassLoader());
        }

        public TimerParamDTO() {
        }

        /**
         * Used by CREATOR; reads the eight values back in the exact order writeToParcel wrote
         * them.
         */
        protected TimerParamDTO(Parcel in) {
            this.weekDay = (Integer) in.readValue(Integer.class.getClassLoader());
            this.endTime = in.readString();
            this.startupEnable = (Integer) in.readValue(Integer.class.getClassLoader());
            this.countdownTime = (Integer) in.readValue(Integer.class.getClassLoader());
            this.beginTime = in.readString();
            this.countdownEnable = (Integer) in.readValue(Integer.class.getClassLoader());
            this.timerReserved = in.readString();
            this.shutdownEnable = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        /**
         * Android looks up this public static field named CREATOR when unmarshalling, for example
         * when the outer class calls readParcelable with this class's loader.
         */
        public static final Parcelable.Creator<TimerParamDTO> CREATOR = new Parcelable.Creator<TimerParamDTO>() {
            @Override
            public TimerParamDTO createFromParcel(Parcel source) {
                return new TimerParamDTO(source);
            }

            @Override
            public TimerParamDTO[] newArray(int size) {
                return new TimerParamDTO[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the outer fields, with the timer object third, between the reserved string and the
     * audio values; both readers expect it in that position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.sceneId);
        dest.writeString(this.baseExtReserved);
        // writeParcelable writes the class name and then calls TimerParamDTO.writeToParcel with
        // the same flags, nesting its eight values inside this stream, or writes a null marker
        // when timerParam is null.
        dest.writeParcelable(this.timerParam, flags);
        dest.writeValue(this.audioMute);
        dest.writeValue(this.audioVolume);
        dest.writeString(this.tVWallCode);
    }

    /**
     * Overwrites every field of this instance from the parcel; it mirrors the Parcel constructor
     * below, and the two must stay identical.
     */
    public void readFromParcel(Parcel source) {
        this.sceneId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.baseExtReserved = source.readString();
        // The class loader lets readParcelable resolve the class name written by writeParcelable
        // and find TimerParamDTO.CREATOR.
        this.timerParam = source.readParcelable(TimerParamDTO.class.getClassLoader());
        this.audioMute = (Integer) source.readValue(Integer.class.getClassLoader());
        this.audioVolume = (Integer) source.readValue(Integer.class.getClassLoader());
        this.tVWallCode = source.readString();
    }

    public TVWallBaseInfoExt() {
    }

    protected TVWallBaseInfoExt(Parcel in) {
        this.sceneId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.baseExtReserved = in.readString();
        this.timerParam = in.readParcelable(TimerParamDTO.class.getClassLoader());
        this.audioMute = (Integer) in.readValue(Integer.class.getClassLoader());
        this.audioVolume = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tVWallCode = in.readString();
    }

    /**
     * Entry point Android uses to rebuild this object from a parcel, including when
     * TVWallBaseInfoMo reads its nested extension; newArray serves typed array creation.
     */
    public static final Parcelable.Creator<TVWallBaseInfoExt> CREATOR = new Parcelable.Creator<TVWallBaseInfoExt>() {
        @Override
        public TVWallBaseInfoExt createFromParcel(Parcel source) {
            return new TVWallBaseInfoExt(source);
        }

        @Override
        public TVWallBaseInfoExt[] newArray(int size) {
            return new TVWallBaseInfoExt[size];
        }
    };
}
