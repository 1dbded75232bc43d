/*
 * Source menu categories that SourceMenuMo pairs with title strings.
 */
package com.cydaren.monitor.bean.view;

public enum  SourceType {
    SOURCE_VIDEO_CHANNEL,
    SOURCE_SWITCH,
    SOURCE_SEQUENCE,
    SOURCE_SCENE,
    SOURCE_AWARE_POLL
}
