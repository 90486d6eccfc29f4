package com.vcom.lib_widget;

/**
 * Mapper of a module with no layouts bound here.
 */
public class DataBinderMapperImpl extends com.vcom.lib_base.DataBinderMapperImpl {
}
