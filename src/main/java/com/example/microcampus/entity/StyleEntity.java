/*
 * Container for a style list page: slide ads, second-level labels, the list items and a show-all
 * flag. Unlike most of its sibling entities, it does not implement Serializable.
 */
package com.example.microcampus.entity;

import com.youth.banner.Advertisement;

import java.util.List;

/**
 * 校园风采下的所有实体类
 */
public class StyleEntity{

    /**
     * Banner Advertisement entries; stays null until set.
     */
    private List<Advertisement> slideData;// 幻灯片

    private List<StyleLabelEntity> label;// 校园风采的二级标签

    private List<StyleListEntity> listData;// 列表数据

    /**
     * Primitive int, so it reads 0 when never set, which its comment gives as the "none" case.
     */
    private int is_show_all;// 是否没有数据了 或者显示全部  0 表示没有、 1 显示全部

    public List<Advertisement> getSlideData() {
        return slideData;
    }

    public void setSlideData(List<Advertisement> slideData) {
        this.slideData = slideData;
    }

    public List<StyleLabelEntity> getLabel() {
        return label;
    }

    public void setLabel(List<StyleLabelEntity> label) {
        this.label = label;
    }

    public List<StyleListEntity> getListData() {
        return listData;
    }

    public void setListData(List<StyleListEntity> listData) {
        this.listData = listData;
    }

    public int getIs_show_all() {
        return is_show_all;
    }

    public void setIs_show_all(int is_show_all) {
        this.is_show_all = is_show_all;
    }
}
