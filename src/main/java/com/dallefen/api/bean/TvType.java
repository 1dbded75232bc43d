/*
 * Three window roaming modes: ordinary roaming, roaming that follows a window, and fixed.
 */
package com.dallefen.api.bean;

import java.io.Serializable;

public enum TvType implements Serializable {

    ROAMING, //普通漫游
    ON_WINDOW_ROAMING, //跟随窗口漫游
    FIXED, //固定

}
