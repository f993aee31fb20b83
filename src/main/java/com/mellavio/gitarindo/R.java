package com.mellavio.gitarindo;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int alpha_button = 0x7f02000c;
        public static final int fade_in = 0x7f02001d;
        public static final int fade_out = 0x7f02001e;
        public static final int popup_hide = 0x7f020031;
        public static final int popup_show = 0x7f020032;
        public static final int slide_left = 0x7f020033;
        public static final int slide_right = 0x7f020034;
    }

    public static final class array {
        private array() {}

        public static final int orientation = 0x7f030000;
        public static final int sort_array = 0x7f030001;
    }

    public static final class attr {
        private attr() {}

        public static final int cropAspectRatioX = 0x7f040168;
        public static final int cropAspectRatioY = 0x7f040169;
        public static final int cropAutoZoomEnabled = 0x7f04016a;
        public static final int cropBackgroundColor = 0x7f04016b;
        public static final int cropBorderCornerColor = 0x7f04016c;
        public static final int cropBorderCornerLength = 0x7f04016d;
        public static final int cropBorderCornerOffset = 0x7f04016e;
        public static final int cropBorderCornerThickness = 0x7f04016f;
        public static final int cropBorderLineColor = 0x7f040170;
        public static final int cropBorderLineThickness = 0x7f040171;
        public static final int cropFixAspectRatio = 0x7f040172;
        public static final int cropGuidelines = 0x7f040173;
        public static final int cropGuidelinesColor = 0x7f040174;
        public static final int cropGuidelinesThickness = 0x7f040175;
        public static final int cropInitialCropWindowPaddingRatio = 0x7f040176;
        public static final int cropMaxCropResultHeightPX = 0x7f040177;
        public static final int cropMaxCropResultWidthPX = 0x7f040178;
        public static final int cropMaxZoom = 0x7f040179;
        public static final int cropMinCropResultHeightPX = 0x7f04017a;
        public static final int cropMinCropResultWidthPX = 0x7f04017b;
        public static final int cropMinCropWindowHeight = 0x7f04017c;
        public static final int cropMinCropWindowWidth = 0x7f04017d;
        public static final int cropMultiTouchEnabled = 0x7f04017e;
        public static final int cropScaleType = 0x7f04017f;
        public static final int cropShape = 0x7f040180;
        public static final int cropShowCropOverlay = 0x7f040181;
        public static final int cropShowProgressBar = 0x7f040182;
        public static final int cropSnapRadius = 0x7f040183;
        public static final int cropTouchRadius = 0x7f040184;
        public static final int fontPath = 0x7f040242;
    }

    public static final class color {
        private color() {}

        public static final int about_description_color = 0x7f060019;
        public static final int about_facebook_color = 0x7f06001a;
        public static final int about_github_color = 0x7f06001b;
        public static final int about_instagram_color = 0x7f06001c;
        public static final int about_item_icon_color = 0x7f06001d;
        public static final int about_item_text_color = 0x7f06001e;
        public static final int about_play_store_color = 0x7f06001f;
        public static final int about_separator_color = 0x7f060020;
        public static final int about_text_color = 0x7f060021;
        public static final int about_twitter_color = 0x7f060022;
        public static final int about_youtube_color = 0x7f060023;
        public static final int bg_info = 0x7f060038;
        public static final int colorAccent = 0x7f06004b;
        public static final int colorAccent2 = 0x7f06004c;
        public static final int colorPrimary = 0x7f06004d;
        public static final int colorPrimaryDark = 0x7f06004e;
        public static final int easy = 0x7f060084;
        public static final int gray_text_color = 0x7f060089;
        public static final int hard = 0x7f06008a;
        public static final int ic_launcher_background = 0x7f06008d;
        public static final int light_blue = 0x7f06008e;
        public static final int medium = 0x7f0602c7;
    }

    public static final class dimen {
        private dimen() {}

        public static final int about_description_text_size = 0x7f070051;
        public static final int about_group_item_text_size = 0x7f070052;
        public static final int about_group_text_padding = 0x7f070053;
        public static final int about_icon_padding = 0x7f070054;
        public static final int about_icon_size = 0x7f070055;
        public static final int about_item_text_size = 0x7f070056;
        public static final int about_separator_height = 0x7f070057;
        public static final int about_text_padding = 0x7f070058;
        public static final int activity_horizontal_margin = 0x7f070059;
        public static final int activity_vertical_margin = 0x7f07005a;
        public static final int fab_margin = 0x7f0700b1;
        public static final int nav_header_height = 0x7f070312;
        public static final int nav_header_vertical_spacing = 0x7f070313;
    }

    public static final class drawable {
        private drawable() {}

        public static final int about_icon_copy_right = 0x7f080077;
        public static final int about_icon_email = 0x7f080078;
        public static final int about_icon_facebook = 0x7f080079;
        public static final int about_icon_github = 0x7f08007a;
        public static final int about_icon_google_play = 0x7f08007b;
        public static final int about_icon_instagram = 0x7f08007c;
        public static final int about_icon_instagram_sm = 0x7f08007d;
        public static final int about_icon_link = 0x7f08007e;
        public static final int about_icon_twitter = 0x7f08007f;
        public static final int about_icon_youtube = 0x7f080080;
        public static final int back = 0x7f080085;
        public static final int berlangganan_img = 0x7f080086;
        public static final int bg_circular_gradient = 0x7f080087;
        public static final int bg_easy = 0x7f080088;
        public static final int bg_gradient_trans = 0x7f080089;
        public static final int bg_hard = 0x7f08008a;
        public static final int bg_info_view = 0x7f08008b;
        public static final int bg_medium = 0x7f08008c;
        public static final int bg_round_strip = 0x7f08008d;
        public static final int bg_rounded_default = 0x7f08008e;
        public static final int crowd = 0x7f0800aa;
        public static final int error = 0x7f0800b1;
        public static final int guitar_neck = 0x7f0800b4;
        public static final int ic_baseline_arrow_forward_16 = 0x7f0800c2;
        public static final int ic_baseline_close_24 = 0x7f0800c3;
        public static final int ic_baseline_computer_24 = 0x7f0800c4;
        public static final int ic_baseline_data_usage_24 = 0x7f0800c5;
        public static final int ic_baseline_leaderboard_24 = 0x7f0800c6;
        public static final int ic_baseline_monetization_on_24 = 0x7f0800c7;
        public static final int ic_baseline_more_horiz_24 = 0x7f0800c8;
        public static final int ic_baseline_more_vert_24 = 0x7f0800c9;
        public static final int ic_baseline_search_24 = 0x7f0800ca;
        public static final int ic_baseline_stars_24 = 0x7f0800cb;
        public static final int ic_baseline_warning_amber_24 = 0x7f0800cc;
        public static final int ic_crop = 0x7f0800d5;
        public static final int ic_easy = 0x7f0800d6;
        public static final int ic_flip_24 = 0x7f0800d7;
        public static final int ic_folder = 0x7f0800d8;
        public static final int ic_hard = 0x7f0800d9;
        public static final int ic_medium = 0x7f0800de;
        public static final int ic_multi = 0x7f0800e3;
        public static final int ic_ok_ready = 0x7f0800e4;
        public static final int ic_rotate_left = 0x7f0800e5;
        public static final int ic_rotate_left_24 = 0x7f0800e6;
        public static final int ic_rotate_right = 0x7f0800e7;
        public static final int ic_rotate_right_24 = 0x7f0800e8;
        public static final int ic_round_audiotrack_24 = 0x7f0800e9;
        public static final int ic_round_bar_chart_24 = 0x7f0800ea;
        public static final int ic_round_check_circle_outline_24 = 0x7f0800eb;
        public static final int ic_round_close_24 = 0x7f0800ec;
        public static final int ic_round_cloud_upload_24 = 0x7f0800ed;
        public static final int ic_round_help_24 = 0x7f0800ee;
        public static final int ic_round_keyboard_arrow_left_24 = 0x7f0800ef;
        public static final int ic_round_keyboard_arrow_right_24 = 0x7f0800f0;
        public static final int ic_round_library_music_24 = 0x7f0800f1;
        public static final int ic_round_more_vert_24 = 0x7f0800f2;
        public static final int ic_round_ondemand_video_24 = 0x7f0800f3;
        public static final int ic_round_play_arrow_24 = 0x7f0800f4;
        public static final int ic_round_queue_music_24 = 0x7f0800f5;
        public static final int ic_round_settings_24 = 0x7f0800f6;
        public static final int ic_round_share_24 = 0x7f0800f7;
        public static final int ic_round_sort_24 = 0x7f0800f8;
        public static final int ic_round_star_24 = 0x7f0800f9;
        public static final int ic_round_star_half_24 = 0x7f0800fa;
        public static final int ic_score = 0x7f0800fb;
        public static final int ic_touch_note = 0x7f0800fd;
        public static final int ic_touch_note_miss = 0x7f0800fe;
        public static final int icon_ads = 0x7f0800ff;
        public static final int logo_bi_agustus = 0x7f080100;
        public static final int logo_bi_agustus_150 = 0x7f080101;
        public static final int merdeka = 0x7f080117;
        public static final int pro_icon = 0x7f08014b;
        public static final int progress_bar_drawable = 0x7f08014c;
        public static final int side_nav_bar = 0x7f08014d;
        public static final int splashscreen = 0x7f08014e;
    }

    public static final class id {
        private id() {}

        public static final int BtnDownload = 0x7f090003;
        public static final int BtnMore = 0x7f090004;
        public static final int BtnPlay = 0x7f090005;
        public static final int BtnPlayEasy = 0x7f090006;
        public static final int BtnPlayHard = 0x7f090007;
        public static final int BtnPlayMedium = 0x7f090008;
        public static final int BtnPlaySpec = 0x7f090009;
        public static final int Btn_Details = 0x7f09000a;
        public static final int Btn_Share = 0x7f09000b;
        public static final int CropOverlayView = 0x7f09000d;
        public static final int CropProgressBar = 0x7f09000e;
        public static final int IV_MainBackground = 0x7f090010;
        public static final int ImageView_image = 0x7f090011;
        public static final int PB_NoteSuccess = 0x7f090014;
        public static final int PB_Persentase = 0x7f090015;
        public static final int PB_Progress = 0x7f090016;
        public static final int PB_Score = 0x7f090017;
        public static final int RL_MainLayout = 0x7f090018;
        public static final int RV_List = 0x7f090019;
        public static final int TV_Band = 0x7f090021;
        public static final int TV_Creator = 0x7f090022;
        public static final int TV_Empty = 0x7f090023;
        public static final int TV_Info = 0x7f090024;
        public static final int TV_Judul = 0x7f090025;
        public static final int TV_NoteCount = 0x7f090026;
        public static final int TV_NoteSuccess = 0x7f090027;
        public static final int TV_Persentase = 0x7f090028;
        public static final int TV_Score = 0x7f090029;
        public static final int action_redownload = 0x7f090060;
        public static final int action_settings = 0x7f090061;
        public static final int adView = 0x7f090065;
        public static final int bandImg = 0x7f09007c;
        public static final int btnBack = 0x7f09008f;
        public static final int btnBatalRate = 0x7f090090;
        public static final int btnChangeGuitar = 0x7f090091;
        public static final int btnChangeImage = 0x7f090092;
        public static final int btnClearData = 0x7f090093;
        public static final int btnDefault = 0x7f090094;
        public static final int btnDeleteGuitar = 0x7f090095;
        public static final int btnDeleteImage = 0x7f090096;
        public static final int btnEasy = 0x7f090097;
        public static final int btnEmail = 0x7f090098;
        public static final int btnExpert = 0x7f090099;
        public static final int btnFacebook = 0x7f09009a;
        public static final int btnHard = 0x7f09009b;
        public static final int btnInstagram = 0x7f09009c;
        public static final int btnLogin = 0x7f09009d;
        public static final int btnMedium = 0x7f09009e;
        public static final int btnOk = 0x7f09009f;
        public static final int btnOutBatal = 0x7f0900a0;
        public static final int btnPlayAgain = 0x7f0900a1;
        public static final int btnPlaystore = 0x7f0900a2;
        public static final int btnRateUs = 0x7f0900a3;
        public static final int btnReport = 0x7f0900a4;
        public static final int btnSimpan = 0x7f0900a5;
        public static final int btnSimpanRate = 0x7f0900a6;
        public static final int btnSongList = 0x7f0900a7;
        public static final int btnTwitter = 0x7f0900a8;
        public static final int btnUpload = 0x7f0900a9;
        public static final int btnWebsite = 0x7f0900aa;
        public static final int btnYoutube = 0x7f0900ab;
        public static final int calligraphy_tag_id = 0x7f0900af;
        public static final int center = 0x7f0900b3;
        public static final int centerCrop = 0x7f0900b4;
        public static final int centerInside = 0x7f0900b5;
        public static final int checkMirror = 0x7f0900bb;
        public static final int con_us = 0x7f0900c7;
        public static final int container = 0x7f0900ca;
        public static final int container_body = 0x7f0900cb;
        public static final int cropImageView = 0x7f0900d6;
        public static final int crop_image_menu_crop = 0x7f0900d7;
        public static final int crop_image_menu_rotate_left = 0x7f0900d8;
        public static final int crop_image_menu_rotate_right = 0x7f0900d9;
        public static final int customactivityoncrash_error_activity_clear_cache_button = 0x7f0900dd;
        public static final int customactivityoncrash_error_activity_image = 0x7f0900de;
        public static final int customactivityoncrash_error_activity_more_info_button = 0x7f0900df;
        public static final int customactivityoncrash_error_activity_restart_button = 0x7f0900e0;
        public static final int dialogTitle = 0x7f0900f0;
        public static final int drawer_layout = 0x7f090103;
        public static final int editTextDelay = 0x7f09010a;
        public static final int etInstag = 0x7f090113;
        public static final int etNama = 0x7f090114;
        public static final int etSearch = 0x7f090115;
        public static final int fitCenter = 0x7f09011e;
        public static final int group1 = 0x7f090130;
        public static final int group2 = 0x7f090131;
        public static final int guitarBack = 0x7f090135;
        public static final int icon_level = 0x7f09013f;
        public static final int imageView = 0x7f090145;
        public static final int imageView10 = 0x7f090146;
        public static final int imageView11 = 0x7f090147;
        public static final int imageView5 = 0x7f090148;
        public static final int imageView6 = 0x7f090149;
        public static final int imageView7 = 0x7f09014a;
        public static final int imageView8 = 0x7f09014b;
        public static final int imageView9 = 0x7f09014c;
        public static final int imgBerlanggaran = 0x7f090152;
        public static final int imgLogo = 0x7f090153;
        public static final int imgScore = 0x7f090154;
        public static final int infoBaru = 0x7f09015a;
        public static final int infoData = 0x7f09015b;
        public static final int infoMp3 = 0x7f09015c;
        public static final int lay = 0x7f090164;
        public static final int lay1 = 0x7f090165;
        public static final int lay5 = 0x7f090166;
        public static final int layBtn = 0x7f090167;
        public static final int layInfo = 0x7f090168;
        public static final int laySearch = 0x7f090169;
        public static final int laySong = 0x7f09016a;
        public static final int layoutButton = 0x7f09016c;
        public static final int linear = 0x7f090177;
        public static final int mainAnimasi = 0x7f09017e;
        public static final int mainBack = 0x7f09017f;
        public static final int mainLayout = 0x7f090180;
        public static final int mainSort = 0x7f090181;
        public static final int mainVibration = 0x7f090182;
        public static final int main_layout = 0x7f090183;
        public static final int menu_abjad = 0x7f09019e;
        public static final int menu_default = 0x7f0901a0;
        public static final int menu_terbaru = 0x7f0901a2;
        public static final int nav_help = 0x7f0901c7;
        public static final int nav_leaderboard = 0x7f0901c9;
        public static final int nav_playlist = 0x7f0901ca;
        public static final int nav_setting = 0x7f0901cb;
        public static final int nav_subscribe = 0x7f0901cc;
        public static final int nav_tool = 0x7f0901cd;
        public static final int nav_view = 0x7f0901ce;
        public static final int off = 0x7f0901e2;
        public static final int on = 0x7f0901e3;
        public static final int onTouch = 0x7f0901e5;
        public static final int oval = 0x7f0901e8;
        public static final int progressBar = 0x7f0901fc;
        public static final int ratingBarDialog = 0x7f090201;
        public static final int rectangle = 0x7f090203;
        public static final int rvDetail = 0x7f090212;
        public static final int scoreLay = 0x7f090218;
        public static final int seekBarVolume = 0x7f090237;
        public static final int seekValue = 0x7f090238;
        public static final int show_con_us = 0x7f090244;
        public static final int sp = 0x7f090251;
        public static final int spinnerSort = 0x7f090255;
        public static final int swipeContainer = 0x7f090270;
        public static final int t1 = 0x7f090272;
        public static final int tabLayout = 0x7f090273;
        public static final int textView = 0x7f090289;
        public static final int textView1 = 0x7f09028a;
        public static final int textView2 = 0x7f09028b;
        public static final int textView3 = 0x7f09028c;
        public static final int toggleAnimasi = 0x7f09029e;
        public static final int toggleBackground = 0x7f09029f;
        public static final int toggleVibration = 0x7f0902a0;
        public static final int toolbar = 0x7f0902a1;
        public static final int txtAppDescription = 0x7f0902af;
        public static final int txtBand = 0x7f0902b0;
        public static final int txtDetails = 0x7f0902b1;
        public static final int txtDetails2 = 0x7f0902b2;
        public static final int txtFolderInfo = 0x7f0902b3;
        public static final int txtFolderInfoClick = 0x7f0902b4;
        public static final int txtNoteCreator = 0x7f0902b5;
        public static final int txtPeringatan = 0x7f0902b6;
        public static final int txtPersent = 0x7f0902b7;
        public static final int txtSize = 0x7f0902b8;
        public static final int txtSongText = 0x7f0902b9;
        public static final int txtUser = 0x7f0902ba;
        public static final int txtjudul = 0x7f0902bb;
        public static final int userBack = 0x7f0902c4;
        public static final int userBackgroundImg = 0x7f0902c5;
        public static final int userGuitarImg = 0x7f0902c6;
        public static final int viewPager = 0x7f0902c8;
        public static final int webview = 0x7f0902d5;
    }

    public static final class integer {
        private integer() {}

        public static final int anim_duration_long = 0x7f0a0002;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_chart = 0x7f0c001c;
        public static final int activity_default_error = 0x7f0c001d;
        public static final int activity_details = 0x7f0c001e;
        public static final int activity_download = 0x7f0c001f;
        public static final int activity_download_chart = 0x7f0c0020;
        public static final int activity_image_picker = 0x7f0c0021;
        public static final int activity_main = 0x7f0c0022;
        public static final int activity_myspecial = 0x7f0c0023;
        public static final int activity_playspecial = 0x7f0c0024;
        public static final int activity_result = 0x7f0c0025;
        public static final int activity_upload = 0x7f0c0026;
        public static final int content_main = 0x7f0c002d;
        public static final int crop_image_activity = 0x7f0c002e;
        public static final int crop_image_view = 0x7f0c002f;
        public static final int dialog_delay = 0x7f0c0040;
        public static final int dialog_rating = 0x7f0c0041;
        public static final int dialog_upload = 0x7f0c0042;
        public static final int fragment_about = 0x7f0c0045;
        public static final int fragment_bantuan = 0x7f0c0046;
        public static final int fragment_chart_item = 0x7f0c0047;
        public static final int fragment_daftar_lagu = 0x7f0c0048;
        public static final int fragment_item_bantuan = 0x7f0c0049;
        public static final int fragment_rate_us = 0x7f0c004a;
        public static final int fragment_setting = 0x7f0c004b;
        public static final int fragment_song_item = 0x7f0c004c;
        public static final int list_my_chart = 0x7f0c004e;
        public static final int list_my_song = 0x7f0c004f;
        public static final int list_song = 0x7f0c0050;
        public static final int main_intro_1 = 0x7f0c0056;
        public static final int main_intro_3 = 0x7f0c0057;
        public static final int main_intro_5 = 0x7f0c0058;
        public static final int nav_header_main = 0x7f0c0087;
        public static final int spinner_item = 0x7f0c00aa;
    }

    public static final class menu {
        private menu() {}

        public static final int activity_main_drawer = 0x7f0e0000;
        public static final int crop_image_menu = 0x7f0e0001;
        public static final int item_menu = 0x7f0e0002;
        public static final int main = 0x7f0e0003;
        public static final int popup_menu = 0x7f0e0004;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0f0000;
        public static final int ic_launcher_foreground = 0x7f0f0001;
        public static final int ic_launcher_round = 0x7f0f0002;
    }

    public static final class raw {
        private raw() {}

        public static final int notification = 0x7f110001;
    }

    public static final class string {
        private string() {}

        public static final int about_contact_us = 0x7f12001b;
        public static final int about_facebook = 0x7f12001c;
        public static final int about_github = 0x7f12001d;
        public static final int about_instagram = 0x7f12001e;
        public static final int about_play_store = 0x7f12001f;
        public static final int about_twitter = 0x7f120020;
        public static final int about_website = 0x7f120021;
        public static final int about_youtube = 0x7f120022;
        public static final int achievement = 0x7f120023;
        public static final int achievement_arrogant_toast_text = 0x7f120024;
        public static final int achievement_humble_toast_text = 0x7f120025;
        public static final int achievement_leet_toast_text = 0x7f120026;
        public static final int achievement_prime_toast_text = 0x7f120027;
        public static final int achievements_exception = 0x7f120028;
        public static final int action_settings = 0x7f120029;
        public static final int ad_attribution = 0x7f12002a;
        public static final int admob_id = 0x7f12002b;
        public static final int app_description = 0x7f12002d;
        public static final int app_id = 0x7f12002e;
        public static final int app_name = 0x7f120034;
        public static final int back = 0x7f120036;
        public static final int banner_ad_unit_id = 0x7f120037;
        public static final int choose_difficulty = 0x7f120048;
        public static final int clear = 0x7f120049;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f12004b;
        public static final int crop_image_activity_title = 0x7f120060;
        public static final int crop_image_menu_crop = 0x7f120061;
        public static final int crop_image_menu_rotate_left = 0x7f120062;
        public static final int crop_image_menu_rotate_right = 0x7f120063;
        public static final int customactivityoncrash_error_activity_close_app = 0x7f120064;
        public static final int customactivityoncrash_error_activity_error_details = 0x7f120065;
        public static final int customactivityoncrash_error_activity_error_details_clipboard_label = 0x7f120066;
        public static final int customactivityoncrash_error_activity_error_details_close = 0x7f120067;
        public static final int customactivityoncrash_error_activity_error_details_copied = 0x7f120068;
        public static final int customactivityoncrash_error_activity_error_details_copy = 0x7f120069;
        public static final int customactivityoncrash_error_activity_error_details_reported = 0x7f12006a;
        public static final int customactivityoncrash_error_activity_error_details_title = 0x7f12006b;
        public static final int customactivityoncrash_error_activity_error_occurred_explanation = 0x7f12006c;
        public static final int customactivityoncrash_error_activity_error_report = 0x7f12006d;
        public static final int customactivityoncrash_error_activity_error_title = 0x7f12006e;
        public static final int customactivityoncrash_error_activity_restart_app = 0x7f12006f;
        public static final int customactivityoncrash_error_activity_unknown_exception = 0x7f120070;
        public static final int default_web_client_id = 0x7f120071;
        public static final int digit0 = 0x7f120073;
        public static final int digit1 = 0x7f120074;
        public static final int digit2 = 0x7f120075;
        public static final int digit3 = 0x7f120076;
        public static final int digit4 = 0x7f120077;
        public static final int digit5 = 0x7f120078;
        public static final int digit6 = 0x7f120079;
        public static final int digit7 = 0x7f12007a;
        public static final int digit8 = 0x7f12007b;
        public static final int digit9 = 0x7f12007c;
        public static final int easy = 0x7f12007d;
        public static final int easy_mode_explanation = 0x7f12007e;
        public static final int email_id = 0x7f12007f;
        public static final int facebook_id = 0x7f120086;
        public static final int firebase_database_url = 0x7f12008a;
        public static final int friends_title = 0x7f12008b;
        public static final int game_services_project_id = 0x7f12008c;
        public static final int game_view_content_description = 0x7f12008d;
        public static final int gcm_defaultSenderId = 0x7f12008e;
        public static final int google_api_key = 0x7f12008f;
        public static final int google_app_id = 0x7f120090;
        public static final int google_crash_reporting_api_key = 0x7f120091;
        public static final int google_storage_bucket = 0x7f120092;
        public static final int hard = 0x7f120093;
        public static final int hard_mode_explanation = 0x7f120094;
        public static final int initial_input = 0x7f120097;
        public static final int instagram_id = 0x7f120098;
        public static final int interstitial_ad_unit_id = 0x7f120099;
        public static final int intro1 = 0x7f12009a;
        public static final int intro3 = 0x7f12009b;
        public static final int intro5 = 0x7f12009c;
        public static final int lbl_choose_from_gallery = 0x7f12009e;
        public static final int lbl_set_profile_photo = 0x7f12009f;
        public static final int lbl_take_camera_picture = 0x7f1200a0;
        public static final int leaderboard_gbi_leaderboard = 0x7f1200a1;
        public static final int leaderboards_exception = 0x7f1200a2;
        public static final int msg_error_unable_select_profile_pic = 0x7f1200c8;
        public static final int native_ad_unit_id = 0x7f120107;
        public static final int nav_header_desc = 0x7f12010d;
        public static final int navigation_drawer_close = 0x7f12010e;
        public static final int navigation_drawer_open = 0x7f12010f;
        public static final int ok = 0x7f120118;
        public static final int package_name = 0x7f120119;
        public static final int pick_image_intent_chooser_title = 0x7f12011f;
        public static final int players_exception = 0x7f120121;
        public static final int project_id = 0x7f120123;
        public static final int rewarded_ad_unit_id = 0x7f120124;
        public static final int rewarded_koin_ad_unit_id = 0x7f120125;
        public static final int rewarded_special_ad_unit_id = 0x7f120126;
        public static final int see_your_progress = 0x7f120132;
        public static final int show_achievements = 0x7f120133;
        public static final int show_friends = 0x7f120134;
        public static final int show_leaderboards = 0x7f120135;
        public static final int sign_in_to_upload_this_score = 0x7f120138;
        public static final int sign_in_why = 0x7f120139;
        public static final int sign_out = 0x7f12013a;
        public static final int signed_out_greeting = 0x7f12013b;
        public static final int signin_other_error = 0x7f12013c;
        public static final int status_exception_error = 0x7f12013e;
        public static final int title_activity_main = 0x7f120140;
        public static final int title_activity_settings = 0x7f120141;
        public static final int toastExit = 0x7f120142;
        public static final int toast_image_intent_null = 0x7f120143;
        public static final int twitter_id = 0x7f120144;
        public static final int url = 0x7f12014d;
        public static final int what_score_do_you_deserve = 0x7f120151;
        public static final int you_are_signed_in = 0x7f120152;
        public static final int you_win = 0x7f120153;
        public static final int your_progress_will_be_uploaded = 0x7f120154;
        public static final int youtube_id = 0x7f120155;
    }

    public static final class style {
        private style() {}

        public static final int ActionBarThemeOverlay2 = 0x7f130000;
        public static final int AppTheme = 0x7f130011;
        public static final int AppTheme_AdAttribution = 0x7f130012;
        public static final int CustomDialog = 0x7f130128;
        public static final int DialogAnimation_2 = 0x7f13012a;
        public static final int ExpandedCollapsingtoolbarTextApprearance = 0x7f13012b;
        public static final int MyButton = 0x7f130140;
        public static final int MyButton2 = 0x7f130141;
        public static final int MyButton3 = 0x7f130142;
        public static final int MyButtonEasy = 0x7f130143;
        public static final int MyButtonHard = 0x7f130144;
        public static final int MyButtonMedium = 0x7f130145;
        public static final int ProgressBarPrimary = 0x7f130173;
        public static final int SeekBarColor = 0x7f130185;
        public static final int SplashTheme = 0x7f1301c1;
        public static final int TextAppearance_FontPath_Actionbar_Title = 0x7f130207;
        public static final int TextAppearance_FontPath_Bold = 0x7f130208;
        public static final int TextAppearance_FontPath_Regular = 0x7f130209;
        public static final int TextAppearance_FontPath_Regular_16 = 0x7f13020a;
        public static final int TextAppearance_FontPath_SemiBold = 0x7f13020b;
        public static final int TextAppearance_FontPath_TabSemiBold = 0x7f13020d;
        public static final int TextAppearance_FontPath_Tab_Bold = 0x7f13020c;
        public static final int TextMenuAppearance = 0x7f130246;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] CropImageView = {
            0x7f040168, 0x7f040169, 0x7f04016a, 0x7f04016b,
            0x7f04016c, 0x7f04016d, 0x7f04016e, 0x7f04016f,
            0x7f040170, 0x7f040171, 0x7f040172, 0x7f040173,
            0x7f040174, 0x7f040175, 0x7f040176, 0x7f040177,
            0x7f040178, 0x7f040179, 0x7f04017a, 0x7f04017b,
            0x7f04017c, 0x7f04017d, 0x7f04017e, 0x7f04017f,
            0x7f040180, 0x7f040181, 0x7f040182, 0x7f040183,
            0x7f040184
        };
        public static final int CropImageView_cropAspectRatioX = 0;
        public static final int CropImageView_cropAspectRatioY = 1;
        public static final int CropImageView_cropAutoZoomEnabled = 2;
        public static final int CropImageView_cropBackgroundColor = 3;
        public static final int CropImageView_cropBorderCornerColor = 4;
        public static final int CropImageView_cropBorderCornerLength = 5;
        public static final int CropImageView_cropBorderCornerOffset = 6;
        public static final int CropImageView_cropBorderCornerThickness = 7;
        public static final int CropImageView_cropBorderLineColor = 8;
        public static final int CropImageView_cropBorderLineThickness = 9;
        public static final int CropImageView_cropFixAspectRatio = 10;
        public static final int CropImageView_cropGuidelines = 11;
        public static final int CropImageView_cropGuidelinesColor = 12;
        public static final int CropImageView_cropGuidelinesThickness = 13;
        public static final int CropImageView_cropInitialCropWindowPaddingRatio = 14;
        public static final int CropImageView_cropMaxCropResultHeightPX = 15;
        public static final int CropImageView_cropMaxCropResultWidthPX = 16;
        public static final int CropImageView_cropMaxZoom = 17;
        public static final int CropImageView_cropMinCropResultHeightPX = 18;
        public static final int CropImageView_cropMinCropResultWidthPX = 19;
        public static final int CropImageView_cropMinCropWindowHeight = 20;
        public static final int CropImageView_cropMinCropWindowWidth = 21;
        public static final int CropImageView_cropMultiTouchEnabled = 22;
        public static final int CropImageView_cropScaleType = 23;
        public static final int CropImageView_cropShape = 24;
        public static final int CropImageView_cropShowCropOverlay = 25;
        public static final int CropImageView_cropShowProgressBar = 26;
        public static final int CropImageView_cropSnapRadius = 27;
        public static final int CropImageView_cropTouchRadius = 28;
    }

    public static final class xml {
        private xml() {}

        public static final int network_security_config = 0x7f150001;
        public static final int provider_paths = 0x7f150002;
    }
}
