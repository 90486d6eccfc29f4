/*
 * Request result whose data is one teaching package.
 */
package com.solrino.module_main.bean;

import com.vcom.lib_base.bean.BaseRequestBean;

public class ShoukebaoResult extends BaseRequestBean<Shoukebao> {
}
