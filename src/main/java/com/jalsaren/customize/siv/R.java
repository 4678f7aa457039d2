package com.jalsaren.customize.siv;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int border_color = 2130968689;
        public static final int border_width = 2130968691;
        public static final int displayType = 2130968914;
        public static final int img = 2130969074;
        public static final int scaleType = 2130969504;
    }

    public static final class id {
        private id() {
        }

        public static final int center_crop = 2131296583;
        public static final int center_inside = 2131296585;
        public static final int circle = 2131296621;
        public static final int five_pointed_star = 2131296933;
        public static final int fix_XY = 2131296934;
        public static final int oval = 2131298306;
        public static final int rect = 2131298502;
        public static final int round_rect = 2131298838;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131820665;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] SImageView = {2130968689, 2130968691, 2130968914, 2130969074, 2130969504};
        public static final int SImageView_border_color = 0;
        public static final int SImageView_border_width = 1;
        public static final int SImageView_displayType = 2;
        public static final int SImageView_img = 3;
        public static final int SImageView_scaleType = 4;
    }
}
