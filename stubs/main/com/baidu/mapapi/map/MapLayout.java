// Stand-in for the Baidu map SDK's map views (a map renderer that can't be had here): the shared body of MapView and TextureMapView.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ZoomControls;

/**
 * A plain container: child 0 is an empty surface where the map would be drawn, child 1 the zoom
 * buttons (they change the zoom of the map status). Touches are passed to the map's touch
 * listener. The lifecycle calls are recorded.
 */
abstract class MapLayout extends FrameLayout {

    private final BaiduMap map = new BaiduMap();
    private ZoomControls zoomControls;
    private boolean scaleControlShown = true;
    private boolean resumed;
    private boolean destroyed;

    MapLayout(Context context) {
        super(context);
        init(context);
    }

    MapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    MapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The surface stays empty: no map is drawn here, unlike the SDK's views, which render map
        // tiles into this space.
        View surface = new View(context);
        addView(surface, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        zoomControls = new ZoomControls(context);
        zoomControls.setOnZoomInClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.zoomBy(1f);
            }
        });
        zoomControls.setOnZoomOutClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.zoomBy(-1f);
            }
        });
        addView(zoomControls, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM | android.view.Gravity.END));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the flag is kept and no scale bar appears, unlike the SDK, which shows or hides one on
     * the map.
     */
    public void showScaleControl(boolean show) {
        scaleControlShown = show;
    }

    public boolean isScaleControlShown() {
        return scaleControlShown;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        destroyed = true;
        map.destroy();
    }

    public boolean isResumed() {
        return resumed;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        map.dispatchTouch(ev);
        return super.dispatchTouchEvent(ev);
    }
}
