/*
 * Holds one network configuration, DHCP or static, with IP, netmask, gateway and two DNS servers,
 * and links connectivity changes to EventBus. setNetStateLister registers NetworkChangeReceiver
 * with the context along with an observer that posts NetworkChangeEvent(false) on disconnect and
 * NetworkChangeEvent(true) on connect.
 */
package com.cydaren.monitor.utils;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.cydaren.monitor.event.NetworkChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class Networker {
    public NetType netType;
    public String ip;
    public String netmask;
    public String gateway;

    public String dns1;
    public String dns2;

    public void initNetworkInfo() {
        // Clears the address fields but leaves netType unchanged.
        dns2 = dns1 = gateway = netmask = ip = null;

    }

    /**
     * Copies every field from info, which must be non-null.
     */
    public void setNetworkInfo(Networker info) {
        this.netType = info.netType;
        this.ip = info.ip;
        this.netmask = info.netmask;
        this.gateway = info.gateway;
        this.dns1 = info.dns1;
        this.dns2 = info.dns2;
    }

    public enum NetType {
        DHCP, STATIC;
    }

    public void setNetStateLister(Context context) {
        // Each call creates and registers another observer.
        NetStateLister netStateLister = new NetStateLister();
        NetworkChangeReceiver.registerReceiver(context);
        NetworkChangeReceiver.registerObserver(netStateLister);
    }

    private class NetStateLister implements NetStateChangeObserver {

        @Override
        public void onNetDisconnected() {
            LogUtils.dTag("NetStateLister onNetDisconnected");

            EventBus.getDefault().post(new NetworkChangeEvent(false));
        }

        @Override
        public void onNetConnected() {

            LogUtils.dTag("NetStateLister onNetConnected");
            EventBus.getDefault().post(new NetworkChangeEvent(true));

        }
    }
}
