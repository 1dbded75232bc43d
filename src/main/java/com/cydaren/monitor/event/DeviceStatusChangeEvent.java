/*
 * Holds one boolean, set at construction, reporting device connection state.
 */
package com.cydaren.monitor.event;

public class DeviceStatusChangeEvent {

    public boolean connected ;

    public DeviceStatusChangeEvent(boolean connected)
    {
        this.connected =connected;
    }
}
