package com.vcom.lib_widget.recyclerview.entity;

/**
 * A row of a BaseMultiItemQuickAdapter; its type picks the row layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
