// Stand-in for com.youth.banner (not served by any registry): click listener of the banner pages.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    /**
     * @param position index of the clicked slide in the list given to Banner.setList, from 0
     */
    void OnBannerClick(int position);
}
