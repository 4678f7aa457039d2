/*
 * Supplies the banner with a new MZViewHolder for every page it creates, because MZBannerView
 * never reuses holders.
 */
package com.example.microcampus.widget.mzbanner;

/**
 * 为轮播图的每一页创建一个新的 MZViewHolder。
 */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
