/*
 * Holds a business pop-up's template picture, title, type, content, button text and colour, and a
 * URL. It has only getters; no code here assigns the fields, so each getter returns null unless
 * something such as a JSON parser fills it.
 */
package com.vcom.lib_base.bean;

/**
 * A business pop-up as it arrives on "lb_key_bizpop".
 */
public class BizPopEventBean {
    private String templatePic;
    private String templateTitle;
    private String templateType;
    private String templateContent;
    private String templateBtnText;
    private String templateBtnColor;
    private String httpUrl;

    public String getTemplatePic() {
        return templatePic;
    }

    public String getTemplateTitle() {
        return templateTitle;
    }

    public String getTemplateType() {
        return templateType;
    }

    public String getTemplateContent() {
        return templateContent;
    }

    public String getTemplateBtnText() {
        return templateBtnText;
    }

    public String getTemplateBtnColor() {
        return templateBtnColor;
    }

    public String getHttpUrl() {
        return httpUrl;
    }
}
