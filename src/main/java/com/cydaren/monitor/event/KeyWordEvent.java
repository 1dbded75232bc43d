/*
 * Holds one integer key value, set at construction, for event delivery.
 */
package com.cydaren.monitor.event;

public class KeyWordEvent {
    public int keyValue;

    public KeyWordEvent(int keyValue)
    {
        this.keyValue =keyValue;
    }
}
