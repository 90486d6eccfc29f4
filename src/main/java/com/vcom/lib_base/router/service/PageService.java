package com.vcom.lib_base.router.service;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vcom.lib_base.service.manager.PageRouter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Opens configured pages. A path may hold "{name}" placeholders, filled from a ParamProvider.
 */
public final class PageService {
    private static final PageService INSTANCE = new PageService();
    private static final Pattern PARAM = Pattern.compile("\\{(\\w+)\\}");
    private static final String USE_HELP_URL = "example-area://portal_url/ub_mobile_ui/help";

    public static PageService getInstance() {
        return INSTANCE;
    }

    /**
     * Fills the path's placeholders (URL-encoded, a missing value empty) and opens it: a web
     * address in the web page, anything else as a route. The style goes along as the "style" extra.
     */
    public void open(String path, String style, Bundle extras, ParamProvider provider) {
        Matcher matcher = PARAM.matcher(path);
        StringBuffer url = new StringBuffer();
        while (matcher.find()) {
            String value = provider.getParam(matcher.group(1));
            matcher.appendReplacement(url, Matcher.quoteReplacement(Uri.encode(value == null ? "" : value)));
        }
        matcher.appendTail(url);
        boolean web = url.indexOf("http") == 0;
        ARouter.getInstance().build(web ? "/Web/common" : url.toString())
                .with(extras)
                .withString("url", url.toString())
                .withString("style", style)
                .navigation();
    }

    /** Opens the help page of the message list. */
    public void openUseHelp(Context context) {
        ARouter.getInstance().build("/Web/common")
                .withString("url", PageRouter.getInstance().toPortalUrl(USE_HELP_URL))
                .navigation(context);
    }

    public interface ParamProvider {
        String getParam(String key);
    }
}
