/*
 * Defines integer PTZ command codes as start and stop pairs for zoom, focus, aperture and eight
 * pan directions, plus one all-stop code. AngleDirection ties each direction to a centre angle and
 * its start and stop codes, so an angle can be turned into the command that starts movement and
 * the command that ends it. COMMAND_MAPPING holds the same start-to-stop pairing for the eight
 * directional codes, keyed by start code.
 */
package com.cydaren.monitor.utils;

import java.util.HashMap;
import java.util.Map;

public class VmPTZCommand {
    /**
     * In every pair below, the stop code is one less than its start code. For example,
     * COMMAND_ZOOM 0x0302 is stopped by 0x0301.
     */
    public static final int COMMAND_ZOOM_STOP = 0x0301;
    public static final int COMMAND_ZOOM = 0x0302;
    public static final int COMMAND_ZOOM_OUT_STOP = 0x0303;
    public static final int COMMAND_ZOOM_OUT = 0x0304;
    public static final int COMMAND_NEAR_FOCUS_STOP = 0x0201;
    public static final int COMMAND_NEAR_FOCUS = 0x0202;
    public static final int COMMAND_FAR_FOCUS_STOP = 0x0203;
    public static final int COMMAND_FAR_FOCUS = 0x0204;
    public static final int COMMAND_APERTURE_CLOSE_STOP = 0x0101;
    public static final int COMMAND_APERTURE_CLOSE = 0x0102;
    public static final int COMMAND_APERTURE_OPEN_STOP = 0x0103;
    public static final int COMMAND_APERTURE_OPEN = 0x0104;
    public static final int COMMAND_TOP_STOP = 0x0401;
    public static final int COMMAND_TOP = 0x0402;
    public static final int COMMAND_DOWN_STOP = 0x0403;
    public static final int COMMAND_DOWN = 0x0404;
    public static final int COMMAND_LEFT_STOP = 0x0503;
    public static final int COMMAND_LEFT = 0x0504;
    public static final int COMMAND_RIGHT_STOP = 0x0501;
    public static final int COMMAND_RIGHT = 0x0502;
    public static final int COMMAND_RIGHT_UP_STOP = 0x0801;
    public static final int COMMAND_RIGHT_UP = 0x0802;
    public static final int COMMAND_RIGHT_DOWN_STOP = 0x0803;
    public static final int COMMAND_RIGHT_DOWN = 0x0804;
    public static final int COMMAND_LEFT_UP_STOP = 0x0701;
    public static final int COMMAND_LEFT_UP = 0x0702;
    public static final int COMMAND_LEFT_DOWN_STOP = 0x0703;
    public static final int COMMAND_LEFT_DOWN = 0x0704;
    /**
     * Has no start counterpart and appears neither in AngleDirection nor in COMMAND_MAPPING.
     */
    public static final int COMMAND_ALL_STOP = 0x0901;

    public enum AngleDirection{
        /**
         * Centre angles are 45 degrees apart, from DOWN at 0 through LEFT_DOWN, LEFT, LEFT_UP,
         * TOP, RIGHT_UP and RIGHT to RIGHT_DOWN at 315, so each ±22.5 window covers one eighth of
         * the circle.
         */
        TOP(180.0,COMMAND_TOP,COMMAND_TOP_STOP),
        DOWN(0.0,COMMAND_DOWN,COMMAND_DOWN_STOP),
        LEFT(90.0,COMMAND_LEFT,COMMAND_LEFT_STOP),
        LEFT_UP(135.0,COMMAND_LEFT_UP,COMMAND_LEFT_UP_STOP),
        LEFT_DOWN(45.0,COMMAND_LEFT_DOWN,COMMAND_LEFT_DOWN_STOP),
        RIGHT(270.0,COMMAND_RIGHT,COMMAND_RIGHT_STOP),
        RIGHT_UP(225.0,COMMAND_RIGHT_UP,COMMAND_RIGHT_UP_STOP),
        RIGHT_DOWN(315.0,COMMAND_RIGHT_DOWN,COMMAND_RIGHT_DOWN_STOP);

        public double angle;
        public int startType;
        public int stopType;

        AngleDirection(double angle, int startType, int stopType) {
            this.angle = angle;
            this.startType = startType;
            this.stopType = stopType;
        }
        /**
         * This is half the 45-degree spacing, so neighbouring windows meet exactly and never
         * overlap.
         */
        public static final double DIFFERENCE_ANGLE = 22.5;


        /**
         * Matches only angles strictly inside value.angle ± 22.5. For example, 100 gives LEFT
         * (67.5..112.5), an exact boundary like 67.5 gives null, and DOWN covers 337.5..22.5.
         */
        public static AngleDirection getDirectionByAngle(double angle){
            // Angles above 337.5 are shifted down by one turn, so 350 becomes -10 and falls in
            // DOWN's window. Without this they would match nothing, since RIGHT_DOWN ends at
            // 337.5. Only one turn is removed, so 400 becomes 40 (LEFT_DOWN), but 800 stays
            // outside every window and returns null. Angles at or below -22.5 also return null.
            if (angle > 360 - DIFFERENCE_ANGLE) angle -= 360;
             // The windows are disjoint, so the first match in values() order is the only one.
             for (AngleDirection value : values()) {
                 if (angle < (value.angle +DIFFERENCE_ANGLE)&&angle > (value.angle-DIFFERENCE_ANGLE)){
                     return value;
                 }
            }
            // Reached for exact boundary angles and out-of-range inputs, which yield null rather
            // than a default direction.
            return null;
        }
     }

    /**
     * Keyed by directional start code. Looking up a stop code, a zoom, focus or aperture code, or
     * COMMAND_ALL_STOP returns null.
     */
    public static final Map<Integer,Integer> COMMAND_MAPPING = new HashMap<>();


    static {
        // These eight pairs repeat the startType and stopType pairs of AngleDirection, so a change
        // to one must be made in the other too.
        COMMAND_MAPPING.put(COMMAND_TOP,COMMAND_TOP_STOP);
        COMMAND_MAPPING.put(COMMAND_DOWN,COMMAND_DOWN_STOP);
        COMMAND_MAPPING.put(COMMAND_LEFT,COMMAND_LEFT_STOP);
        COMMAND_MAPPING.put(COMMAND_RIGHT,COMMAND_RIGHT_STOP);
        COMMAND_MAPPING.put(COMMAND_LEFT_UP,COMMAND_LEFT_UP_STOP);
        COMMAND_MAPPING.put(COMMAND_LEFT_DOWN,COMMAND_LEFT_DOWN_STOP);
        COMMAND_MAPPING.put(COMMAND_RIGHT_UP,COMMAND_RIGHT_UP_STOP);
        COMMAND_MAPPING.put(COMMAND_RIGHT_DOWN,COMMAND_RIGHT_DOWN_STOP);
    }

}
