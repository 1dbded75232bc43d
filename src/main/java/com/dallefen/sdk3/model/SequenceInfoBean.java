/*
 * Holds one preset's ID, name, info text and enabled flag, plus a local sort value, as public
 * fields with no methods.
 */
package com.dallefen.sdk3.model;

public class SequenceInfoBean {
    public int sort;                 //软件排序
        public int sequenceID;                    //预案ID
        public String sequenceName;              //预案名称
        public String sequenceInfo;              //预案信息
        public boolean sequenceEnabled;            //预案是否生效，仅在同步预案时使用
}
