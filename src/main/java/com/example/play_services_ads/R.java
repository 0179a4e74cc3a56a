package com.example.play_services_ads;

public final class R {
    public static final class string {
        public static final int s1 = 2131165634;
        public static final int s2 = 2131165635;
        public static final int s3 = 2131165636;
        public static final int s4 = 2131165637;
        public static final int s5 = 2131165638;
        public static final int s6 = 2131165639;
        public static final int s7 = 2131165640;
    }
}
