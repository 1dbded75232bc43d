/*
 * Maps integer resolution type codes to a pixel width and height. At class initialization a static
 * HashMap is filled from values(), keyed by each constant's type. parse looks a code up in that
 * map and falls back to IMOS_PS_4CIF (704×576) when the code is not found.
 */
package com.dallefen.sdk3;

import java.util.HashMap;
import java.util.Map;

/** 
 * <p>功能：本地视频分辨率映射(注：未知类型默认映射为4CIF)</p>
 */

public enum VMResoleEnum {
    /**
     * Several codes share the same dimensions, e.g. D1 and 4CIF are both 704×576 and codes 5, 6,
     * 9, 13 and 15 are all 1280×720, so a width and height cannot be turned back into a single
     * type.
     */
    IMOS_PS_D1(0, 704, 576),
    IMOS_PS_4CIF(1, 704, 576),
    IMOS_PS_2CIF(2, 704, 288),
    IMOS_PS_CIF(3, 352, 288),
    IMOS_PS_QCIF(4, 176, 144),
    IMOS_PS_HALFD1(5, 1280, 720),
    IMOS_PS_720(6, 1280, 720),          
    IMOS_PS_1080(7, 1920, 1080),
    IMOS_PS_1024(8, 1024, 768),
    IMOS_PS_1280(9, 1280, 720),
    IMOS_PS_UXGA(10, 1600, 1200),
    IMOS_PS_3M(11, 2048, 1536),         
    IMOS_PS_5M(12, 2592, 2048),         
    IMOS_PS_DEFINE(13, 1280, 720),
    IMOS_PS_960(14, 960, 540),			
    IMOS_PS_960H(15,1280, 720),			
    IMOS_PS_800(16, 800, 600),			
    IMOS_PS_1460(17, 1940, 1460),		
    IMOS_PS_2208(18, 2758, 2208), 
    IMOS_PS_2472(19, 3296, 2472), 
	IMOS_PS_2160(20, 3840, 2160), 
	IMOS_PS_2160F(21,4096, 2160),
    IMOS_PS_2000(22, 3008, 2000),
    IMOS_PS_1760(23, 3408, 1760),
	IMOS_PS_2008(24, 3408, 2008), 
	IMOS_PS_12M(25, 4000, 3000),
	IMOS_PS_WUXGA(26, 1920, 1200),
	IMOS_PS_1440(27, 2560, 1440),
	IMOS_PS_1520F(28, 2592, 1520),
	IMOS_PS_1050(29, 1680, 1050),
	IMOS_PS_1520(30, 2048, 1520),
	IMOS_PS_3008_3000(31, 3008, 3000),
	IMOS_PS_2560_1800(32, 2560, 1800),
	IMOS_PS_2560_912(33, 2560, 912),
	IMOS_PS_1536_1536(34, 1536, 1536),
	IMOS_PS_1600_600(35, 1600, 600),
	IMOS_PS_2560_1440(36, 2560, 1440),
	IMOS_PS_1280_1280(37, 1280, 1280);
    
	

    /**
     * Lookup key used by maps; the codes 0 to 37 are distinct, so no constant overwrites another
     * when the index is built.
     */
    public final int type;
    public final int width;
    public final int height;

    VMResoleEnum(int type, int w, int h) {
        this.type = type;
        this.width = w;
        this.height = h;
    }

    // 建立索引表，方便快速查找
    static final Map<Integer, VMResoleEnum> maps = new HashMap<Integer, VMResoleEnum>();
    static {
    	// Enum constants are constructed before this static block runs, so values() already holds
    	// all 38 entries here.
    	for(VMResoleEnum t : VMResoleEnum.values()) {
            maps.put(t.type, t);
        }
    }

    /**
     * Example: parse(7) returns IMOS_PS_1080 (1920×1080), while parse(38) or parse(-1) is not in
     * the map and returns IMOS_PS_4CIF. The result is never null.
     */
    public static VMResoleEnum parse(int i){
        VMResoleEnum ret = maps.get(i);
        if (ret == null){
            ret = IMOS_PS_4CIF;
        }
        return ret;
    }
    
    
}
