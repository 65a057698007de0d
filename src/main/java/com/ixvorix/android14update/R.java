package com.ixvorix.android14update;

/** Application-specific resources.
 */
public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int side_in_left = 0x7f01001f;
    }

    public static final class color {
        private color() {}

        public static final int background = 0x7f05001d;
        public static final int black = 0x7f050022;
        public static final int ic_launcher_background = 0x7f05006f;
        public static final int purple_200 = 0x7f0500cf;
        public static final int purple_500 = 0x7f0500d0;
        public static final int purple_700 = 0x7f0500d1;
        public static final int red = 0x7f0500d3;
        public static final int teal_200 = 0x7f0500e0;
        public static final int teal_700 = 0x7f0500e1;
        public static final int white = 0x7f0500e6;
    }

    public static final class drawable {
        private drawable() {}

        public static final int android13 = 0x7f07005f;
        public static final int cross = 0x7f07007d;
        public static final int ic_baseline_check_circle_outline_24 = 0x7f070085;
        public static final int ic_baseline_wifi_off_24 = 0x7f070086;
        public static final int ic_launcher_background = 0x7f070089;
        public static final int ic_launcher_foreground = 0x7f07008a;
    }

    public static final class font {
        private font() {}

        public static final int novafont = 0x7f080000;
        public static final int roboto_medium_numbers = 0x7f080001;
    }

    public static final class id {
        private id() {}

        public static final int bottomlay = 0x7f090059;
        public static final int button = 0x7f090060;
        public static final int cardView = 0x7f090063;
        public static final int chckbtn = 0x7f090069;
        public static final int dvcName = 0x7f09009d;
        public static final int dvcVersion = 0x7f09009e;
        public static final int imageView = 0x7f0900c9;
        public static final int itemImage = 0x7f0900ce;
        public static final int itemText = 0x7f0900cf;
        public static final int mainLay = 0x7f0900dd;
        public static final int newbtn = 0x7f09011a;
        public static final int notifyBtn = 0x7f090121;
        public static final int recyclerview = 0x7f090139;
        public static final int textView = 0x7f090190;
        public static final int updateChck = 0x7f0901ae;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_intauctor = 0x7f0c001c;
        public static final int activity_main = 0x7f0c001d;
        public static final int activity_splash = 0x7f0c001e;
        public static final int home_grid = 0x7f0c0032;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0d0000;
        public static final int ic_launcher_foreground = 0x7f0d0001;
        public static final int ic_launcher_round = 0x7f0d0002;
    }

    public static final class string {
        private string() {}

        public static final int admob_APP_ID = 0x7f0f001b;
        public static final int admob_INTERSTITIAL_UNIT_ID = 0x7f0f001c;
        public static final int app_name = 0x7f0f001e;
        public static final int device_id = 0x7f0f003a;
        public static final int show_admob_ad = 0x7f0f0093;
    }

    public static final class style {
        private style() {}

        public static final int Theme_Android13Update = 0x7f100185;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 0x7f120000;
        public static final int data_extraction_rules = 0x7f120001;
        public static final int network_security_config = 0x7f120003;
    }
}
