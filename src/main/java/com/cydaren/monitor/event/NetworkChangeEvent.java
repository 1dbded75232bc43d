/*
 * Holds one boolean, set at construction, reporting network connection state.
 */
package com.cydaren.monitor.event;

public class NetworkChangeEvent {
    public boolean connected ;

    public NetworkChangeEvent(boolean connected)
    {
        this.connected =connected;
    }
}
