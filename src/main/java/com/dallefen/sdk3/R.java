package com.dallefen.sdk3;

/**
 * 替代Android自动生成的系统资源
 */
final public class R {

    private R(){
        
    }

}
