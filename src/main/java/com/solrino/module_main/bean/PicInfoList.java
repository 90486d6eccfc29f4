package com.solrino.module_main.bean;

import com.vcom.lib_base.bean.BaseRequestBean;

import java.util.List;

/**
 * The home pictures: each with its image and the page it links to.
 */
public class PicInfoList extends BaseRequestBean<List<PicInfoList.PicInfo>> {

    public static class PicInfo {
        private String title;
        private String picUrl;
        private String linkUrl;

        public String getTitle() {
            return title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
