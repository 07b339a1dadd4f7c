package com.valmelor.amadz;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int black = 0x7f020002;
        public static int ic_launcher_background = 0x7f020005;
        public static int purple_200 = 0x7f020008;
        public static int purple_500 = 0x7f020009;
        public static int purple_700 = 0x7f02000a;
        public static int teal_200 = 0x7f02000b;
        public static int teal_700 = 0x7f02000c;
        public static int white = 0x7f02000f;
    }

    public static final class drawable {
        private drawable() {}

        public static int app_logo_long = 0x7f040002;
        public static int app_logo_short = 0x7f040003;
        public static int app_logo_short_notification = 0x7f040004;
        public static int baseline_access_time_24 = 0x7f040005;
        public static int baseline_access_time_filled_24 = 0x7f040006;
        public static int baseline_call_24 = 0x7f040007;
        public static int baseline_call_end_24 = 0x7f040008;
        public static int baseline_call_made_24 = 0x7f040009;
        public static int baseline_call_missed_24 = 0x7f04000a;
        public static int baseline_call_received_24 = 0x7f04000b;
        public static int baseline_check_24 = 0x7f04000c;
        public static int baseline_close_24 = 0x7f04000d;
        public static int baseline_dialpad_24 = 0x7f04000e;
        public static int baseline_history_24 = 0x7f04000f;
        public static int baseline_people_alt_24 = 0x7f040010;
        public static int baseline_person_add_alt_24 = 0x7f040011;
        public static int baseline_star_24 = 0x7f040012;
        public static int baseline_star_border_24 = 0x7f040013;
        public static int ic_launcher_background = 0x7f04001c;
        public static int ic_launcher_foreground = 0x7f04001d;
        public static int image_favourite = 0x7f04001f;
        public static int outline_clear_24 = 0x7f04002d;
        public static int outline_mic_off_24 = 0x7f04002e;
        public static int outline_pause_24 = 0x7f04002f;
        public static int outline_people_alt_24 = 0x7f040030;
        public static int outline_person_24 = 0x7f040031;
        public static int outline_volume_up_24 = 0x7f040032;
        public static int profile_pic = 0x7f040033;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f080000;
        public static int ic_launcher_foreground = 0x7f080001;
        public static int ic_launcher_round = 0x7f080002;
    }

    public static final class string {
        private string() {}

        public static int app_name = 0x7f090001;
        public static int title_activity_onboarding = 0x7f090057;
        public static int title_activity_ongoing_call = 0x7f090058;
    }

    public static final class style {
        private style() {}

        public static int Theme_Amadz = 0x7f0a0011;
        public static int Theme_Splash = 0x7f0a0012;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 0x7f0c0000;
        public static int data_extraction_rules = 0x7f0c0001;
    }
}
