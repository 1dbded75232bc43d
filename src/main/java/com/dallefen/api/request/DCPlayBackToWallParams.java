/*
 * Mutable bundle of user info, window and wall codes, a location, a recording URL, a camera code,
 * a channel, a number and a begin/end time pair. All fields are public, and all except userInfo
 * and camCode also have a getter and setter.
 */
package com.dallefen.api.request;

import com.dallefen.api.request.vm.TransDCPlayBackWallRequest;

public class DCPlayBackToWallParams {

    public TransDCPlayBackWallRequest.UserInfoDTO userInfo;

    public String getWindowCode() {
        return windowCode;
    }

    public void setWindowCode(String windowCode) {
        this.windowCode = windowCode;
    }

    public String windowCode;

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public int location;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 录像地址
     */

    public String url;

    public String getWallCode() {
        return wallCode;
    }

    public void setWallCode(String wallCode) {
        this.wallCode = wallCode;
    }

    public String wallCode;

    public String camCode;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    /**
     * channelId, no, location and both times default to 0 when never set.
     */
    public int channelId;

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int no;

    /**
     * Nothing here checks that beginTime comes before endDate.
     */
    public long beginTime;

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }


    public long endDate;
}
