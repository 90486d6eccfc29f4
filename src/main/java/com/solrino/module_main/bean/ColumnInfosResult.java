/*
 * Request result whose data is the list of home columns.
 */
package com.solrino.module_main.bean;

import com.vcom.lib_base.bean.BaseRequestBean;

import java.util.List;

public class ColumnInfosResult extends BaseRequestBean<List<ColumnInfo>> {
}
