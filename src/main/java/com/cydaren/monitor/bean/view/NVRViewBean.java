/*
 * Adapts a SourceBean for display as a row in the resource tree, adding a selection flag that
 * NVRNodeBinder reads for highlighting and PTZ button visibility. convertBySourceBean copies the
 * bean's fields in, and convertSource builds a fresh SourceBean back from them.
 */
package com.cydaren.monitor.bean.view;

import com.dallefen.api.bean.ResType;
import com.dallefen.api.bean.SourceBean;
import com.cydaren.monitor.R;

import tellh.com.recyclertreeview_lib.LayoutItemType;

public class NVRViewBean implements LayoutItemType {

    public String code;
    public String name;
    public ResType resType;
    public int status;
    public int subType;

    public int streamNum;
    public boolean vmsPtzSupported;

    /**
     * Set by callers and never by either conversion; NVRNodeBinder uses it for background colour,
     * title marquee and the PTZ button.
     */
    public boolean isSelected;

    @Override
    public int getLayoutId() {
        return R.layout.item_source_nvr;
    }

    public static NVRViewBean convertBySourceBean(SourceBean sourceBean){
        NVRViewBean resViewBean = new NVRViewBean();
        resViewBean.code = sourceBean.code;
        resViewBean.name = sourceBean.name;
        resViewBean.resType = sourceBean.resType;
        resViewBean.status = sourceBean.status;
        resViewBean.subType = sourceBean.subType;

        resViewBean.streamNum = sourceBean.streamNum;
        resViewBean.vmsPtzSupported = sourceBean.isPtzSupported();

        return resViewBean;
    }

    /**
     * vmsPtzSupported and isSelected are not written to the result.
     */
    public SourceBean convertSource(){
        SourceBean sourceBean = new SourceBean();
        sourceBean.code = code;
        sourceBean.name = name;
        sourceBean.resType = resType;
        sourceBean.status = status;
        sourceBean.subType = subType;
        sourceBean.streamNum = streamNum;
        return sourceBean;
    }
}
