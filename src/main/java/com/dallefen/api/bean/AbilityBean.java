/*
 * Holds the capability limits of a video-wall device, such as the maximum numbers of windows,
 * scenes and sequences, the supported pane types and the virtual LED and base-map limits. Gson
 * reads and writes it using the PascalCase JSON keys. convertVMS builds one from an SDK
 * DeviceCapabilitySetBean. It copies only a handful of fields, so every other field stays null.
 * toString prints all fields for logging.
 */
package com.dallefen.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dallefen.sdk3.model.DeviceCapabilitySetBean;

/**
 * Every numeric field is a boxed Integer, so a key that is missing from the JSON leaves null
 * rather than 0. Callers must null-check before unboxing.
 */
public class AbilityBean {

    @SerializedName("MaxSceneSequenceNums")
    public Integer maxSceneSequenceNums;
    @SerializedName("MaxTVWallsNums")
    public Integer maxTVWallsNums;
    @SerializedName("SupportVideoFormats")
    public String supportVideoFormats;
    /**
     * Bounds for the virtual LED text overlays. These fields and the other VirtualLED fields are
     * filled only from JSON, because convertVMS never sets them.
     */
    @SerializedName("MaxVirtualLEDHeight")
    public Integer maxVirtualLEDHeight;
    @SerializedName("PaneCapabilities")
    public Integer paneCapabilities;
    @SerializedName("MaxSequenceResourceNums")
    public Integer maxSequenceResourceNums;
    @SerializedName("MaxScenesNums")
    public Integer maxScenesNums;
    @SerializedName("LEDScreenCap")
    public Integer lEDScreenCap;
    @SerializedName("IsSupportBacktoShow")
    public Integer isSupportBacktoShow;
    @SerializedName("MaxPerScreenWindowAreas")
    public Integer maxPerScreenWindowAreas;
    @SerializedName("MaxWindowSequenceNums")
    public Integer maxWindowSequenceNums;
    @SerializedName("MaxWindowsNums")
    public Integer maxWindowsNums;
    @SerializedName("DeviceCode")
    public String deviceCode;
    @SerializedName("SupportDecode")
    public Integer supportDecode;
    @SerializedName("MaxPerSceneRollingLEDNum")
    public Integer maxPerSceneRollingLEDNum;
    @SerializedName("MaxVirtualLEDGap")
    public Integer maxVirtualLEDGap;
    @SerializedName("MaxBaseMapSize")
    public Integer maxBaseMapSize;
    @SerializedName("MaxBaseMapNums")
    public Integer maxBaseMapNums;
    /**
     * The JSON key is matched exactly, case included, so the field name follows the key as it is
     * written.
     */
    @SerializedName("Sugestvideoformat")
    public String sugestvideoformat;
    @SerializedName("IsSupportSetTransparency")
    public Integer isSupportSetTransparency;
    /**
     * A comma-separated list of pane type codes with no spaces, for example "100,200,300".
     */
    @SerializedName("SupportPaneTypes")
    public String supportPaneTypes;
    /**
     * Named abstractX because abstract is a reserved word in Java and cannot be a field name. The
     * JSON key is still "Abstract".
     */
    @SerializedName("Abstract")
    public String abstractX;
    @SerializedName("MaxStaticVirtualLEDChars")
    public Integer maxStaticVirtualLEDChars;
    @SerializedName("WindowRoamingCapabilities")
    public Integer windowRoamingCapabilities;
    @SerializedName("MaxBaseMapWidth")
    public Integer maxBaseMapWidth;
    @SerializedName("MaxBaseMapHeight")
    public Integer maxBaseMapHeight;
    @SerializedName("IsSupportOverlay")
    public Integer isSupportOverlay;
    @SerializedName("MaxRowNums")
    public Integer maxRowNums;
    @SerializedName("MaxVirtualLEDRows")
    public Integer maxVirtualLEDRows;
    @SerializedName("MaxPaneSequenceNums")
    public Integer maxPaneSequenceNums;
    @SerializedName("MaxPerSceneVirtualLEDNums")
    public Integer maxPerSceneVirtualLEDNums;
    @SerializedName("WindowCapabilities")
    public Integer windowCapabilities;
    @SerializedName("MaxVirtualLEDChars")
    public Integer maxVirtualLEDChars;
    @SerializedName("MinWindowHeight")
    public Integer minWindowHeight;
    @SerializedName("MaxPerWindowPaneNums")
    public Integer maxPerWindowPaneNums;
    @SerializedName("MinWindowWidth")
    public Integer minWindowWidth;
    @SerializedName("MaxColumnNums")
    public Integer maxColumnNums;
    @SerializedName("MaxPerSceneBaseMapNums")
    public Integer maxPerSceneBaseMapNums;
    /**
     * Kept as a raw string and not interpreted anywhere in this class.
     */
    @SerializedName("Reserved")
    public String reserved;

