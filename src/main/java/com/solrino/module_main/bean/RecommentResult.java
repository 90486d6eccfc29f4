package com.solrino.module_main.bean;

import com.vcom.lib_base.bean.BaseRequestBean;

import java.util.List;

/**
 * Public resources recommended on the home page.
 */
public class RecommentResult extends BaseRequestBean<List<Shoukebao.ResItemInfo>> {
}
