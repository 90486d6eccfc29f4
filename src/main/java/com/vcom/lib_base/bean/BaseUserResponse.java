package com.vcom.lib_base.bean;

/**
 * Envelope of the portal's user-centre calls; the same fields as BaseRequestBean.
 */
public class BaseUserResponse<T> extends BaseRequestBean<T> {
}
