package com.solrino.module_main.bean;

import com.vcom.lib_base.bean.BaseRequestBean;

/**
 * The data is true when the login password is a weak one.
 */
public class CheckPasswordResult extends BaseRequestBean<Boolean> {
}
