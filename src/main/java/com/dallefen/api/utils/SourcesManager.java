/*
 * Holds a lazily created singleton that maps each source code to its SourceBean.
 */
package com.dallefen.api.utils;

import com.dallefen.api.bean.SourceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SourcesManager {
    private Map<String, SourceBean> channelMaps = new HashMap<>();

    private volatile boolean isComplete = false;
    private Object channelLock = new Object();

    public static SourcesManager getInstance() {
        return SourcesManagerHolder.instance;
    }

    /**
     * Walks the tree depth first and stores each node before its children. A repeated code keeps
     * the last bean visited, and a null list throws.
     */
    private void fillMap(List<SourceBean> list, Map<String, SourceBean> map) {
        for (SourceBean sourceBean : list) {
            map.put(sourceBean.code, sourceBean);
            if (sourceBean.sourceBeans != null) {
                fillMap(sourceBean.sourceBeans, map);
            }
        }
    }

    static class SourcesManagerHolder {
        static final SourcesManager instance = new SourcesManager();
    }

}
