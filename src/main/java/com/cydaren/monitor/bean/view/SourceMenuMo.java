/*
 * Builds the ordered source menus for the two platform modes, pairing each entry's title string
 * resource with a SourceType. Each call returns a new mutable list, so callers can change it
 * without affecting later calls.
 */
package com.cydaren.monitor.bean.view;

import com.cydaren.monitor.R;

import java.util.ArrayList;
import java.util.List;

public class SourceMenuMo {
    /**
     * A string resource id such as R.string.main_resource_scene, not text.
     */
    public int titleSource;
    public SourceType type;

    /**
     * Four entries in display order: video channel, switch, scene, poll.
     */
    public static List<SourceMenuMo> menusOfVM(){
        List<SourceMenuMo> items = new ArrayList<>();

        SourceMenuMo videoChannel = new SourceMenuMo();
        videoChannel.titleSource = R.string.main_resource_video_channel;
        videoChannel.type = SourceType.SOURCE_VIDEO_CHANNEL;
        items.add(videoChannel);

        SourceMenuMo switchItem = new SourceMenuMo();
        switchItem.titleSource = R.string.main_resource_switch;
        switchItem.type = SourceType.SOURCE_SWITCH;
        items.add(switchItem);

        SourceMenuMo sceneItem = new SourceMenuMo();
        sceneItem.titleSource = R.string.main_resource_scene;
        sceneItem.type = SourceType.SOURCE_SCENE;
        items.add(sceneItem);

        SourceMenuMo pollItem = new SourceMenuMo();
        pollItem.titleSource = R.string.main_resource_poll;
        pollItem.type = SourceType.SOURCE_AWARE_POLL;
        items.add(pollItem);

        return items;
    }

    /**
     * Three entries: video channel, sequence, scene; sequence stands in the place that switch and
     * poll take in menusOfVM.
     */
    public static List<SourceMenuMo> menusOfVMS(){
        List<SourceMenuMo> items = new ArrayList<>();

        SourceMenuMo videoChannel = new SourceMenuMo();
        videoChannel.titleSource = R.string.main_resource_video_channel;
        videoChannel.type = SourceType.SOURCE_VIDEO_CHANNEL;
        items.add(videoChannel);

        SourceMenuMo sequenceItem = new SourceMenuMo();
        sequenceItem.titleSource = R.string.main_resource_sequence;
        sequenceItem.type = SourceType.SOURCE_SEQUENCE;
        items.add(sequenceItem);

        SourceMenuMo sceneItem = new SourceMenuMo();
        sceneItem.titleSource = R.string.main_resource_scene;
        sceneItem.type = SourceType.SOURCE_SCENE;
        items.add(sceneItem);

        return items;
    }
}
