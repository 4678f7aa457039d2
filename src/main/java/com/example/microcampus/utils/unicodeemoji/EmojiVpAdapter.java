/*
 * The constructor splits the code point range once into pages of 20 emoji plus DELETE and keeps
 * them in pages. Each ViewPager page is a fresh seven-column GridView backed by an
 * EmojiGridAdapter over one of these lists. Taps reach the listener given to
 * setOnEmojiClickListener, which is read at tap time, so it can be set after the pages exist.
 * setupWithPagerPoint builds one dot for each page from getCount and keeps the dots in step with
 * the pager.
 */
package com.example.microcampus.utils.unicodeemoji;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.microcampus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji panel: pages of Unicode emoji (the emoticons block, U+1F600 to U+1F64F), 20 a page
 * with a delete key last. A tap on an emoji gives its text to the listener, the delete key gives
 * "del".
 */
public class EmojiVpAdapter extends PagerAdapter {
    public static final String DELETE = "del";
    private static final int COLUMNS = 7;
    /**
     * Three rows of seven make 21 cells, and one of them is kept for the delete key.
     */
    private static final int PAGE_SIZE = COLUMNS * 3 - 1;
    private static final int FIRST_EMOJI = 0x1F600;
    private static final int LAST_EMOJI = 0x1F64F;

    private final Context context;
    private final List<List<String>> pages = new ArrayList<>();
    private OnEmojiClickListener onEmojiClickListener;

    public EmojiVpAdapter(Context context) {
        this.context = context;
        List<String> page = new ArrayList<>();
        // 80 code points at 20 a page fill exactly 4 pages; the leftover branch only matters if
        // the range changes.
        for (int codePoint = FIRST_EMOJI; codePoint <= LAST_EMOJI; codePoint++) {
            // These code points lie above U+FFFF, so each emoji becomes a string of two chars, a
            // surrogate pair.
            page.add(new String(Character.toChars(codePoint)));
            if (page.size() == PAGE_SIZE) {
                page.add(DELETE);
                pages.add(page);
                page = new ArrayList<>();
            }
        }
        if (!page.isEmpty()) {
            page.add(DELETE);
            pages.add(page);
        }
    }

    public void setOnEmojiClickListener(OnEmojiClickListener onEmojiClickListener) {
        this.onEmojiClickListener = onEmojiClickListener;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object returned by instantiateItem is the GridView itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        GridView gridView = new GridView(context);
        gridView.setNumColumns(COLUMNS);
        gridView.setGravity(Gravity.CENTER);
        gridView.setSelector(android.R.color.transparent);
        gridView.setAdapter(new EmojiGridAdapter(pages.get(position)));
        // ViewPager destroys pages it no longer keeps, so a grid is rebuilt when its page comes
        // back.
        container.addView(gridView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return gridView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * One dot per page under the pager; the dot of the page shown is highlighted.
     */
    public void setupWithPagerPoint(ViewPager viewPager, final LinearLayout pointLayout) {
        // Old dots are cleared first, and the highlight starts on the pager's current page.
        pointLayout.removeAllViews();
        int size = dp(6);
        int margin = dp(4);
        for (int i = 0; i < getCount(); i++) {
            ImageView point = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            point.setImageResource(i == viewPager.getCurrentItem() ? R.drawable.dot_focused : R.drawable.dot_normal);
            pointLayout.addView(point, params);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < pointLayout.getChildCount(); i++) {
                    ((ImageView) pointLayout.getChildAt(i)).setImageResource(
                            i == position ? R.drawable.dot_focused : R.drawable.dot_normal);
                }
            }
        });
    }

    /**
     * Converts dp to pixels, truncating: 6 dp at density 3 gives 18 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    private class EmojiGridAdapter extends BaseAdapter {
        private final List<String> emojis;

        EmojiGridAdapter(List<String> emojis) {
            this.emojis = emojis;
        }

        @Override
        public int getCount() {
            return emojis.size();
        }

        @Override
        public Object getItem(int position) {
            return emojis.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell keeps nothing from its old emoji, because its text, size and
            // listener are all set again below.
            TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            final String emoji = emojis.get(position);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DELETE.equals(emoji) ? 20 : 24);
            // U+232B is the erase-to-the-left sign shown on the delete key.
            textView.setText(DELETE.equals(emoji) ? "\u232B" : emoji);
            // The listener captures this position's emoji, which is why it is set again on every
            // reuse.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEmojiClickListener != null) {
                        onEmojiClickListener.onClick(emoji);
                    }
                }
            });
            return textView;
        }
    }

    /**
     * Receives either one emoji string or DELETE.
     */
    public interface OnEmojiClickListener {
        void onClick(String s);
    }
}