    /**
     * Maps the SDK capability set onto the JSON-shaped bean. Only windowRoamingCapabilities,
     * supportPaneTypes, supportDecode, windowCapabilities, isSupportOverlay,
     * maxSequenceResourceNums, maxWindowSequenceNums and maxWindowsNums are set. capabilitySetBean
     * and its paneType list must be non-null, because size() is called on the list directly.
     */
    public static AbilityBean convertVMS(DeviceCapabilitySetBean capabilitySetBean) {
        AbilityBean abilityBean = new AbilityBean();
        abilityBean.windowRoamingCapabilities = capabilitySetBean.wndRoaming;
        // Fallback pane type list. It is used only when the device reports no pane types, so
        // supportPaneTypes is never empty after conversion.
        String paneTypes = "100,200,300,301,400,401,500,501,505,600,700,702,800,900,1000,1001,1300,1600";
        // A non-empty list replaces the default completely; the two are not merged.
        if (capabilitySetBean.paneType.size() > 0) {
            // strip the surrounding brackets of the list's string form
            paneTypes = capabilitySetBean.paneType.toString();
            // [100, 200] becomes "100,200", without spaces, like the default string.
            paneTypes = paneTypes.substring(1, paneTypes.length() - 1).replace(" ", "");
        }
        abilityBean.supportPaneTypes = paneTypes;
        abilityBean.supportDecode = capabilitySetBean.supportDecode;
        abilityBean.windowCapabilities = capabilitySetBean.openWndCap;
        abilityBean.isSupportOverlay = capabilitySetBean.wndOverlay;
        abilityBean.maxSequenceResourceNums = capabilitySetBean.sequenceMaxSeqResourceInScen;
        abilityBean.maxWindowSequenceNums = capabilitySetBean.sequenceMaxWndNum;
        // The per-scene window maximum is reported as the overall maxWindowsNums.
        abilityBean.maxWindowsNums =
                capabilitySetBean.wndMaxPerScene;
        return abilityBean;
    }

    /**
     * String fields are wrapped in single quotes and numeric fields are not. Null fields print as
     * the text null.
     */
    @Override
    public String toString() {
        return "AbilityBean{" +
                "maxSceneSequenceNums=" + maxSceneSequenceNums +
                ", maxTVWallsNums=" + maxTVWallsNums +
                ", supportVideoFormats='" + supportVideoFormats + '\'' +
                ", maxVirtualLEDHeight=" + maxVirtualLEDHeight +
                ", paneCapabilities=" + paneCapabilities +
                ", maxSequenceResourceNums=" + maxSequenceResourceNums +
                ", maxScenesNums=" + maxScenesNums +
                ", lEDScreenCap=" + lEDScreenCap +
                ", isSupportBacktoShow=" + isSupportBacktoShow +
                ", maxPerScreenWindowAreas=" + maxPerScreenWindowAreas +
                ", maxWindowSequenceNums=" + maxWindowSequenceNums +
                ", maxWindowsNums=" + maxWindowsNums +
                ", deviceCode='" + deviceCode + '\'' +
                ", supportDecode=" + supportDecode +
                ", maxPerSceneRollingLEDNum=" + maxPerSceneRollingLEDNum +
                ", maxVirtualLEDGap=" + maxVirtualLEDGap +
                ", maxBaseMapSize=" + maxBaseMapSize +
                ", maxBaseMapNums=" + maxBaseMapNums +
                ", sugestvideoformat='" + sugestvideoformat + '\'' +
                ", isSupportSetTransparency=" + isSupportSetTransparency +
                ", supportPaneTypes='" + supportPaneTypes + '\'' +
                ", abstractX='" + abstractX + '\'' +
                ", maxStaticVirtualLEDChars=" + maxStaticVirtualLEDChars +
                ", windowRoamingCapabilities=" + windowRoamingCapabilities +
                ", maxBaseMapWidth=" + maxBaseMapWidth +
                ", maxBaseMapHeight=" + maxBaseMapHeight +
                ", isSupportOverlay=" + isSupportOverlay +
                ", maxRowNums=" + maxRowNums +
                ", maxVirtualLEDRows=" + maxVirtualLEDRows +
                ", maxPaneSequenceNums=" + maxPaneSequenceNums +
                ", maxPerSceneVirtualLEDNums=" + maxPerSceneVirtualLEDNums +
                ", windowCapabilities=" + windowCapabilities +
                ", maxVirtualLEDChars=" + maxVirtualLEDChars +
                ", minWindowHeight=" + minWindowHeight +
                ", maxPerWindowPaneNums=" + maxPerWindowPaneNums +
                ", minWindowWidth=" + minWindowWidth +
                ", maxColumnNums=" + maxColumnNums +
                ", maxPerSceneBaseMapNums=" + maxPerSceneBaseMapNums +
                ", reserved='" + reserved + '\'' +
                '}';
    }
}
