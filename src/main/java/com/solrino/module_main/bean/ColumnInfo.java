package com.solrino.module_main.bean;

/**
 * A home column: its tab name and the web page it shows.
 */
public class ColumnInfo {
    private String columnsName;
    private String path;
    private String style;

    public String getColumnsName() {
        return columnsName;
    }

    public String getPath() {
        return path;
    }

    public String getStyle() {
        return style;
    }
}
