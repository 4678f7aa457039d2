/*
 * Groups the data for a music home screen: a mienList of StyleListEntity, a list of BtnBean, a
 * carousel of banner library Advertisement objects, one BannerBean, plus img, is_sign, title and
 * url strings. The nested bean classes are static, so they can be built without an outer instance.
 */
package com.example.microcampus.entity;

import com.youth.banner.Advertisement;

import java.util.List;

public class NewMusicHomeEntity {

    private List<StyleListEntity> mienList;
    private List<BtnBean> btn;
    /**
     * The element type comes from the com.youth.banner library, so this list holds that library's
     * Advertisement objects directly.
     */
    private List<Advertisement> carousel;
    private BannerBean banner;
    private String img;
    /**
     * A String, not a boolean, so it is compared as text.
     */
    private String is_sign;
    private String title;
    private String url;

    public List<StyleListEntity> getMienList() {
        return mienList;
    }

    public void setMienList(List<StyleListEntity> mienList) {
        this.mienList = mienList;
    }

    public List<BtnBean> getBtn() {
        return btn;
    }

    public void setBtn(List<BtnBean> btn) {
        this.btn = btn;
    }

    public List<Advertisement> getCarousel() {
        return carousel;
    }

    public void setCarousel(List<Advertisement> carousel) {
        this.carousel = carousel;
    }

    public BannerBean getBanner() {
        return banner;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Holds a single nm string.
     */
    public static class BtnBean {

        private String nm;

        public String getNm() {
            return nm;
        }

        public void setNm(String nm) {
            this.nm = nm;
        }
    }

    /**
     * Its url is separate from the outer class's url field. Setting one does not change the other.
     */
    public static class BannerBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
