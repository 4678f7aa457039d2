/*
 * Collects the settings of one guide step through chained setters that each return the builder,
 * then hands the whole builder to Guide in createGuide. The fields are package-private, so Guide,
 * in the same package, reads them directly rather than through getters. Hint components keep the
 * order in which they were added. The visibility listener is optional and stays null unless set.
 */
package com.example.microcampus.component;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up one step of a guide: the view to highlight, how dark the rest of the screen gets, the
 * hints, and who hears when the step shows and goes away. createGuide gives the step to show.
 */
public class GuideBuilder {
    View targetView;
    /**
     * Default of 150 out of 255, about 59% dark, used when setAlpha is never called.
     */
    int alpha = 150;
    int highTargetPaddingTop = 0;
    boolean overlayTarget = false;
    boolean outsideTouchable = false;
    OnVisibilityChangedListener onVisibilityChangedListener;
    final List<Component> components = new ArrayList<>();

    /**
     * The view left bright in the dimmed screen; without one the whole screen is dimmed.
     */
    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    /**
     * Darkness of the dimmed screen, 0 (clear) to 255 (black).
     */
    public GuideBuilder setAlpha(int alpha) {
        // Clamps into 0..255, so the dim layer never gets an out-of-range alpha: 300 becomes 255
        // and -20 becomes 0.
        this.alpha = Math.max(0, Math.min(255, alpha));
        return this;
    }

    /**
     * Extra pixels the bright area reaches above the highlighted view.
     */
    public GuideBuilder setHighTargetPaddingTop(int padding) {
        // Stored as given; unlike alpha, it is not clamped, so any int passes through.
        this.highTargetPaddingTop = padding;
        return this;
    }

    /**
     * True dims the highlighted view as well.
     */
    public GuideBuilder setOverlayTarget(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    /**
     * True lets a touch go through to the screen below (the step still goes away); false keeps
     * the screen below from reacting while the step shows.
     */
    public GuideBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        // Null components are dropped, so the list only ever holds real hints and a null argument
        // still returns the builder.
        if (component != null) {
            components.add(component);
        }
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.onVisibilityChangedListener = listener;
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }
}
