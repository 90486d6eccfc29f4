package com.solrino.module_main.bean;

import com.vcom.lib_base.bean.BaseRequestBean;

import java.util.List;

/**
 * The product codes granted to the user.
 */
public class PdGrantResult extends BaseRequestBean<List<String>> {
}
