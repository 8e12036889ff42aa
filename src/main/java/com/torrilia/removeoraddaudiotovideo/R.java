package com.torrilia.removeoraddaudiotovideo;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int purple_200 = 2131034736;
        public static final int purple_500 = 2131034737;
        public static final int purple_700 = 2131034738;
        public static final int teal_200 = 2131034751;
        public static final int teal_700 = 2131034752;
        public static final int white = 2131034755;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099729;
        public static final int activity_vertical_margin = 2131099730;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2131165323;
        public static final int ic_launcher_foreground = 2131165324;
        public static final int multimedia = 2131165391;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_settings = 2131230784;
        public static final int adView1 = 2131230788;
        public static final int adView2 = 2131230789;
        public static final int adView3 = 2131230790;
        public static final int adView4 = 2131230791;
        public static final int adView5 = 2131230792;
        public static final int adView6 = 2131230793;
        public static final int adView7 = 2131230794;
        public static final int add = 2131230795;
        public static final int addView = 2131230796;
        public static final int choose = 2131230828;
        public static final int remove = 2131231035;
        public static final int removeView = 2131231036;
        public static final int view = 2131231164;
        public static final int warn = 2131231172;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131427356;
        public static final int add = 2131427357;
        public static final int remove = 2131427431;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_main = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_foreground = 2131623937;
        public static final int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int Choose_audio = 2131820544;
        public static final int Converting_file_in_background_DO_NOT_CLOSE_THE_APPLICATION = 2131820545;
        public static final int action_settings = 2131820573;
        public static final int add_audio_to_video = 2131820574;
        public static final int app_name = 2131820576;
        public static final int choose_file = 2131820587;
        public static final int choose_video = 2131820588;
        public static final int interstitial_ad_sample = 2131820598;
        public static final int interstitial_ad_unit_id = 2131820599;
        public static final int next_level = 2131820696;
        public static final int remove_audio_from_video = 2131820702;
        public static final int start_level = 2131820709;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_RemoveOrAddAudioToVideo = 2131886690;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;

        private xml() {
        }
    }
}
