/*
 * Holds one scene row's state for SceneNodeBinder, which reads isSelected for highlight, checkbox
 * and marquee, and isStart for the icon.
 */
package com.cydaren.monitor.bean.view;

import com.cydaren.monitor.R;

import tellh.com.recyclertreeview_lib.LayoutItemType;

public class SceneViewBean implements LayoutItemType {
    public Integer sceneId;
    public String tvWallCode;
    public String sceneName;
    public boolean isSelectMode;
    public boolean isSelected;
    public boolean isStart;

    @Override
    public int getLayoutId() {
        return R.layout.item_source_scene;
    }

}
