/*
 * Describes a wall grid: its col and row counts, a total cell count, resource ids for the selected
 * and default states, an index mapping and per-index span settings. TVBackgroundWallLayout divides
 * its width by getRow() and its height by getCol(). The first two constructors set totalSize to
 * col * row, while the third takes it as given. The setters store values as passed, with no
 * checks.
 */
package com.cydaren.monitor.widget.wall;

import java.util.HashMap;
import java.util.Map;

/**
 * 电视墙布局
 */
public class WallLayoutParams {
    /**
     * Both counts default to 1, but every constructor overwrites them.
     */
    private int col = 1;
    private int row = 1;
    //回显资源
    private int selectResource;
    //默认资源
    private int defaultResource;

    public void setResource() {

    }

    /**
     * The field is public, so callers can edit the map directly; setIndexMapping stores the
     * caller's own map rather than a copy.
     */
    public Map<Integer, Integer> indexMapping = new HashMap<>();// 索引映射

    private int totalSize;

    private Map<Integer, SpanConfig> spanConfigMap = new HashMap<>();

    public WallLayoutParams(int col, int row) {
        this.col = col;
        this.row = row;
        totalSize = col * row;
    }

    public void setIndexMapping(Map<Integer, Integer> indexMapping) {
        this.indexMapping = indexMapping;
    }

    public WallLayoutParams(int col, int row, int selecRes, int defaultRes) {
        this.row = row;
        this.col = col;
        totalSize = col * row;
        this.selectResource = selecRes;
        this.defaultResource = defaultRes;
    }

    /**
     * totalSize and spanConfigMap are stored as given, so totalSize need not equal col * row. A
     * null map replaces the default empty one.
     */
    public WallLayoutParams(int col, int row, int totalSize, Map<Integer, SpanConfig> spanConfigMap, int selectRes, int defaultRes) {
        this.row = row;
        this.col = col;
        this.totalSize = totalSize;
        this.spanConfigMap = spanConfigMap;
        this.selectResource = selectRes;
        this.defaultResource = defaultRes;
    }

    public int getSelectResource() {
        return selectResource;
    }

    public void setSelectResource(int selectResource) {
        this.selectResource = selectResource;
    }

    public int getDefaultResource() {
        return defaultResource;
    }

    public void setDefaultResource(int defaultResource) {
        this.defaultResource = defaultResource;
    }

    public int getCol() {
        return col;
    }

    /**
     * Neither setCol nor setRow recomputes totalSize, so after either call it keeps its earlier
     * value until setTotalSize is called.
     */
    public void setCol(int col) {
        this.col = col;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public Map<Integer, SpanConfig> getSpanConfigMap() {
        return spanConfigMap;
    }

    public void setSpanConfigMap(Map<Integer, SpanConfig> spanConfigMap) {
        this.spanConfigMap = spanConfigMap;
    }

    /**
     * Both factories delegate to the matching constructor, so totalSize is col * row and the span
     * map starts empty.
     */
    public static WallLayoutParams create(int col, int row) {
        return new WallLayoutParams(col, row);
    }

    public static WallLayoutParams create(int col, int row, int selectResource, int defaultResource) {
        return new WallLayoutParams(col, row, selectResource, defaultResource);
    }


    public static class SpanConfig {
        private int row;
        private int col;

        /**
         * Argument order here is row then col, the reverse of the WallLayoutParams constructors.
         */
        public SpanConfig(int row, int col) {
            this.row = row;
            this.col = col;
        }

        public int getRow() {
            return row;
        }

        public void setRow(int row) {
            this.row = row;
        }

        public int getCol() {
            return col;
        }

        public void setCol(int col) {
            this.col = col;
        }
    }
}
