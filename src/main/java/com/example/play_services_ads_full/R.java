package com.example.play_services_ads_full;

public final class R {
    public static final class attr {
        public static final int adSize = 2130772009;
        public static final int adSizes = 2130772010;
        public static final int adUnitId = 2130772011;
    }

    public static final class drawable {
        public static final int ic_launcher = 2130837978;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131427337;
    }

    public static final class string {
        public static final int app_name = 2131165289;
        public static final int common_google_play_services_unknown_issue = 2131165224;
        public static final int s1 = 2131165634;
        public static final int s2 = 2131165635;
        public static final int s3 = 2131165636;
        public static final int s4 = 2131165637;
        public static final int s5 = 2131165638;
        public static final int s6 = 2131165639;
        public static final int s7 = 2131165640;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131362124;
        public static final int AppTheme = 2131362125;
        public static final int Theme_IAPTheme = 2131362040;
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] AdsAttrs = new int[]{R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
    }
}
