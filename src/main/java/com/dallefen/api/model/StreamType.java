/*
 * Gives each stream quality two numeric indices, one for each backend kind, and converts between a
 * quality and the index the active backend expects, chosen by ApiFactory.isVMS().
 */
package com.dallefen.api.model;

import com.dallefen.api.ApiFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

// vm:码流类型.Type 0 =  Automatism stream,  1= an HD stream,  2 = an LD stream，3=流畅流
//vms:码流类型. Type 0== an HD stream, 1 == an SD stream, 2 == Smooth stream
public enum StreamType {
    DEFAULT(0, 0),
    SMOOTH(3, 2),
    HD(1, 0),
    SD(2, 1);

    public int vm;
    public int vms;

    StreamType(int vm, int vms) {
        this.vm = vm;
        this.vms = vms;
    }

    final static Map<Integer, StreamType> vmMap = new HashMap<>();
    final static Map<Integer, StreamType> vmsMap = new HashMap<>();

    static {
        // DEFAULT and HD share vms index 0 and values() runs in declaration order, so vmsMap keeps
        // HD for key 0; the vm indices are all distinct.
        for (StreamType s : StreamType.values()) {
            vmMap.put(s.vm, s);
            vmsMap.put(s.vms, s);

        }
    }

    public int getIndex() {
        return ApiFactory.isVMS() ? vms : vm;
    }

    public static StreamType parseByIndex(int streamIndex) {
        Map<Integer, StreamType> map = ApiFactory.isVMS() ? vmsMap : vmMap;
        StreamType streamType = map.get(streamIndex);
        // An unknown index falls back to DEFAULT instead of returning null.
        return streamType != null ? streamType : StreamType.DEFAULT;
    }

    //取 vm 索引不超过 streamNum 的全部码流类型
    public static Set<StreamType> createByStreamNum(int streamNum) {
        Set<StreamType> values = new HashSet<>();
        for (StreamType value : StreamType.values()) {
            // Example: streamNum 1 gives DEFAULT and HD, while 3 gives all four.
            if (value.vm <= streamNum) {
                values.add(value);
            }
        }
        return values;
    }
}
