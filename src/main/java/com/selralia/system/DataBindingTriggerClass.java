package com.selralia.system;

/**
 * <b>注 意</b>：此文件为Databinding框架触发BR文件生成和初始化
 * 通过databinding库的特性(激活databinding后配合代码会自动合并与mergeJar中的BR.java文件)
 * 合并BR通过其特性mergeJar(不同的jar中合并相同的类名中的属性)
 */
public class DataBindingTriggerClass {
}
