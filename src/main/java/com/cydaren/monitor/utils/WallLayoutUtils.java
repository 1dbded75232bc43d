/*
 * Builds a fixed catalogue of split-screen layout descriptors once, when the class loads, and
 * hands them out by mode. The static initializer creates each WallLayoutParams from two grid
 * integers, a pane count, optional per-pane span overrides, an optional pane-number remapping and
 * a selected/normal icon pair. It then groups those same instances into three lists. The
 * mode-dependent methods ask ApiFactory.isVMS() on every call, so their results follow whatever
 * that reports at that moment. Every list holds the same objects, so a change made to one
 * descriptor is seen through every list that contains it.
 */
package com.cydaren.monitor.utils;

import com.dallefen.api.ApiFactory;
import com.dallefen.api.model.TVWindowInfo;
import com.cydaren.monitor.R;
import com.cydaren.monitor.widget.wall.WallLayoutParams;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WallLayoutUtils {
    private static final String TAG = "WallLayoutUtils";

    /**
     * Widest list, with 19 entries. It is the only list holding TYPE_TT and the 17, 25, 32, 36 and
     * 64 pane layouts, and it leaves out TYPE_2. Callers reach it through getTVBatchOpen() in
     * either mode.
     */
    public static final List<WallLayoutParams> WALL_PAN_LIST;

    /**
     * Has 15 entries and is returned by getWallTypeList() when ApiFactory.isVMS() is true.
     */
    public static final List<WallLayoutParams> VMS_TYPE_LIST;
    /**
     * Has 12 entries and is returned when ApiFactory.isVMS() is false. It carries the TYPE_5_0_2
     * and TYPE_13_01 variants and none of TYPE_4_1, TYPE_5_1, TYPE_5_0_1, TYPE_10_2 or TYPE_13.
     */
    public static final List<WallLayoutParams> VM_TYPE_LIST;

    /**
     * Built with both integer arguments 0, unlike every other layout here, and listed only in
     * WALL_PAN_LIST.
     */
    public static final WallLayoutParams WallLayout_TYPE_TT;//通道画面
    public static final WallLayoutParams WallLayout_TYPE_1;//1画面
    public static final WallLayoutParams WallLayout_TYPE_2;//2画面
    public static final WallLayoutParams WallLayout_TYPE_3;//3画面
    public static final WallLayoutParams WallLayout_TYPE_4;//4画面
    public static final WallLayoutParams WallLayout_TYPE_9;//9画面
    public static final WallLayoutParams WallLayout_TYPE_16;//16画面
    public static final WallLayoutParams WallLayout_TYPE_25;//25画面
    public static final WallLayoutParams WallLayout_TYPE_32;//32画面
    public static final WallLayoutParams WallLayout_TYPE_36;//36画面
    public static final WallLayoutParams WallLayout_TYPE_64;//64画面

    /**
     * Each layout from here down shares its pane count with others but gives some panes larger
     * spans. Several with equal counts differ only in which panes span, their icons or their index
     * mapping.
     */
    public static final WallLayoutParams WallLayout_TYPE_3_1;//3.1画面
    public static final WallLayoutParams WallLayout_TYPE_4_1;//4.1画面
    public static final WallLayoutParams WallLayout_TYPE_5_1;//5.1画面
    public static final WallLayoutParams WallLayout_TYPE_5_0_1;//5.0.1画面
    public static final WallLayoutParams WallLayout_TYPE_5_0_2;//5.0.2画面
    public static final WallLayoutParams WallLayout_TYPE_5_0_3;//5.0.3画面
    public static final WallLayoutParams WallLayout_TYPE_5_0_4;//5.0.4画面
    public static final WallLayoutParams WallLayout_TYPE_5_0_5;//5.0.5画面
    public static final WallLayoutParams WallLayout_TYPE_6_1;//6.1画面
    public static final WallLayoutParams WallLayout_TYPE_7;//7画面
    public static final WallLayoutParams WallLayout_TYPE_7_0_1;//7.0.1画面
    public static final WallLayoutParams WallLayout_TYPE_7_0_2;//7.0.2画面
    public static final WallLayoutParams WallLayout_TYPE_8_1;//8.1画面
    public static final WallLayoutParams WallLayout_TYPE_10_1;//10.1画面
    public static final WallLayoutParams WallLayout_TYPE_10_2;//10.2画面
    public static final WallLayoutParams WallLayout_TYPE_13;//13画面 VMS
    public static final WallLayoutParams WallLayout_TYPE_13_01;//13.01 画面
    public static final WallLayoutParams WallLayout_TYPE_17;//17画面

    /**
     * Picks between the two mode lists on each call, so the result can change if the mode reported
     * by ApiFactory changes. Both candidates are the shared static instances, not copies.
     */
    public static List<WallLayoutParams> getWallTypeList() {
        if (ApiFactory.isVMS()) {
            return VMS_TYPE_LIST;
        } else {
            return VM_TYPE_LIST;
        }
    }

    /**
     * Resolves a window's split to a descriptor using the same mode test as getWallTypeList(). In
     * VMS mode it reads windowInfo.paneMode through WallType.vmsTypeOf; otherwise it reads
     * windowInfo.splitType through WallType.vmTypeOf. A null windowInfo throws
     * NullPointerException at the field read.
     */
    public static WallLayoutParams parseSplitType(TVWindowInfo windowInfo) {
        if(ApiFactory.isVMS()){
            return WallType.vmsTypeOf(windowInfo.paneMode).getWallLayoutParams();
        }else{
            return WallType.vmTypeOf(windowInfo.splitType).getWallLayoutParams();
        }
    }

    /**
     * Returns 5 in VMS mode and 4 otherwise, checked fresh on each call.
     */
    public static int getUISpanCount() {
        if (ApiFactory.isVMS()) {
            return 5;
        } else {
            return 4;
        }
    }


    static {

        // Every static final field is assigned exactly once in this block. The lists come last
        // because Java rejects reading a blank static final by simple name before it is assigned,
        // so moving a list above its members would not compile.
        WallLayout_TYPE_TT = WallLayoutParams.create(0, 0, R.mipmap.window_opening_selected, R.mipmap.window_opening_normal);

        // For the create() layouts the two integers multiply to the pane count in the field name,
        // e.g. 3 × 3 = 9 for TYPE_9, and no spans are given.
        WallLayout_TYPE_1 = WallLayoutParams.create(1, 1, R.mipmap.pane1_selected, R.mipmap.pane1_normal);

        WallLayout_TYPE_2 = WallLayoutParams.create(1, 2, R.mipmap.pane2_selected, R.mipmap.pane2_normal);

        WallLayout_TYPE_3 = WallLayoutParams.create(1, 3, R.mipmap.pane3_selected, R.mipmap.pane3_normal);

        WallLayout_TYPE_4 = WallLayoutParams.create(2, 2, R.mipmap.pane4_selected, R.mipmap.pane4_normal);

        WallLayout_TYPE_9 = WallLayoutParams.create(3, 3, R.mipmap.pane9_selected, R.mipmap.pane9_normal);

        WallLayout_TYPE_16 = WallLayoutParams.create(4, 4, R.mipmap.pane16_selected, R.mipmap.pane16_normal);

        WallLayout_TYPE_25 = WallLayoutParams.create(5, 5, R.mipmap.picture25_selected, R.mipmap.picture25_normal);

        // The 4 × 8 pair gives 32, the only non-square create() pair apart from the 1 × 2 and 1 ×
        // 3 strips.
        WallLayout_TYPE_32 = WallLayoutParams.create(4, 8, R.mipmap.picture32_selected, R.mipmap.picture32_normal);

        WallLayout_TYPE_36 = WallLayoutParams.create(6, 6, R.mipmap.picture36_selected, R.mipmap.picture36_normal);

        WallLayout_TYPE_64 = WallLayoutParams.create(8, 8, R.mipmap.picture64_selected, R.mipmap.picture64_normal);

        // For the full constructor, a pane's size is the product of its two SpanConfig values, and
        // panes not in the map count as 1. All panes add up to the product of the first two
        // arguments: here 2 × 2 = 4 = 1 + 1 + 2, with pane 3 at 1 × 2.
        Map<Integer, WallLayoutParams.SpanConfig> TYPE_3_1_SPAN = new HashMap<>();
        TYPE_3_1_SPAN.put(3, new WallLayoutParams.SpanConfig(1, 2));
        WallLayout_TYPE_3_1 = new WallLayoutParams(2, 2, 3, TYPE_3_1_SPAN, R.mipmap.pane3_selected, R.mipmap.pane3_normal);

        Map<Integer, WallLayoutParams.SpanConfig> TYPE_4_1_SPAN = new HashMap<>();
        // 2 × 3 = 6 = 2 (pane 1) + 2 (pane 2) + 1 + 1.
        TYPE_4_1_SPAN.put(1, new WallLayoutParams.SpanConfig(2, 1));
        TYPE_4_1_SPAN.put(2, new WallLayoutParams.SpanConfig(1, 2));
        WallLayout_TYPE_4_1 = new WallLayoutParams(2, 3, 4, TYPE_4_1_SPAN, R.mipmap.pane4_selected_1, R.mipmap.pane4_normal_1);

        // 3 × 3 = 9 = 3 (pane 1) + 1 + 3 (pane 3) + 1 + 1.
        Map<Integer, WallLayoutParams.SpanConfig> TYPE_5_1_SPAN = new HashMap<>();
        TYPE_5_1_SPAN.put(1, new WallLayoutParams.SpanConfig(3, 1));
        TYPE_5_1_SPAN.put(3, new WallLayoutParams.SpanConfig(3, 1));
        WallLayout_TYPE_5_1 = new WallLayoutParams(3, 3, 5, TYPE_5_1_SPAN, R.mipmap.pane5_selected, R.mipmap.pane5_normal);

        // Same count and grid as TYPE_5_1, but the spans sit on panes 1 and 2 and it uses the _1
        // icon pair.
        Map<Integer, WallLayoutParams.SpanConfig> TYPE_5_2_SPAN = new HashMap<>();
        TYPE_5_2_SPAN.put(1, new WallLayoutParams.SpanConfig(3, 1));
        TYPE_5_2_SPAN.put(2, new WallLayoutParams.SpanConfig(3, 1));
        WallLayout_TYPE_5_0_1 = new WallLayoutParams(3, 3, 5, TYPE_5_2_SPAN, R.mipmap.pane5_selected_1, R.mipmap.pane5_normal_1);

        // Spans and icons match TYPE_5_1 exactly, so the index mapping set below is its only
        // difference.
        Map<Integer, WallLayoutParams.SpanConfig> WallLayout_TYPE_5_0_2_SPAN = new HashMap<>();
        WallLayout_TYPE_5_0_2_SPAN.put(1, new WallLayoutParams.SpanConfig(3, 1));
        WallLayout_TYPE_5_0_2_SPAN.put(3, new WallLayoutParams.SpanConfig(3, 1));
        WallLayout_TYPE_5_0_2 = new WallLayoutParams(3, 3, 5, WallLayout_TYPE_5_0_2_SPAN, R.mipmap.pane5_selected, R.mipmap.pane5_normal);
        //index mapping
        HashMap<Integer, Integer> indexMapping = new HashMap<>();
        // Keys and values are each 1 to 5 with every value used once, so the map is a reordering
        // of the five pane numbers, e.g. 1 goes to 3 and 3 goes to 5.
        indexMapping.put(1, 3);
        indexMapping.put(2, 1);
        indexMapping.put(3, 5);
        indexMapping.put(4, 2);
        indexMapping.put(5, 4);
        WallLayout_TYPE_5_0_2.setIndexMapping(indexMapping);


        // Same spans as TYPE_5_0_1, but with the plain pane5 icons and its own reordering of 1 to
        // 5.
        Map<Integer, WallLayoutParams.SpanConfig> WallLayout_TYPE_5_0_3_SPAN = new HashMap<>();
        WallLayout_TYPE_5_0_3_SPAN.put(1, new WallLayoutParams.SpanConfig(3, 1));
        WallLayout_TYPE_5_0_3_SPAN.put(2, new WallLayoutParams.SpanConfig(3, 1));
        WallLayout_TYPE_5_0_3 = new WallLayoutParams(3, 3, 5, WallLayout_TYPE_5_0_3_SPAN
                , R.mipmap.pane5_selected
                , R.mipmap.pane5_normal);
        //index mapping
        HashMap<Integer, Integer> WALLLAYOUT_TYPE_5_0_3_INDEXMAPPING = new HashMap<>();
        WALLLAYOUT_TYPE_5_0_3_INDEXMAPPING.put(1, 3);
        WALLLAYOUT_TYPE_5_0_3_INDEXMAPPING.put(2, 4);
        WALLLAYOUT_TYPE_5_0_3_INDEXMAPPING.put(3, 1);
        WALLLAYOUT_TYPE_5_0_3_INDEXMAPPING.put(4, 2);
        WALLLAYOUT_TYPE_5_0_3_INDEXMAPPING.put(5, 5);
        WallLayout_TYPE_5_0_3.setIndexMapping(WALLLAYOUT_TYPE_5_0_3_INDEXMAPPING);


        // Spans on panes 2 and 3; pane 1 maps to itself in the reordering below.
        Map<Integer, WallLayoutParams.SpanConfig> WallLayout_TYPE_5_0_4_SPAN = new HashMap<>();
        WallLayout_TYPE_5_0_4_SPAN.put(2, new WallLayoutParams.SpanConfig(3, 1));
        WallLayout_TYPE_5_0_4_SPAN.put(3, new WallLayoutParams.SpanConfig(3, 1));
        WallLayout_TYPE_5_0_4 = new WallLayoutParams(3, 3, 5, WallLayout_TYPE_5_0_4_SPAN
                , R.mipmap.pane5_selected
                , R.mipmap.pane5_normal);
        //index mapping
        HashMap<Integer, Integer> WALLLAYOUT_TYPE_5_0_4_INDEXMAPPING = new HashMap<>();
        WALLLAYOUT_TYPE_5_0_4_INDEXMAPPING.put(1, 1);
        WALLLAYOUT_TYPE_5_0_4_INDEXMAPPING.put(2, 4);
        WALLLAYOUT_TYPE_5_0_4_INDEXMAPPING.put(3, 5);
        WALLLAYOUT_TYPE_5_0_4_INDEXMAPPING.put(4, 2);
        WALLLAYOUT_TYPE_5_0_4_INDEXMAPPING.put(5, 3);
        WallLayout_TYPE_5_0_4.setIndexMapping(WALLLAYOUT_TYPE_5_0_4_INDEXMAPPING);


        // 4 × 2 = 8 = 4 (pane 1) + four single panes. It is the only five-pane layout not on a 3 ×
        // 3 grid.
        Map<Integer, WallLayoutParams.SpanConfig> WallLayout_TYPE_5_0_5_SPAN = new HashMap<>();
        WallLayout_TYPE_5_0_5_SPAN.put(1, new WallLayoutParams.SpanConfig(4, 1));
        WallLayout_TYPE_5_0_5 = new WallLayoutParams(4, 2, 5, WallLayout_TYPE_5_0_5_SPAN, R.mipmap.pane5_selected, R.mipmap.pane5_normal);

        Map<Integer, WallLayoutParams.SpanConfig> TYPE_6_1_SPAN = new HashMap<>();
        // 3 × 3 = 9 = 4 (pane 1 at 2 × 2) + five single panes.
        TYPE_6_1_SPAN.put(1, new WallLayoutParams.SpanConfig(2, 2));
        WallLayout_TYPE_6_1 = new WallLayoutParams(3, 3, 6, TYPE_6_1_SPAN, R.mipmap.pane6_selected, R.mipmap.pane6_normal);

        Map<Integer, WallLayoutParams.SpanConfig> TYPE_7_SPAN = new HashMap<>();
        // 3 × 3 = 9 = 3 (pane 1) + six single panes.
        TYPE_7_SPAN.put(1, new WallLayoutParams.SpanConfig(3, 1));
        WallLayout_TYPE_7 = new WallLayoutParams(3, 3, 7, TYPE_7_SPAN, R.mipmap.pane7_selected, R.mipmap.pane7_normal);

        Map<Integer, WallLayoutParams.SpanConfig> TYPE_7_01_SPAN = new HashMap<>();
        // Same grid and sizes as TYPE_7, but the 3 × 1 span moves to pane 2. The mapping below
        // keeps 1 and 7 fixed and rotates 2 to 6.
        TYPE_7_01_SPAN.put(2, new WallLayoutParams.SpanConfig(3, 1));
        WallLayout_TYPE_7_0_1 = new WallLayoutParams(3, 3, 7, TYPE_7_01_SPAN, R.mipmap.pane7_selected, R.mipmap.pane7_normal);
        //index mapping
        HashMap<Integer, Integer> WallLayout_TYPE_7_0_1_INDEXMAPPING = new HashMap<>();
        WallLayout_TYPE_7_0_1_INDEXMAPPING.put(1, 1);
        WallLayout_TYPE_7_0_1_INDEXMAPPING.put(2, 6);
        WallLayout_TYPE_7_0_1_INDEXMAPPING.put(3, 2);
        WallLayout_TYPE_7_0_1_INDEXMAPPING.put(4, 3);
        WallLayout_TYPE_7_0_1_INDEXMAPPING.put(5, 4);
        WallLayout_TYPE_7_0_1_INDEXMAPPING.put(6, 5);
        WallLayout_TYPE_7_0_1_INDEXMAPPING.put(7, 7);
        WallLayout_TYPE_7_0_1.setIndexMapping(WallLayout_TYPE_7_0_1_INDEXMAPPING);


        Map<Integer, WallLayoutParams.SpanConfig> TYPE_7_02_SPAN = new HashMap<>();
        // 2 × 6 = 12 = 4 (pane 3) + 2 (pane 6) + 2 (pane 7) + four single panes.
        TYPE_7_02_SPAN.put(3, new WallLayoutParams.SpanConfig(2, 2));
        TYPE_7_02_SPAN.put(6, new WallLayoutParams.SpanConfig(1, 2));
        TYPE_7_02_SPAN.put(7, new WallLayoutParams.SpanConfig(1, 2));
        WallLayout_TYPE_7_0_2 = new WallLayoutParams(2, 6, 7, TYPE_7_02_SPAN, R.mipmap.pane7_selected, R.mipmap.pane7_normal);
        //index mapping
        HashMap<Integer, Integer> WallLayout_TYPE_7_0_2_INDEXMAPPING = new HashMap<>();
        // Reorders 1 to 7 with each value used once, so panes 1 to 3 and 4 to 6 each cycle among
        // themselves while 7 stays put.
        WallLayout_TYPE_7_0_2_INDEXMAPPING.put(1, 2);
        WallLayout_TYPE_7_0_2_INDEXMAPPING.put(2, 3);
        WallLayout_TYPE_7_0_2_INDEXMAPPING.put(3, 1);
        WallLayout_TYPE_7_0_2_INDEXMAPPING.put(4, 5);
        WallLayout_TYPE_7_0_2_INDEXMAPPING.put(5, 6);
        WallLayout_TYPE_7_0_2_INDEXMAPPING.put(6, 4);
        WallLayout_TYPE_7_0_2_INDEXMAPPING.put(7, 7);
        WallLayout_TYPE_7_0_2.setIndexMapping(WallLayout_TYPE_7_0_2_INDEXMAPPING);


        Map<Integer, WallLayoutParams.SpanConfig> TYPE_8_1_SPAN = new HashMap<>();
        // 4 × 4 = 16 = 9 (pane 1 at 3 × 3) + seven single panes.
        TYPE_8_1_SPAN.put(1, new WallLayoutParams.SpanConfig(3, 3));
        WallLayout_TYPE_8_1 = new WallLayoutParams(4, 4, 8, TYPE_8_1_SPAN, R.mipmap.pane8_selected, R.mipmap.pane8_normal);

        Map<Integer, WallLayoutParams.SpanConfig> TYPE_10_1_SPAN = new HashMap<>();
        // 5 × 5 = 25 = 16 (pane 1 at 4 × 4) + nine single panes.
        TYPE_10_1_SPAN.put(1, new WallLayoutParams.SpanConfig(4, 4));
        WallLayout_TYPE_10_1 = new WallLayoutParams(5, 5, 10, TYPE_10_1_SPAN, R.mipmap.pane10_selected, R.mipmap.pane10_normal);

        Map<Integer, WallLayoutParams.SpanConfig> TYPE_10_2_SPAN = new HashMap<>();
        // 4 × 4 = 16 = 4 + 4 (panes 1 and 2 at 2 × 2) + eight single panes.
        TYPE_10_2_SPAN.put(1, new WallLayoutParams.SpanConfig(2, 2));
        TYPE_10_2_SPAN.put(2, new WallLayoutParams.SpanConfig(2, 2));
        WallLayout_TYPE_10_2 = new WallLayoutParams(4, 4, 10, TYPE_10_2_SPAN, R.mipmap.pane10_selected_1, R.mipmap.pane10_normal_1);

        Map<Integer, WallLayoutParams.SpanConfig> TYPE_13_1_SPAN = new HashMap<>();
        // 4 × 4 = 16 = 4 (pane 6 at 2 × 2) + twelve single panes.
        TYPE_13_1_SPAN.put(6, new WallLayoutParams.SpanConfig(2, 2));
        WallLayout_TYPE_13 = new WallLayoutParams(4, 4, 13, TYPE_13_1_SPAN, R.mipmap.pane13_selected, R.mipmap.pane13_normal);

        Map<Integer, WallLayoutParams.SpanConfig> TYPE_13_01_SPAN = new HashMap<>();
        // Spans and icons match TYPE_13. The mapping below covers only keys 1 to 6: it sends 6 to
        // 1 and shifts 1 to 5 up by one, leaving 7 to 13 out of the map.
        TYPE_13_01_SPAN.put(6, new WallLayoutParams.SpanConfig(2, 2));
        WallLayout_TYPE_13_01 = new WallLayoutParams(4, 4, 13, TYPE_13_01_SPAN, R.mipmap.pane13_selected, R.mipmap.pane13_normal);
        //index mapping
        HashMap<Integer, Integer> TYPE_13_01_SPAN_INDEXMAPPING = new HashMap<>();
        TYPE_13_01_SPAN_INDEXMAPPING.put(1, 2);
        TYPE_13_01_SPAN_INDEXMAPPING.put(2, 3);
        TYPE_13_01_SPAN_INDEXMAPPING.put(3, 4);
        TYPE_13_01_SPAN_INDEXMAPPING.put(4, 5);
        TYPE_13_01_SPAN_INDEXMAPPING.put(5, 6);
        TYPE_13_01_SPAN_INDEXMAPPING.put(6, 1);
        WallLayout_TYPE_13_01.setIndexMapping(TYPE_13_01_SPAN_INDEXMAPPING);

        Map<Integer, WallLayoutParams.SpanConfig> WallLayout_TYPE_17_SPAN = new HashMap<>();
        // 5 × 5 = 25 = 9 (pane 7 at 3 × 3) + sixteen single panes.
        WallLayout_TYPE_17_SPAN.put(7, new WallLayoutParams.SpanConfig(3, 3));
        WallLayout_TYPE_17 = new WallLayoutParams(5, 5, 17, WallLayout_TYPE_17_SPAN, R.mipmap.pane17_selected, R.mipmap.pane17_normal);


        // Arrays.asList gives fixed-size lists backed by their arrays, so add or remove on any of
        // these three throws UnsupportedOperationException. The entries are the same instances
        // assigned above.
        VMS_TYPE_LIST = Arrays.asList(
                WallLayout_TYPE_1,
                WallLayout_TYPE_2,
                WallLayout_TYPE_3,
                WallLayout_TYPE_4,
                WallLayout_TYPE_4_1,
                WallLayout_TYPE_5_1,
                WallLayout_TYPE_5_0_1,
                WallLayout_TYPE_6_1,
                WallLayout_TYPE_7,
                WallLayout_TYPE_8_1,
                WallLayout_TYPE_9,
                WallLayout_TYPE_10_1,
                WallLayout_TYPE_10_2,
                WallLayout_TYPE_13,
                WallLayout_TYPE_16
        );
        // Uses the same plain layouts as the VMS list but swaps in the index-mapped TYPE_5_0_2 and
        // TYPE_13_01.
        VM_TYPE_LIST = Arrays.asList(
                WallLayout_TYPE_1,
                WallLayout_TYPE_2,
                WallLayout_TYPE_3,
                WallLayout_TYPE_4,
                WallLayout_TYPE_5_0_2,
                WallLayout_TYPE_6_1,
                WallLayout_TYPE_7,
                WallLayout_TYPE_8_1,
                WallLayout_TYPE_9,
                WallLayout_TYPE_10_1,
                WallLayout_TYPE_13_01,
                WallLayout_TYPE_16
        );

        // Must be built last, since it reads TYPE_TT and the large create() layouts, which appear
        // in no other list.
        WALL_PAN_LIST = Arrays.asList(
                WallLayout_TYPE_TT,
                WallLayout_TYPE_1,
                WallLayout_TYPE_3,
                WallLayout_TYPE_4,
                WallLayout_TYPE_4_1,
                WallLayout_TYPE_5_0_1,
                WallLayout_TYPE_6_1,
                WallLayout_TYPE_7,
                WallLayout_TYPE_8_1,
                WallLayout_TYPE_9,
                WallLayout_TYPE_10_1,
                WallLayout_TYPE_10_2,
                WallLayout_TYPE_13,
                WallLayout_TYPE_16,
                WallLayout_TYPE_17,
                WallLayout_TYPE_25,
                WallLayout_TYPE_32,
                WallLayout_TYPE_36,
                WallLayout_TYPE_64
        );

    }

    /**
     * Returns the same WALL_PAN_LIST instance on every call, whatever the mode.
     */
    public static List<WallLayoutParams> getTVBatchOpen() {
        return WALL_PAN_LIST;
    }
}
