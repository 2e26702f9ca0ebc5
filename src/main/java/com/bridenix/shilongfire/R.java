package com.bridenix.shilongfire;

public final class R {

    private R() {
    }

    public static final class anim {

        public static int bounce = 0x7f02000c;

        public static int fadein = 0x7f02001d;

        public static int fadeout = 0x7f02001e;

        public static int item_animation_fall_down = 0x7f020020;

        public static int layoutanimation = 0x7f020021;

        public static int s = 0x7f020031;

        public static int shake = 0x7f020032;

        private anim() {
        }
    }

    public static final class attr {

        public static int Width = 0x7f030003;

        public static int amplitude = 0x7f030034;

        public static int civ_border_color = 0x7f0300e3;

        public static int civ_border_overlay = 0x7f0300e4;

        public static int civ_border_width = 0x7f0300e5;

        public static int civ_circle_background_color = 0x7f0300e6;

        public static int duration = 0x7f0301c4;

        public static int emptyResource = 0x7f0301ce;

        public static int endRadius = 0x7f0301d9;

        public static int lkwBackgroundColor = 0x7f030321;

        public static int lkwCenterImage = 0x7f030322;

        public static int lkwCursor = 0x7f030323;

        public static int lkwEdgeColor = 0x7f030324;

        public static int lkwEdgeWidth = 0x7f030325;

        public static int lkwSecondaryTextSize = 0x7f030326;

        public static int lkwTopTextColor = 0x7f030327;

        public static int lkwTopTextPadding = 0x7f030328;

        public static int lkwTopTextSize = 0x7f030329;

        public static int loadingResource = 0x7f03032b;

        public static int period = 0x7f0303eb;

        public static int pf_code_view = 0x7f0303ed;

        public static int pf_delete_button = 0x7f0303ee;

        public static int pf_fingerprint_button = 0x7f0303ef;

        public static int pf_hint = 0x7f0303f0;

        public static int pf_key_button = 0x7f0303f1;

        public static int pf_lock_screen = 0x7f0303f2;

        public static int pf_next = 0x7f0303f3;

        public static int pf_title = 0x7f0303f4;

        public static int retryResource = 0x7f03041f;

        public static int rippleColor = 0x7f030421;

        public static int rippleType = 0x7f030422;

        public static int rtl_scrollEnabled = 0x7f030426;

        public static int rtl_tabBackground = 0x7f030427;

        public static int rtl_tabIndicatorColor = 0x7f030428;

        public static int rtl_tabIndicatorHeight = 0x7f030429;

        public static int rtl_tabMaxWidth = 0x7f03042a;

        public static int rtl_tabMinWidth = 0x7f03042b;

        public static int rtl_tabOnScreenLimit = 0x7f03042c;

        public static int rtl_tabPadding = 0x7f03042d;

        public static int rtl_tabPaddingBottom = 0x7f03042e;

        public static int rtl_tabPaddingEnd = 0x7f03042f;

        public static int rtl_tabPaddingStart = 0x7f030430;

        public static int rtl_tabPaddingTop = 0x7f030431;

        public static int rtl_tabSelectedTextColor = 0x7f030432;

        public static int rtl_tabTextAppearance = 0x7f030433;

        public static int startRadius = 0x7f03048b;

        public static int strokeColor = 0x7f030499;

        public static int strokeWidth = 0x7f03049a;

        private attr() {
        }
    }

    public static final class color {

        public static int app_black_color = 0x7f05001d;

        public static int appmaincolor = 0x7f05001e;

        public static int background = 0x7f05001f;

        public static int black = 0x7f050024;

        public static int black_dark = 0x7f050025;

        public static int blue = 0x7f050026;

        public static int card_green_end = 0x7f050031;

        public static int card_green_start = 0x7f050032;

        public static int cardview = 0x7f050033;

        public static int code_lock_screen_pf = 0x7f050038;

        public static int colorAccent = 0x7f050039;

        public static int colorPrimary = 0x7f05003a;

        public static int colorPrimaryDark = 0x7f05003b;

        public static int color_blue = 0x7f05003c;

        public static int color_button = 0x7f05003d;

        public static int color_golden = 0x7f05003e;

        public static int color_red = 0x7f05003f;

        public static int colorcode = 0x7f050040;

        public static int dark_bg = 0x7f05004c;

        public static int dark_card_bg = 0x7f05004d;

        public static int game_closed_red = 0x7f05007e;

        public static int game_closed_red_bg = 0x7f05007f;

        public static int game_open_green = 0x7f050080;

        public static int game_open_green_bg = 0x7f050081;

        public static int game_open_orange = 0x7f050082;

        public static int game_open_orange_bg = 0x7f050083;

        public static int golden = 0x7f050084;

        public static int gray = 0x7f050085;

        public static int gray2 = 0x7f050086;

        public static int green = 0x7f050087;

        public static int greencolor = 0x7f050088;

        public static int greenhome = 0x7f050089;

        public static int greenhomelight = 0x7f05008a;

        public static int hintcolor = 0x7f05008d;

        public static int hintline = 0x7f05008e;

        public static int homecard = 0x7f05008f;

        public static int homered = 0x7f050090;

        public static int hometext = 0x7f050091;

        public static int ic_launcher_background = 0x7f050092;

        public static int light_gray = 0x7f050093;

        public static int loginBkColor = 0x7f050094;

        public static int login_bgrnd = 0x7f050095;

        public static int login_btn_clr = 0x7f050096;

        public static int login_dark = 0x7f050097;

        public static int login_light = 0x7f050098;

        public static int nav_active = 0x7f0503d2;

        public static int nav_inactive = 0x7f0503d3;

        public static int orange = 0x7f0503d6;

        public static int orange_light = 0x7f0503d7;

        public static int primaryTextColor = 0x7f0503d8;

        public static int promo_bg_end = 0x7f0503e1;

        public static int promo_bg_start = 0x7f0503e2;

        public static int purple_button = 0x7f0503e3;

        public static int purple_text = 0x7f0503e4;

        public static int red = 0x7f0503e5;

        public static int red_dark = 0x7f0503e6;

        public static int splash_back = 0x7f0503ed;

        public static int text_dark = 0x7f0503f4;

        public static int textcolor = 0x7f0503f5;

        public static int textcolor_whiteback = 0x7f0503f6;

        public static int textcolorhint = 0x7f0503f7;

        public static int toolbar_color_control_normal = 0x7f0503f8;

        public static int transparent = 0x7f0503fb;

        public static int wallet_grd_dark = 0x7f050417;

        public static int wallet_grd_light = 0x7f050418;

        public static int white = 0x7f050419;

        public static int whiteCardColor = 0x7f05041a;

        public static int whiteTextColor = 0x7f05041b;

        public static int yello = 0x7f05041c;

        public static int yellow = 0x7f05041d;

        public static int yellow_light = 0x7f05041e;

        private color() {
        }
    }

    public static final class dimen {

        public static int activity_horizontal_margin = 0x7f060051;

        public static int activity_vertical_margin = 0x7f060052;

        public static int button_lock_screen_fp_size = 0x7f060054;

        public static int code_fp_margin = 0x7f060059;

        public static int code_fp_size = 0x7f06005a;

        public static int fab_margin = 0x7f060097;

        public static int headerTextSize = 0x7f06009b;

        public static int loginCardRadius = 0x7f0600a6;

        public static int loginViewsMargin = 0x7f0600a7;

        public static int nav_header_height = 0x7f0603f9;

        public static int nav_header_vertical_spacing = 0x7f0603fa;

        public static int newsMoreTextSize = 0x7f0603fb;

        public static int padding_10 = 0x7f06040b;

        public static int signup_text_margin_top = 0x7f06040c;

        private dimen() {
        }
    }

    public static final class drawable {

        public static int addpoint = 0x7f070077;

        public static int back = 0x7f07007a;

        public static int backgroundlogout = 0x7f07007b;

        public static int backgroundtoolbar = 0x7f07007c;

        public static int backspace = 0x7f07007d;

        public static int bankicon = 0x7f07007e;

        public static int bar_design = 0x7f07007f;

        public static int bar_design_1 = 0x7f070080;

        public static int bar_design_2 = 0x7f070081;

        public static int bar_design_3 = 0x7f070082;

        public static int bar_design_gray = 0x7f070083;

        public static int bar_design_gray_light = 0x7f070084;

        public static int bar_design_green = 0x7f070085;

        public static int bar_design_green_light = 0x7f070086;

        public static int bar_design_red = 0x7f070087;

        public static int bar_design_yellow_light = 0x7f070088;

        public static int bg1 = 0x7f070089;

        public static int bg_amount_container = 0x7f07008a;

        public static int bg_circle_white = 0x7f07008b;

        public static int bg_gradient = 0x7f07008c;

        public static int bg_ovel_dark_red = 0x7f07008d;

        public static int bg_result_strock = 0x7f07008e;

        public static int bg_toggle_container = 0x7f07008f;

        public static int bg_toggle_container_green = 0x7f070090;

        public static int bg_toggle_selected = 0x7f070091;

        public static int bg_toggle_unselected = 0x7f070092;

        public static int biwdhistory = 0x7f070093;

        public static int border_red_rounded = 0x7f070094;

        public static int borderback = 0x7f070095;

        public static int bottom_nav = 0x7f070096;

        public static int bottom_nav_bg = 0x7f070097;

        public static int btnbackground = 0x7f0700a0;

        public static int btnbackgroundblue = 0x7f0700a1;

        public static int btnbackgroundorange = 0x7f0700a2;

        public static int btnbackredjodi = 0x7f0700a3;

        public static int btnbackredjodi2 = 0x7f0700a4;

        public static int btnbackredjodi2_gb = 0x7f0700a5;

        public static int btnbackredjodi_gb = 0x7f0700a6;

        public static int btncardview = 0x7f0700a7;

        public static int buttonback = 0x7f0700a8;

        public static int calendar = 0x7f0700a9;

        public static int capsule = 0x7f0700aa;

        public static int cardback = 0x7f0700ab;

        public static int changepassword = 0x7f0700ac;

        public static int check = 0x7f0700ad;

        public static int circle = 0x7f0700ae;

        public static int circle_background_pf_lock_screen = 0x7f0700af;

        public static int circle_code_empty_pf_lockscreen = 0x7f0700b0;

        public static int circle_code_fill_pf_lockscreen = 0x7f0700b1;

        public static int circle_key_selector_pf = 0x7f0700b2;

        public static int circlebtn = 0x7f0700b3;

        public static int circlegrey = 0x7f0700b4;

        public static int circlewhite = 0x7f0700b5;

        public static int code_selector_pf = 0x7f0700b6;

        public static int contact = 0x7f0700ca;

        public static int cost = 0x7f0700cb;

        public static int cursor = 0x7f0700cc;

        public static int cursor1 = 0x7f0700cd;

        public static int deposit = 0x7f0700ce;

        public static int document = 0x7f0700d4;

        public static int drawable_circularprogressbar = 0x7f0700d5;

        public static int enquiry = 0x7f0700d6;

        public static int error = 0x7f0700d7;

        public static int et_background = 0x7f0700d8;

        public static int et_background_inside = 0x7f0700d9;

        public static int exampleused = 0x7f0700da;

        public static int exittextbacklay = 0x7f0700db;

        public static int facebook = 0x7f0700dc;

        public static int gamerates = 0x7f0700dd;

        public static int global = 0x7f0700de;

        public static int gmail = 0x7f0700df;

        public static int golden = 0x7f0700e0;

        public static int golden1 = 0x7f0700e1;

        public static int googlepay = 0x7f0700e4;

        public static int googleplus = 0x7f0700e5;

        public static int gradienttxt = 0x7f0700e6;

        public static int greentext = 0x7f0700e7;

        public static int headerbelow_bg = 0x7f0700e8;

        public static int history = 0x7f0700e9;

        public static int home = 0x7f0700ea;

        public static int ic_add_point = 0x7f0700eb;

        public static int ic_arrow_forward = 0x7f0700ed;

        public static int ic_baseline_account_balance_24 = 0x7f0700ee;

        public static int ic_baseline_account_balance_wallet_24 = 0x7f0700ef;

        public static int ic_baseline_account_circle_24 = 0x7f0700f0;

        public static int ic_baseline_add_circle_outline_24 = 0x7f0700f1;

        public static int ic_baseline_attach_money_24 = 0x7f0700f2;

        public static int ic_baseline_business_24 = 0x7f0700f3;

        public static int ic_baseline_calendar_today_24 = 0x7f0700f4;

        public static int ic_baseline_call_24 = 0x7f0700f5;

        public static int ic_baseline_camera_alt_24 = 0x7f0700f6;

        public static int ic_baseline_close_24 = 0x7f0700f7;

        public static int ic_baseline_compare_arrows_24 = 0x7f0700f8;

        public static int ic_baseline_contacts_24 = 0x7f0700f9;

        public static int ic_baseline_date_range_24 = 0x7f0700fa;

        public static int ic_baseline_dehaze_24 = 0x7f0700fb;

        public static int ic_baseline_edit_24 = 0x7f0700fc;

        public static int ic_baseline_email_24 = 0x7f0700fd;

        public static int ic_baseline_error_outline_24 = 0x7f0700fe;

        public static int ic_baseline_gradient_24 = 0x7f0700ff;

        public static int ic_baseline_highlight_off_24 = 0x7f070100;

        public static int ic_baseline_history_24 = 0x7f070101;

        public static int ic_baseline_home_24 = 0x7f070102;

        public static int ic_baseline_house_24 = 0x7f070103;

        public static int ic_baseline_keyboard_arrow_right_24 = 0x7f070104;

        public static int ic_baseline_local_activity_24 = 0x7f070105;

        public static int ic_baseline_lock_24 = 0x7f070106;

        public static int ic_baseline_more_vert_24 = 0x7f070107;

        public static int ic_baseline_note_24 = 0x7f070108;

        public static int ic_baseline_notifications_24 = 0x7f070109;

        public static int ic_baseline_payment_24 = 0x7f07010a;

        public static int ic_baseline_person_24 = 0x7f07010b;

        public static int ic_baseline_play_circle_filled_24 = 0x7f07010c;

        public static int ic_baseline_power_settings_new_24 = 0x7f07010d;

        public static int ic_baseline_share_24 = 0x7f07010e;

        public static int ic_baseline_smartphone_24 = 0x7f07010f;

        public static int ic_baseline_stars_24 = 0x7f070110;

        public static int ic_baseline_subtitles_24 = 0x7f070111;

        public static int ic_baseline_transform_24 = 0x7f070112;

        public static int ic_bid = 0x7f070113;

        public static int ic_chart = 0x7f07011a;

        public static int ic_chart_new = 0x7f07011b;

        public static int ic_clock = 0x7f07011d;

        public static int ic_close = 0x7f07011f;

        public static int ic_cursor = 0x7f070120;

        public static int ic_delete = 0x7f070121;

        public static int ic_eye_closed = 0x7f070124;

        public static int ic_eye_open = 0x7f070125;

        public static int ic_game = 0x7f070126;

        public static int ic_gift_card = 0x7f070127;

        public static int ic_grid = 0x7f070128;

        public static int ic_history = 0x7f070129;

        public static int ic_home = 0x7f07012a;

        public static int ic_housing_ending = 0x7f07012b;

        public static int ic_housing_ending_new = 0x7f07012c;

        public static int ic_launch = 0x7f07012e;

        public static int ic_launcher_background = 0x7f07012f;

        public static int ic_launcher_foreground = 0x7f070130;

        public static int ic_list = 0x7f070131;

        public static int ic_login_bk = 0x7f070132;

        public static int ic_old_result = 0x7f07013b;

        public static int ic_old_result_new = 0x7f07013c;

        public static int ic_play = 0x7f07013f;

        public static int ic_play_gutti = 0x7f070140;

        public static int ic_play_gutti_new = 0x7f070141;

        public static int ic_plus = 0x7f070142;

        public static int ic_profile = 0x7f070143;

        public static int ic_support = 0x7f070145;

        public static int image1 = 0x7f070148;

        public static int image10 = 0x7f070149;

        public static int image11 = 0x7f07014a;

        public static int image12 = 0x7f07014b;

        public static int image13 = 0x7f07014c;

        public static int image14 = 0x7f07014d;

        public static int image2 = 0x7f07014e;

        public static int image3 = 0x7f07014f;

        public static int image4 = 0x7f070150;

        public static int image5 = 0x7f070151;

        public static int image6 = 0x7f070152;

        public static int image7 = 0x7f070153;

        public static int image8 = 0x7f070154;

        public static int image9 = 0x7f070155;

        public static int img = 0x7f070156;

        public static int img3 = 0x7f070157;

        public static int img4 = 0x7f070158;

        public static int img5 = 0x7f070159;

        public static int img6 = 0x7f07015a;

        public static int img7 = 0x7f07015b;

        public static int imgg1 = 0x7f07015c;

        public static int imgg2 = 0x7f07015d;

        public static int india = 0x7f07015e;

        public static int info = 0x7f07015f;

        public static int instagram = 0x7f070160;

        public static int login_shape_bk = 0x7f070161;

        public static int logo = 0x7f070162;

        public static int logo_test = 0x7f070163;

        public static int logo_trans = 0x7f070164;

        public static int logout = 0x7f070165;

        public static int logout_icon = 0x7f070166;

        public static int manageaddress = 0x7f070173;

        public static int moneytransfer = 0x7f07017e;

        public static int nodata = 0x7f0701a5;

        public static int notice = 0x7f0701a6;

        public static int notification = 0x7f0701a7;

        public static int notification_icon = 0x7f0701af;

        public static int otp_back = 0x7f0701b6;

        public static int outline_arrow_back_ios_new_24 = 0x7f0701b7;

        public static int paytm = 0x7f0701b8;

        public static int phonepe = 0x7f0701b9;

        public static int phonewithwire = 0x7f0701ba;

        public static int play = 0x7f0701bb;

        public static int playbutton = 0x7f0701bc;

        public static int profile = 0x7f0701bd;

        public static int profile1 = 0x7f0701be;

        public static int profile_icon = 0x7f0701bf;

        public static int question = 0x7f0701c0;

        public static int rating = 0x7f0701c1;

        public static int receipt = 0x7f0701c2;

        public static int roulatte = 0x7f0701c3;

        public static int round_corner_light_white = 0x7f0701c4;

        public static int roundalert = 0x7f0701c5;

        public static int roundalertblack = 0x7f0701c6;

        public static int roundalertlanguage = 0x7f0701c7;

        public static int send = 0x7f0701c9;

        public static int sendmoney = 0x7f0701ca;

        public static int settings = 0x7f0701cb;

        public static int shadow_background = 0x7f0701cc;

        public static int share = 0x7f0701cd;

        public static int shareapp = 0x7f0701ce;

        public static int sort = 0x7f0701cf;

        public static int speaker = 0x7f0701d0;

        public static int splash = 0x7f0701d1;

        public static int splash_bg = 0x7f0701d2;

        public static int star = 0x7f0701d3;

        public static int starbtnback = 0x7f0701d4;

        public static int starln1 = 0x7f0701d5;

        public static int starln2 = 0x7f0701d6;

        public static int starln3 = 0x7f0701d7;

        public static int starln4 = 0x7f0701d8;

        public static int starln5 = 0x7f0701d9;

        public static int statement = 0x7f0701da;

        public static int tab_header_selected = 0x7f0701db;

        public static int tab_header_unselected = 0x7f0701dc;

        public static int telephone = 0x7f0701dd;

        public static int tick = 0x7f0701df;

        public static int touch_selector_pf = 0x7f0701e2;

        public static int transfer = 0x7f0701e3;

        public static int triplepana = 0x7f0701e4;

        public static int trophy = 0x7f0701e5;

        public static int twitter = 0x7f0701e6;

        public static int uk = 0x7f0701fa;

        public static int userpic = 0x7f0701fb;

        public static int wallet = 0x7f0701fc;

        public static int walletcolor = 0x7f0701fd;

        public static int wallethistory = 0x7f0701fe;

        public static int walletwhite = 0x7f0701ff;

        public static int watch = 0x7f070200;

        public static int whatapp = 0x7f070201;

        public static int whatsapp = 0x7f070202;

        public static int white_border_rounded_8dp = 0x7f070203;

        public static int winning = 0x7f070204;

        public static int winninghistory = 0x7f070205;

        public static int withdrawmethod = 0x7f070206;

        public static int withdrawpoints = 0x7f070207;

        public static int youtube = 0x7f070208;

        private drawable() {
        }
    }

    public static final class font {

        public static int chanbold = 0x7f080000;

        public static int com4f_rg = 0x7f080001;

        public static int combold = 0x7f080002;

        public static int comfmedium = 0x7f080003;

        public static int gilroy_bold = 0x7f080004;

        public static int gilroy_font = 0x7f080005;

        public static int gilroy_medium = 0x7f080006;

        public static int gilroy_regular = 0x7f080007;

        public static int gilroy_semi_bold = 0x7f080008;

        private font() {
        }
    }

    public static final class id {

        public static int Digits = 0x7f090004;

        public static int aa1 = 0x7f09000f;

        public static int aa10 = 0x7f090010;

        public static int aa11 = 0x7f090011;

        public static int aa13 = 0x7f090012;

        public static int aa2 = 0x7f090013;

        public static int aa3 = 0x7f090014;

        public static int aa4 = 0x7f090015;

        public static int aa5 = 0x7f090016;

        public static int aa6 = 0x7f090017;

        public static int aa7 = 0x7f090018;

        public static int aa9 = 0x7f090019;

        public static int abcd = 0x7f09001a;

        public static int abcd1 = 0x7f09001b;

        public static int abcd2 = 0x7f09001c;

        public static int abcd3 = 0x7f09001d;

        public static int auto_complete_text_view = 0x7f09006d;

        public static int autocompleteclose = 0x7f09006e;

        public static int backpagebtn = 0x7f090070;

        public static int banner_slider = 0x7f090071;

        public static int bottomBar = 0x7f090079;

        public static int btn1 = 0x7f09007e;

        public static int btn10 = 0x7f09007f;

        public static int btn2 = 0x7f090080;

        public static int btn3 = 0x7f090081;

        public static int btn4 = 0x7f090082;

        public static int btn5 = 0x7f090083;

        public static int btn6 = 0x7f090084;

        public static int btn7 = 0x7f090085;

        public static int btn8 = 0x7f090086;

        public static int btn9 = 0x7f090087;

        public static int btnAdd = 0x7f090088;

        public static int btnAddBankDetails = 0x7f090089;

        public static int btnClose = 0x7f09008a;

        public static int btnConfirm = 0x7f09008b;

        public static int btnCrossing = 0x7f09008c;

        public static int btnInstallNow = 0x7f09008d;

        public static int btnJantri = 0x7f09008e;

        public static int btnNoToNo = 0x7f09008f;

        public static int btnOk = 0x7f090090;

        public static int btnOpenPlay = 0x7f090091;

        public static int btnSubmit = 0x7f090092;

        public static int btnSupport = 0x7f090093;

        public static int btnUpdate = 0x7f090094;

        public static int btnUpiID = 0x7f090095;

        public static int btnVerify = 0x7f090096;

        public static int btn_login = 0x7f090097;

        public static int btn_register = 0x7f090098;

        public static int btn_requestpassword = 0x7f090099;

        public static int btn_verify_otp = 0x7f09009a;

        public static int btnaddenquiry = 0x7f09009b;

        public static int btncancel = 0x7f09009c;

        public static int btnconfirm = 0x7f09009d;

        public static int btndatepicker = 0x7f09009e;

        public static int btnnext = 0x7f09009f;

        public static int btnplimg = 0x7f0900a0;

        public static int btnsubmit = 0x7f0900a1;

        public static int btnupload = 0x7f0900a2;

        public static int button_0 = 0x7f0900a4;

        public static int button_1 = 0x7f0900a5;

        public static int button_2 = 0x7f0900a6;

        public static int button_3 = 0x7f0900a7;

        public static int button_4 = 0x7f0900a8;

        public static int button_5 = 0x7f0900a9;

        public static int button_6 = 0x7f0900aa;

        public static int button_7 = 0x7f0900ab;

        public static int button_8 = 0x7f0900ac;

        public static int button_9 = 0x7f0900ad;

        public static int button_delete = 0x7f0900ae;

        public static int button_first = 0x7f0900af;

        public static int button_layout = 0x7f0900b0;

        public static int button_left = 0x7f0900b1;

        public static int button_right = 0x7f0900b2;

        public static int button_second = 0x7f0900b3;

        public static int camera = 0x7f0900b5;

        public static int card = 0x7f0900b7;

        public static int cardContainer = 0x7f0900b8;

        public static int cardRound = 0x7f0900b9;

        public static int cardSlider = 0x7f0900ba;

        public static int cbAnder = 0x7f0900bc;

        public static int cbBahar = 0x7f0900bd;

        public static int cbPalti = 0x7f0900be;

        public static int change_password = 0x7f0900c6;

        public static int checkBoxJodiCut = 0x7f0900c7;

        public static int closetime = 0x7f0900d1;

        public static int code_view = 0x7f0900d2;

        public static int con_mpin = 0x7f0900d7;

        public static int con_password_new = 0x7f0900d8;

        public static int confirm_password = 0x7f0900da;

        public static int cust_view = 0x7f0900e9;

        public static int customBottomNav = 0x7f0900eb;

        public static int cvBidHistory = 0x7f0900ee;

        public static int cvResultHistory = 0x7f0900ef;

        public static int cvWiningHistory = 0x7f0900f0;

        public static int datePicker1 = 0x7f0900f2;

        public static int digit_base_jodi = 0x7f090100;

        public static int divider = 0x7f090108;

        public static int double_pana = 0x7f090109;

        public static int dp_motor_card = 0x7f09010a;

        public static int drawer_layout = 0x7f090113;

        public static int edit = 0x7f09011a;

        public static int edtacholdername = 0x7f09011d;

        public static int edtaddress1 = 0x7f09011e;

        public static int edtbankname = 0x7f09011f;

        public static int edtcode = 0x7f090120;

        public static int edtcode1 = 0x7f090121;

        public static int edtdate = 0x7f090122;

        public static int edtdigits = 0x7f090123;

        public static int edtdigitsclose = 0x7f090124;

        public static int edtdob = 0x7f090125;

        public static int edtdob1 = 0x7f090126;

        public static int edtemail = 0x7f090127;

        public static int edtenquiry = 0x7f090128;

        public static int edtmobile = 0x7f090129;

        public static int edtname = 0x7f09012a;

        public static int edtnote = 0x7f09012b;

        public static int edtnumber = 0x7f09012c;

        public static int edtnumberconfirm = 0x7f09012d;

        public static int edtphone1 = 0x7f09012e;

        public static int edtpoint = 0x7f09012f;

        public static int edtpointNew = 0x7f090130;

        public static int edtpoints = 0x7f090131;

        public static int email = 0x7f090133;

        public static int emptyView = 0x7f090135;

        public static int english = 0x7f090138;

        public static int etAmount = 0x7f09013d;

        public static int etCloseAnk = 0x7f09013e;

        public static int etDigits = 0x7f09013f;

        public static int etFirstNumber = 0x7f090140;

        public static int etHarufAmount = 0x7f090141;

        public static int etHarufNumber = 0x7f090142;

        public static int etMobileNumber = 0x7f090143;

        public static int etNumber = 0x7f090144;

        public static int etOpenAnk = 0x7f090145;

        public static int etOtpInput = 0x7f090146;

        public static int etPoint = 0x7f090147;

        public static int etSecondNumber = 0x7f090148;

        public static int even_odd_card = 0x7f090149;

        public static int fabwhatapp = 0x7f09014d;

        public static int fill = 0x7f09014f;

        public static int frEndingTimeAndTimer = 0x7f09015c;

        public static int full_sangam_card = 0x7f09015f;

        public static int gallery = 0x7f090161;

        public static int half_sangam_card = 0x7f09016b;

        public static int headerOne = 0x7f09016c;

        public static int headerTwo = 0x7f09016d;

        public static int hindi = 0x7f090174;

        public static int homelayout = 0x7f090177;

        public static int icBack = 0x7f09017a;

        public static int iclogo = 0x7f09017b;

        public static int idwinhistory = 0x7f09017f;

        public static int image = 0x7f090183;

        public static int imageView = 0x7f090184;

        public static int imagelogo = 0x7f09018a;

        public static int img = 0x7f09018b;

        public static int img1 = 0x7f09018c;

        public static int imgClose = 0x7f09018d;

        public static int imgHistory = 0x7f09018e;

        public static int imgInfo = 0x7f09018f;

        public static int imgNotices = 0x7f090190;

        public static int imgNotifications = 0x7f090191;

        public static int imgPlay = 0x7f090192;

        public static int imgRates = 0x7f090193;

        public static int imgShare = 0x7f090194;

        public static int imgcalegder = 0x7f090195;

        public static int imgcalegder1 = 0x7f090196;

        public static int imgchangepassword = 0x7f090197;

        public static int imgchart = 0x7f090198;

        public static int imgemail = 0x7f090199;

        public static int imgemail1 = 0x7f09019a;

        public static int imgfacebook = 0x7f09019b;

        public static int imggoogleplus = 0x7f09019c;

        public static int imgicon = 0x7f09019d;

        public static int imgindia = 0x7f09019e;

        public static int imginstagram = 0x7f09019f;

        public static int imglay = 0x7f0901a0;

        public static int imglogo = 0x7f0901a1;

        public static int imglogout = 0x7f0901a2;

        public static int imgmore = 0x7f0901a3;

        public static int imgnotificat = 0x7f0901a4;

        public static int imgquestion = 0x7f0901a5;

        public static int imgrateapp = 0x7f0901a6;

        public static int imgtwitter = 0x7f0901a7;

        public static int imguk = 0x7f0901a8;

        public static int imgwallet = 0x7f0901a9;

        public static int imgyoutube = 0x7f0901aa;

        public static int ivClose = 0x7f0901b5;

        public static int ivGiftCard = 0x7f0901b6;

        public static int ivProfile = 0x7f0901b7;

        public static int ivQrImage = 0x7f0901b8;

        public static int ivToggle = 0x7f0901b9;

        public static int jack_cycle_jodi = 0x7f0901ba;

        public static int jack_jodi = 0x7f0901bb;

        public static int jack_jodi_bulk = 0x7f0901bc;

        public static int jack_jodi_family = 0x7f0901bd;

        public static int jack_red_jodi = 0x7f0901be;

        public static int jodi_bulk_card = 0x7f0901bf;

        public static int jodi_digit_card = 0x7f0901c0;

        public static int jodi_family_card = 0x7f0901c1;

        public static int kbgamesbacklayout = 0x7f0901c4;

        public static int layout = 0x7f0901c6;

        public static int layoutHeader = 0x7f0901c7;

        public static int layoutHousingAndEnding = 0x7f0901c8;

        public static int layoutOldResult = 0x7f0901c9;

        public static int layoutPlayGuti = 0x7f0901ca;

        public static int layoutTab = 0x7f0901cb;

        public static int layoutTotal = 0x7f0901cc;

        public static int linerback = 0x7f0901d7;

        public static int ll1 = 0x7f0901da;

        public static int llBankDetails = 0x7f0901db;

        public static int llEmail = 0x7f0901dc;

        public static int llGooglePay = 0x7f0901dd;

        public static int llMobile = 0x7f0901de;

        public static int llName = 0x7f0901df;

        public static int llPaytm = 0x7f0901e0;

        public static int llPhonePe = 0x7f0901e1;

        public static int llVerify = 0x7f0901e2;

        public static int login_head = 0x7f0901e3;

        public static int login_head2 = 0x7f0901e4;

        public static int login_head3 = 0x7f0901e5;

        public static int lv = 0x7f0901e6;

        public static int lvAddMoney = 0x7f0901e7;

        public static int lvAmt = 0x7f0901e8;

        public static int lvClosed = 0x7f0901e9;

        public static int lvClosedNotice = 0x7f0901ea;

        public static int lvFR = 0x7f0901eb;

        public static int lvHistory = 0x7f0901ec;

        public static int lvJackpot = 0x7f0901ed;

        public static int lvParent = 0x7f0901ee;

        public static int lvPlayGame = 0x7f0901ef;

        public static int lvSR = 0x7f0901f0;

        public static int lvWithdraw = 0x7f0901f1;

        public static int lvWithdrawHistory = 0x7f0901f2;

        public static int lvaddmoney = 0x7f0901f3;

        public static int lvbank = 0x7f0901f4;

        public static int lvbankdetails = 0x7f0901f5;

        public static int lvbtn = 0x7f0901f6;

        public static int lvcontactus = 0x7f0901f7;

        public static int lvequiery = 0x7f0901f8;

        public static int lvgooglepay = 0x7f0901f9;

        public static int lvmobile = 0x7f0901fa;

        public static int lvpaytm = 0x7f0901fb;

        public static int lvphonepe = 0x7f0901fc;

        public static int lvprofile = 0x7f0901fd;

        public static int lvselect = 0x7f0901fe;

        public static int lvstar = 0x7f0901ff;

        public static int lvstarline = 0x7f090200;

        public static int lvtransferpoints = 0x7f090201;

        public static int lvwa = 0x7f090202;

        public static int lvwallet = 0x7f090203;

        public static int lvwalletsattement = 0x7f090204;

        public static int lvwhatapp = 0x7f090205;

        public static int lvwinning = 0x7f090206;

        public static int lvwithdrawfunds = 0x7f090207;

        public static int mainlay = 0x7f09020b;

        public static int menuhome = 0x7f090227;

        public static int mob_no = 0x7f09022b;

        public static int mob_pass_layout = 0x7f09022c;

        public static int mobile_no = 0x7f09022d;

        public static int mpin = 0x7f090235;

        public static int name = 0x7f09024d;

        public static int nameHeader = 0x7f09024e;

        public static int nav_view = 0x7f09024f;

        public static int navigation_dashboard = 0x7f090258;

        public static int navigation_home = 0x7f09025a;

        public static int navigation_profile = 0x7f09025c;

        public static int nestedSv = 0x7f09025d;

        public static int nvscroll = 0x7f09026a;

        public static int opentime = 0x7f09027e;

        public static int otp = 0x7f09027f;

        public static int pagetoolcrzybar = 0x7f090284;

        public static int pana_family_card = 0x7f090285;

        public static int password = 0x7f09028b;

        public static int password_new = 0x7f09028c;

        public static int password_old = 0x7f09028d;

        public static int paymentspin = 0x7f090291;

        public static int phone = 0x7f090294;

        public static int profileimg = 0x7f09029a;

        public static int progressBar = 0x7f09029b;

        public static int progressBar1 = 0x7f09029c;

        public static int r3 = 0x7f09029f;

        public static int radioEven = 0x7f0902a1;

        public static int radioGroup1 = 0x7f0902a2;

        public static int radioOdd = 0x7f0902a3;

        public static int radiofemale = 0x7f0902a4;

        public static int radiomale = 0x7f0902a5;

        public static int rbgoogle = 0x7f0902a7;

        public static int rbphonepe = 0x7f0902a8;

        public static int relativ1 = 0x7f0902aa;

        public static int relative_layout = 0x7f0902ab;

        public static int relatlist = 0x7f0902ac;

        public static int resent_otp = 0x7f0902ae;

        public static int rgEvenOdd = 0x7f0902b1;

        public static int rl = 0x7f0902b6;

        public static int rl1 = 0x7f0902b7;

        public static int rl2 = 0x7f0902b8;

        public static int rl3 = 0x7f0902b9;

        public static int rl4 = 0x7f0902ba;

        public static int rl5 = 0x7f0902bb;

        public static int rl6 = 0x7f0902bc;

        public static int rl7 = 0x7f0902bd;

        public static int rl8 = 0x7f0902be;

        public static int rl9 = 0x7f0902bf;

        public static int rlNoti = 0x7f0902c0;

        public static int rlbankdetails = 0x7f0902c1;

        public static int rlbtn = 0x7f0902c2;

        public static int rlclose = 0x7f0902c3;

        public static int rldetails = 0x7f0902c4;

        public static int rlemail = 0x7f0902c5;

        public static int rlemail1 = 0x7f0902c6;

        public static int rlenglish = 0x7f0902c7;

        public static int rlhindi = 0x7f0902c8;

        public static int rlimage = 0x7f0902c9;

        public static int rllastname = 0x7f0902ca;

        public static int rllastname1 = 0x7f0902cb;

        public static int rlline = 0x7f0902cc;

        public static int rlline1 = 0x7f0902cd;

        public static int rllist1 = 0x7f0902ce;

        public static int rlmobile = 0x7f0902cf;

        public static int rlmobile1 = 0x7f0902d0;

        public static int rlnumber = 0x7f0902d1;

        public static int rlplay = 0x7f0902d2;

        public static int rlpoint = 0x7f0902d3;

        public static int rlsilder = 0x7f0902d4;

        public static int rltilt = 0x7f0902d5;

        public static int rltitle = 0x7f0902d6;

        public static int rltop = 0x7f0902d7;

        public static int rlview = 0x7f0902d8;

        public static int rlview1 = 0x7f0902d9;

        public static int rlwallet = 0x7f0902da;

        public static int rlwhatapp = 0x7f0902db;

        public static int rlwithdraw = 0x7f0902dc;

        public static int rvAnderHaruf = 0x7f0902e0;

        public static int rvBaharHaruf = 0x7f0902e1;

        public static int rvCrossing = 0x7f0902e2;

        public static int rvEnding = 0x7f0902e3;

        public static int rvGameList = 0x7f0902e4;

        public static int rvNotoNo = 0x7f0902e5;

        public static int rvOpenPlay = 0x7f0902e6;

        public static int rvPoints = 0x7f0902e7;

        public static int rvRedJodi = 0x7f0902e8;

        public static int rvResults = 0x7f0902e9;

        public static int rvadd = 0x7f0902ea;

        public static int rvenquirylist = 0x7f0902eb;

        public static int rvfundhistory = 0x7f0902ec;

        public static int rvlist = 0x7f0902ed;

        public static int rvtransaction = 0x7f0902ee;

        public static int seprator = 0x7f090307;

        public static int set_pin = 0x7f090308;

        public static int single_digit_card = 0x7f090310;

        public static int single_pana_card = 0x7f090311;

        public static int sp_motor_card = 0x7f09031a;

        public static int srEndingTimeAndTimer = 0x7f090323;

        public static int starratio = 0x7f090328;

        public static int stroke = 0x7f090335;

        public static int swipeToRefresh = 0x7f090339;

        public static int tabAdd = 0x7f09033a;

        public static int tabBid = 0x7f09033b;

        public static int tabHistory = 0x7f09033c;

        public static int tabHome = 0x7f09033d;

        public static int tabSupport = 0x7f09033f;

        public static int tabs = 0x7f090340;

        public static int tc = 0x7f090350;

        public static int text = 0x7f090351;

        public static int text1 = 0x7f090352;

        public static int text3 = 0x7f090354;

        public static int textField1 = 0x7f090356;

        public static int textField2 = 0x7f090357;

        public static int textField3 = 0x7f090358;

        public static int textView = 0x7f09035d;

        public static int textView_forgot = 0x7f09035e;

        public static int textView_login = 0x7f09035f;

        public static int textView_reg = 0x7f090360;

        public static int textt = 0x7f09036d;

        public static int textview_first = 0x7f09036e;

        public static int textview_second = 0x7f09036f;

        public static int ti = 0x7f090370;

        public static int ti1 = 0x7f090371;

        public static int ti2 = 0x7f090372;

        public static int ti3 = 0x7f090373;

        public static int ti4 = 0x7f090374;

        public static int tiifsccode = 0x7f090375;

        public static int timobile = 0x7f090377;

        public static int tistate = 0x7f090378;

        public static int title_text_view = 0x7f09037c;

        public static int toolbar = 0x7f09037e;

        public static int toplayout = 0x7f090383;

        public static int triple_pana = 0x7f090390;

        public static int tv = 0x7f090391;

        public static int tv1 = 0x7f090392;

        public static int tv2 = 0x7f090393;

        public static int tv3 = 0x7f090394;

        public static int tv4 = 0x7f090395;

        public static int tv5 = 0x7f090396;

        public static int tv6 = 0x7f090397;

        public static int tv7 = 0x7f090398;

        public static int tv8 = 0x7f090399;

        public static int tv9 = 0x7f09039a;

        public static int tvActionText = 0x7f09039b;

        public static int tvAddFundRules = 0x7f09039c;

        public static int tvAmount = 0x7f09039d;

        public static int tvAvailableBal = 0x7f09039e;

        public static int tvClose = 0x7f09039f;

        public static int tvCloseResult = 0x7f0903a0;

        public static int tvCloseTime = 0x7f0903a1;

        public static int tvDate = 0x7f0903a2;

        public static int tvDigit = 0x7f0903a3;

        public static int tvDigitsFR = 0x7f0903a4;

        public static int tvDigitsSR = 0x7f0903a5;

        public static int tvEmptyViewMsg = 0x7f0903a6;

        public static int tvFR = 0x7f0903a7;

        public static int tvFRtime = 0x7f0903a8;

        public static int tvGameName = 0x7f0903a9;

        public static int tvGameRateFR = 0x7f0903aa;

        public static int tvGameRateSR = 0x7f0903ab;

        public static int tvHeadline = 0x7f0903ac;

        public static int tvHistory = 0x7f0903ad;

        public static int tvInfo = 0x7f0903ae;

        public static int tvInstallTitle = 0x7f0903af;

        public static int tvKey = 0x7f0903b0;

        public static int tvLogin = 0x7f0903b1;

        public static int tvMarquee = 0x7f0903b2;

        public static int tvMsg = 0x7f0903b3;

        public static int tvMsgBankDetails = 0x7f0903b4;

        public static int tvNotes = 0x7f0903b5;

        public static int tvOpen = 0x7f0903b6;

        public static int tvOpenResult = 0x7f0903b7;

        public static int tvOpenTime = 0x7f0903b8;

        public static int tvOtpInfo = 0x7f0903b9;

        public static int tvPhoneNo = 0x7f0903ba;

        public static int tvProgress = 0x7f0903bb;

        public static int tvRegister = 0x7f0903bc;

        public static int tvReply = 0x7f0903bd;

        public static int tvSR = 0x7f0903be;

        public static int tvSRtime = 0x7f0903bf;

        public static int tvSkip = 0x7f0903c0;

        public static int tvSrFrType = 0x7f0903c1;

        public static int tvTitle = 0x7f0903c2;

        public static int tvToday = 0x7f0903c3;

        public static int tvTotalAmt = 0x7f0903c4;

        public static int tvUserName = 0x7f0903c5;

        public static int tvValue = 0x7f0903c6;

        public static int tvVersion = 0x7f0903c7;

        public static int tvWithdrawalRules = 0x7f0903c8;

        public static int tv_digits = 0x7f0903c9;

        public static int tv_points = 0x7f0903ca;

        public static int tv_resend_otp = 0x7f0903cb;

        public static int tvaccountnumber = 0x7f0903cc;

        public static int tvacholder = 0x7f0903cd;

        public static int tvacholdername = 0x7f0903ce;

        public static int tvacnumber = 0x7f0903cf;

        public static int tvacnumberconfirm = 0x7f0903d0;

        public static int tvaddbank = 0x7f0903d1;

        public static int tvaddpaytm = 0x7f0903d2;

        public static int tvaddphonepe = 0x7f0903d3;

        public static int tvamount = 0x7f0903d4;

        public static int tvav = 0x7f0903d5;

        public static int tvbanknumber = 0x7f0903d6;

        public static int tvbid = 0x7f0903d7;

        public static int tvbranch = 0x7f0903d8;

        public static int tvchangepssword = 0x7f0903d9;

        public static int tvchart = 0x7f0903da;

        public static int tvclose = 0x7f0903db;

        public static int tvclosedigit = 0x7f0903dc;

        public static int tvclosedigits1 = 0x7f0903dd;

        public static int tvdata = 0x7f0903de;

        public static int tvdate = 0x7f0903df;

        public static int tvdate1 = 0x7f0903e0;

        public static int tvday = 0x7f0903e1;

        public static int tvdigit = 0x7f0903e2;

        public static int tvdigits1 = 0x7f0903e3;

        public static int tvdob = 0x7f0903e4;

        public static int tvdob1 = 0x7f0903e5;

        public static int tvdoublepaana = 0x7f0903e6;

        public static int tvdoublevalue = 0x7f0903e7;

        public static int tvdpmotor = 0x7f0903e8;

        public static int tvemail = 0x7f0903e9;

        public static int tvemail1 = 0x7f0903ea;

        public static int tvemail2 = 0x7f0903eb;

        public static int tvempty = 0x7f0903ec;

        public static int tvenglish = 0x7f0903ed;

        public static int tvenquiry = 0x7f0903ee;

        public static int tvfullsangam = 0x7f0903ef;

        public static int tvgamename = 0x7f0903f0;

        public static int tvgoogleadd = 0x7f0903f1;

        public static int tvgooglepaynumber = 0x7f0903f2;

        public static int tvhalfsangam = 0x7f0903f3;

        public static int tvhindi = 0x7f0903f4;

        public static int tvifsc = 0x7f0903f5;

        public static int tvifscode = 0x7f0903f6;

        public static int tvjobcontent1 = 0x7f0903f7;

        public static int tvjodivalue = 0x7f0903f8;

        public static int tvlink = 0x7f0903f9;

        public static int tvlogout = 0x7f0903fa;

        public static int tvmessage = 0x7f0903fb;

        public static int tvmobile = 0x7f0903fc;

        public static int tvmobile2 = 0x7f0903fd;

        public static int tvmsg = 0x7f0903fe;

        public static int tvmyprofile = 0x7f0903ff;

        public static int tvname = 0x7f090400;

        public static int tvnotices = 0x7f090401;

        public static int tvnotification = 0x7f090402;

        public static int tvnumber = 0x7f090403;

        public static int tvopen = 0x7f090404;

        public static int tvpayment = 0x7f090405;

        public static int tvpaytmnumber = 0x7f090406;

        public static int tvphonepenumber = 0x7f090407;

        public static int tvplay = 0x7f090408;

        public static int tvpoints1 = 0x7f090409;

        public static int tvprofile = 0x7f09040a;

        public static int tvrates = 0x7f09040b;

        public static int tvratespp = 0x7f09040c;

        public static int tvrequest = 0x7f09040d;

        public static int tvrequestamount = 0x7f09040e;

        public static int tvrequestday = 0x7f09040f;

        public static int tvrequestnumber = 0x7f090410;

        public static int tvrequeststatus = 0x7f090411;

        public static int tvrequestview = 0x7f090412;

        public static int tvsession = 0x7f090413;

        public static int tvshare = 0x7f090414;

        public static int tvsingledigit = 0x7f090415;

        public static int tvsinglepaana = 0x7f090416;

        public static int tvsinglepana = 0x7f090417;

        public static int tvsinglevalue = 0x7f090418;

        public static int tvsocil = 0x7f090419;

        public static int tvspmotor = 0x7f09041a;

        public static int tvstar = 0x7f09041b;

        public static int tvstar1 = 0x7f09041c;

        public static int tvstar2 = 0x7f09041d;

        public static int tvstar3 = 0x7f09041e;

        public static int tvstar4 = 0x7f09041f;

        public static int tvstar5 = 0x7f090420;

        public static int tvstar6 = 0x7f090421;

        public static int tvstar7 = 0x7f090422;

        public static int tvstar8 = 0x7f090423;

        public static int tvstar9 = 0x7f090424;

        public static int tvstard1 = 0x7f090425;

        public static int tvstard2 = 0x7f090426;

        public static int tvstard3 = 0x7f090427;

        public static int tvstard4 = 0x7f090428;

        public static int tvstardig1 = 0x7f090429;

        public static int tvstardig2 = 0x7f09042a;

        public static int tvstardig3 = 0x7f09042b;

        public static int tvstardig4 = 0x7f09042c;

        public static int tvstatus = 0x7f09042d;

        public static int tvtext = 0x7f09042e;

        public static int tvtextbank = 0x7f09042f;

        public static int tvtexthint = 0x7f090430;

        public static int tvtextwallet = 0x7f090431;

        public static int tvtime = 0x7f090432;

        public static int tvtime1 = 0x7f090433;

        public static int tvtite = 0x7f090434;

        public static int tvtitl = 0x7f090435;

        public static int tvtitle = 0x7f090436;

        public static int tvtitleamount = 0x7f090437;

        public static int tvtotalbids = 0x7f090438;

        public static int tvtotalbidsamount = 0x7f090439;

        public static int tvtriplepaana = 0x7f09043a;

        public static int tvtriplepana = 0x7f09043b;

        public static int tvtxid = 0x7f09043c;

        public static int tvtxid1 = 0x7f09043d;

        public static int tvviewmore = 0x7f09043e;

        public static int tvwallet = 0x7f09043f;

        public static int tvwalletafter = 0x7f090440;

        public static int tvwalletbefore = 0x7f090441;

        public static int tvwhatappnuber = 0x7f090442;

        public static int tvwin = 0x7f090443;

        public static int tvwith = 0x7f090444;

        public static int tvwithdraw = 0x7f090445;

        public static int txtCloseTime = 0x7f090446;

        public static int txtOpenTime = 0x7f090447;

        public static int txtSignIn = 0x7f090448;

        public static int txtmktstts = 0x7f090449;

        public static int txttimemsg = 0x7f09044a;

        public static int txttitle = 0x7f09044b;

        public static int usermobile = 0x7f090454;

        public static int view = 0x7f090456;

        public static int view1 = 0x7f090457;

        public static int viewPager = 0x7f090458;

        public static int viewRedDot = 0x7f090459;

        public static int view_pager = 0x7f09045c;

        public static int webView = 0x7f090466;

        public static int winninghistory = 0x7f090469;

        private id() {
        }
    }

    public static final class layout {

        public static int activity_addpoint = 0x7f0c001c;

        public static int activity_all_bid_history = 0x7f0c001d;

        public static int activity_bank_account = 0x7f0c001e;

        public static int activity_bank_detail = 0x7f0c001f;

        public static int activity_bank_details = 0x7f0c0020;

        public static int activity_bidhistory_star = 0x7f0c0021;

        public static int activity_contactus = 0x7f0c0022;

        public static int activity_dashboard = 0x7f0c0023;

        public static int activity_dashboard_jackpod = 0x7f0c0024;

        public static int activity_dashboardstar = 0x7f0c0025;

        public static int activity_dashborad_bulk_jodi = 0x7f0c0026;

        public static int activity_dashborad_form = 0x7f0c0027;

        public static int activity_dashborad_form_even_odd = 0x7f0c0028;

        public static int activity_dashborad_form_family_pana = 0x7f0c0029;

        public static int activity_dashborad_form_jackpod = 0x7f0c002a;

        public static int activity_dashborad_form_jackpod_basedjodi = 0x7f0c002b;

        public static int activity_dashborad_form_jackpod_cyclejodi = 0x7f0c002c;

        public static int activity_dashborad_form_jackpod_familyjodi = 0x7f0c002d;

        public static int activity_dashborad_form_jackpod_jodibulk = 0x7f0c002e;

        public static int activity_dashborad_form_jackpod_redjodi = 0x7f0c002f;

        public static int activity_dashborad_formstar = 0x7f0c0030;

        public static int activity_deposit_history = 0x7f0c0031;

        public static int activity_enquiry = 0x7f0c0032;

        public static int activity_enquiry_list = 0x7f0c0033;

        public static int activity_galibhai_crossing = 0x7f0c0034;

        public static int activity_galibhai_game = 0x7f0c0035;

        public static int activity_galibhai_jantri = 0x7f0c0036;

        public static int activity_galibhai_notono = 0x7f0c0037;

        public static int activity_galibhai_open_play = 0x7f0c0038;

        public static int activity_gamerates = 0x7f0c0039;

        public static int activity_gutti_form_teer = 0x7f0c003a;

        public static int activity_gutti_housingending_form_teer = 0x7f0c003b;

        public static int activity_home = 0x7f0c003c;

        public static int activity_howtoplay = 0x7f0c003d;

        public static int activity_image_display = 0x7f0c003e;

        public static int activity_jackpod_game = 0x7f0c003f;

        public static int activity_main = 0x7f0c0040;

        public static int activity_notice = 0x7f0c0041;

        public static int activity_notification = 0x7f0c0042;

        public static int activity_notono_crossing = 0x7f0c0043;

        public static int activity_profile = 0x7f0c0044;

        public static int activity_result_history = 0x7f0c0045;

        public static int activity_security_pin = 0x7f0c0046;

        public static int activity_starline_game = 0x7f0c0047;

        public static int activity_statement = 0x7f0c0048;

        public static int activity_transfer_points = 0x7f0c0049;

        public static int activity_upi_payment = 0x7f0c004a;

        public static int activity_web_view = 0x7f0c004b;

        public static int activity_winhistorystar = 0x7f0c004c;

        public static int activity_withdraw_history = 0x7f0c004d;

        public static int activity_withdrawfund = 0x7f0c004e;

        public static int app_bar_home = 0x7f0c004f;

        public static int bidresquesthistorylist = 0x7f0c0050;

        public static int bitlist = 0x7f0c0051;

        public static int bottom_navigation_bar = 0x7f0c0052;

        public static int change_password = 0x7f0c0053;

        public static int change_password_screen = 0x7f0c0054;

        public static int content_web_view = 0x7f0c0055;

        public static int custome_progress_dialog = 0x7f0c0057;

        public static int dailoglanguage = 0x7f0c0058;

        public static int dailogpaymentbox = 0x7f0c0059;

        public static int datepickerdailog = 0x7f0c005a;

        public static int dialog_add_bankdetails = 0x7f0c006a;

        public static int dialog_bid_successfull = 0x7f0c006b;

        public static int dialog_change_number = 0x7f0c006c;

        public static int dialog_download = 0x7f0c006e;

        public static int dialog_game_close_for_today = 0x7f0c006f;

        public static int dialog_info = 0x7f0c0070;

        public static int dialog_market_info = 0x7f0c0071;

        public static int dialog_need_profile_update = 0x7f0c0072;

        public static int dialog_verify_otp = 0x7f0c0073;

        public static int dialogbackdtails = 0x7f0c0074;

        public static int dialogbidsubmit = 0x7f0c0075;

        public static int dialogconfirm = 0x7f0c0076;

        public static int dialogupidtails = 0x7f0c0077;

        public static int enter_otp_screen = 0x7f0c0078;

        public static int fragment_all = 0x7f0c0079;

        public static int fragment_blank3 = 0x7f0c007a;

        public static int fragment_first = 0x7f0c007b;

        public static int fragment_second = 0x7f0c007c;

        public static int get_otp_screen = 0x7f0c007d;

        public static int homelist = 0x7f0c007e;

        public static int homestarlist = 0x7f0c007f;

        public static int item_crossing = 0x7f0c0082;

        public static int item_enquiry = 0x7f0c0083;

        public static int item_galibhai_home = 0x7f0c0084;

        public static int item_game_rates = 0x7f0c0085;

        public static int item_gb_jantri_item_list = 0x7f0c0086;

        public static int item_gutti_teer = 0x7f0c0087;

        public static int item_housing_teer_points = 0x7f0c0088;

        public static int item_jackpot_home = 0x7f0c0089;

        public static int item_market_result_list = 0x7f0c008a;

        public static int item_red_jodi_bit_list = 0x7f0c008b;

        public static int item_teer_home = 0x7f0c008c;

        public static int login_activity = 0x7f0c008d;

        public static int login_screen = 0x7f0c008e;

        public static int nav_header_home = 0x7f0c00c4;

        public static int noticelist = 0x7f0c00c5;

        public static int notificationlist = 0x7f0c00cc;

        public static int otp_screen = 0x7f0c00cd;

        public static int set_mpin_screen = 0x7f0c00d1;

        public static int sign_in_screen = 0x7f0c00d2;

        public static int slider_item = 0x7f0c00d3;

        public static int spiner_row1 = 0x7f0c00d4;

        public static int submitrecipt = 0x7f0c00d5;

        public static int transactionlist = 0x7f0c00d7;

        public static int updatedailogbox = 0x7f0c00df;

        public static int view_code_pf_lockscreen = 0x7f0c00e0;

        public static int view_pf_code_checkbox = 0x7f0c00e1;

        public static int winningresquesthistorylist = 0x7f0c00e2;

        public static int withdrawtransactionlist = 0x7f0c00e3;

        private layout() {
        }
    }

    public static final class menu {

        public static int bottom_nav_menu = 0x7f0e0000;

        public static int menu = 0x7f0e0001;

        public static int popup_menu = 0x7f0e0002;

        private menu() {
        }
    }

    public static final class mipmap {

        public static int ic_launcher = 0x7f0f0000;

        public static int ic_launcher_foreground = 0x7f0f0001;

        public static int ic_launcher_round = 0x7f0f0002;

        private mipmap() {
        }
    }

    public static final class string {

        public static int AccountHolderName = 0x7f120000;

        public static int AccountNumber = 0x7f120001;

        public static int AddFunds = 0x7f120002;

        public static int AddPoint = 0x7f120003;

        public static int BankDetails = 0x7f120004;

        public static int BankName = 0x7f120005;

        public static int Bettingwillstartsoon = 0x7f120006;

        public static int BidHistory = 0x7f120007;

        public static int BranchAddress = 0x7f120008;

        public static int ChooseDate = 0x7f120009;

        public static int ChooseSession = 0x7f12000a;

        public static int Close = 0x7f12000b;

        public static int CloseDigits = 0x7f12000c;

        public static int ClosePaana = 0x7f12000d;

        public static int ConfirmAccountNumber = 0x7f12000e;

        public static int ContactUs = 0x7f12000f;

        public static int Date = 0x7f120010;

        public static int Deposit = 0x7f120011;

        public static int Details = 0x7f120012;

        public static int Digits = 0x7f120013;

        public static int DoubleDigit = 0x7f120014;

        public static int DpMotor = 0x7f120015;

        public static int Email = 0x7f120016;

        public static int Email2 = 0x7f120017;

        public static int Emails = 0x7f120018;

        public static int Enquiry = 0x7f120019;

        public static int EnterClosedigits = 0x7f12001a;

        public static int EnterPointstoWithdraw = 0x7f12001b;

        public static int Enterclosepaana = 0x7f12001c;

        public static int Enterdigits = 0x7f12001d;

        public static int Enteropenpaana = 0x7f12001e;

        public static int Enterpoints = 0x7f12001f;

        public static int EnteryourMobileNumber = 0x7f120020;

        public static int Enteryouraccountholdername = 0x7f120021;

        public static int Enteryouraccountnumber = 0x7f120022;

        public static int Enteryourbankname = 0x7f120023;

        public static int Enteryourbranchaddress = 0x7f120024;

        public static int Enteryouremail = 0x7f120025;

        public static int Enteryourenquirymessage = 0x7f120026;

        public static int Enteryourifsccode = 0x7f120027;

        public static int Enteryourname = 0x7f120028;

        public static int FormDate = 0x7f120029;

        public static int FullSangam = 0x7f12002a;

        public static int GameRates = 0x7f12002b;

        public static int GameRatestar = 0x7f12002c;

        public static int GooglePay = 0x7f12002d;

        public static int HalfSangam = 0x7f12002e;

        public static int History = 0x7f12002f;

        public static int How = 0x7f120030;

        public static int Howtoplay = 0x7f120031;

        public static int IFSCCode = 0x7f120032;

        public static int ImageView = 0x7f120033;

        public static int JodiDigit = 0x7f120034;

        public static int Loading = 0x7f120035;

        public static int MobileNo = 0x7f120036;

        public static int MobileNo2 = 0x7f120037;

        public static int MobileNumber = 0x7f120038;

        public static int Mobiles = 0x7f120039;

        public static int Name = 0x7f12003a;

        public static int Notice = 0x7f12003b;

        public static int Notification = 0x7f12003c;

        public static int OddEven = 0x7f12003d;

        public static int Open = 0x7f12003e;

        public static int OpenDigits = 0x7f12003f;

        public static int OpenPaana = 0x7f120040;

        public static int PanaFamily = 0x7f120041;

        public static int PayTM = 0x7f120042;

        public static int PaymentMethod = 0x7f120043;

        public static int Pending = 0x7f120044;

        public static int PhonePe = 0x7f120045;

        public static int Pleaseenteryoursecuritypin = 0x7f120046;

        public static int Point = 0x7f120047;

        public static int Points = 0x7f120048;

        public static int Primetext = 0x7f120049;

        public static int ReceiverMobileNumber = 0x7f12004a;

        public static int RequestNumber = 0x7f12004b;

        public static int STARLINE = 0x7f12004c;

        public static int SeeFullProfile = 0x7f12004d;

        public static int SelectEnddate = 0x7f12004e;

        public static int SelectPaymentMethod = 0x7f12004f;

        public static int Selectstartdate = 0x7f120050;

        public static int SingleDigit = 0x7f120051;

        public static int SinglePana = 0x7f120052;

        public static int SpMotor = 0x7f120053;

        public static int Statement = 0x7f120054;

        public static int Status = 0x7f120055;

        public static int Submit = 0x7f120056;

        public static int SubmitGame = 0x7f120057;

        public static int ToDate = 0x7f120058;

        public static int Tradescancel = 0x7f120059;

        public static int Tradescomplete = 0x7f12005a;

        public static int Tradespending = 0x7f12005b;

        public static int Transfer = 0x7f12005c;

        public static int TransferPoints = 0x7f12005d;

        public static int TripleDigit = 0x7f12005e;

        public static int UploadScreenshot = 0x7f12005f;

        public static int Wallet = 0x7f120060;

        public static int WeareonSocialMedia = 0x7f120061;

        public static int WhatApp = 0x7f120062;

        public static int WinningHistory = 0x7f120063;

        public static int Withdraw = 0x7f120064;

        public static int WithdrawMethods = 0x7f120065;

        public static int WithdrawNow = 0x7f120066;

        public static int WithdrawPoints = 0x7f120067;

        public static int YourWalletBalance = 0x7f120068;

        public static int add_enquiry = 0x7f120085;

        public static int app_key = 0x7f120087;

        public static int app_name = 0x7f120088;

        public static int banktext = 0x7f12008b;

        public static int bettingclose = 0x7f12008c;

        public static int bettingopen = 0x7f12008d;

        public static int change_number = 0x7f12009a;

        public static int colosetime = 0x7f1200a1;

        public static int contact = 0x7f1200b4;

        public static int enquiry_list = 0x7f1200b9;

        public static int enter_mobile_no = 0x7f1200ba;

        public static int enter_user_mobile_no = 0x7f1200bb;

        public static int enter_user_password = 0x7f1200bc;

        public static int enternumberhere = 0x7f1200bd;

        public static int error404 = 0x7f1200be;

        public static int errorPass = 0x7f1200bf;

        public static int errorPhone = 0x7f1200c0;

        public static int errorPhoneLength = 0x7f1200c1;

        public static int first_fragment_label = 0x7f1200cd;

        public static int forgot_password = 0x7f1200ce;

        public static int game = 0x7f1200cf;

        public static int game1 = 0x7f1200d0;

        public static int gcm_defaultSenderId = 0x7f1200d1;

        public static int google_api_key = 0x7f1200d2;

        public static int google_app_id = 0x7f1200d3;

        public static int google_crash_reporting_api_key = 0x7f1200d4;

        public static int google_storage_bucket = 0x7f1200d5;

        public static int hello_blank_fragment = 0x7f1200d6;

        public static int hello_first_fragment = 0x7f1200d7;

        public static int hello_second_fragment = 0x7f1200d8;

        public static int install_now = 0x7f1200de;

        public static int internalserver = 0x7f1200df;

        public static int jackpod = 0x7f1200e1;

        public static int layout = 0x7f1200e2;

        public static int login = 0x7f1200ed;

        public static int login_background = 0x7f1200ee;

        public static int logoutdailog = 0x7f1200ef;

        public static int messageon = 0x7f120152;

        public static int next = 0x7f120198;

        public static int no = 0x7f120199;

        public static int nointernet = 0x7f12019a;

        public static int notificationtext = 0x7f12019c;

        public static int orpntime = 0x7f12019d;

        public static int previous = 0x7f1201a6;

        public static int primeMatkawalletbalance = 0x7f1201a7;

        public static int project_id = 0x7f1201a8;

        public static int register = 0x7f1201ab;

        public static int request_password = 0x7f1201ac;

        public static int second_fragment_label = 0x7f1201b1;

        public static int serverError = 0x7f1201b3;

        public static int setting = 0x7f1201b4;

        public static int star_line_result_chart = 0x7f1201b8;

        public static int starline = 0x7f1201b9;

        public static int statement = 0x7f1201bd;

        public static int title_activity_web_view = 0x7f1201c2;

        public static int title_dashboard = 0x7f1201c5;

        public static int title_home = 0x7f1201c7;

        public static int title_notifications = 0x7f1201c8;

        public static int title_profile = 0x7f1201c9;

        public static int winninghistory = 0x7f1201d4;

        public static int withdrawavailable = 0x7f1201d5;

        public static int yes = 0x7f1201d6;

        private string() {
        }
    }

    public static final class style {

        public static int AppCompatAlertDialogStyle = 0x7f13000b;

        public static int AppTheme = 0x7f13000c;

        public static int AppTheme_AppBarOverlay = 0x7f13000d;

        public static int AppTheme_NoActionBar = 0x7f13000e;

        public static int AppTheme_NoActionBar1 = 0x7f13000f;

        public static int AppTheme_PopupOverlay = 0x7f130010;

        public static int BottomNavigationView = 0x7f130128;

        public static int BottomNavigationView_Active = 0x7f130129;

        public static int CustomBottomSheetDialogTheme = 0x7f13012d;

        public static int CustomBottomSheetStyle = 0x7f13012e;

        public static int Fragments = 0x7f130133;

        public static int NoActionBar = 0x7f13014e;

        public static int PFCheckBox = 0x7f13014f;

        public static int PFLockScreenButtonStyle = 0x7f130150;

        public static int PFLockScreenCodeStyle = 0x7f130151;

        public static int PFLockScreenTitleTextStyle = 0x7f130152;

        public static int PinView = 0x7f130153;

        public static int Theme_KBMatka = 0x7f130280;

        public static int ToolbarTheme = 0x7f130347;

        public static int headerText = 0x7f1304e5;

        public static int headerTextPrimary = 0x7f1304e6;

        public static int linearParent = 0x7f1304e7;

        public static int loginButton = 0x7f1304e8;

        public static int loginCard = 0x7f1304e9;

        public static int loginParent = 0x7f1304ea;

        public static int modifiedEditText = 0x7f1304eb;

        public static int parent = 0x7f1304ec;

        public static int rtl_RecyclerTabLayout = 0x7f1304ed;

        public static int rtl_RecyclerTabLayout_Tab = 0x7f1304ee;

        public static int viewParent = 0x7f1304f5;

        private style() {
        }
    }

    public static final class styleable {

        public static int[] CircleImageView = {0x7f0300e3, 0x7f0300e4, 0x7f0300e5, 0x7f0300e6};

        public static int CircleImageView_civ_border_color = 0;

        public static int CircleImageView_civ_border_overlay = 1;

        public static int CircleImageView_civ_border_width = 2;

        public static int CircleImageView_civ_circle_background_color = 3;

        public static int[] LuckyWheelView =
                {0x7f030321, 0x7f030322, 0x7f030323, 0x7f030324, 0x7f030325, 0x7f030326, 0x7f030327, 0x7f030328, 0x7f030329};

        public static int LuckyWheelView_lkwBackgroundColor = 0;

        public static int LuckyWheelView_lkwCenterImage = 1;

        public static int LuckyWheelView_lkwCursor = 2;

        public static int LuckyWheelView_lkwEdgeColor = 3;

        public static int LuckyWheelView_lkwEdgeWidth = 4;

        public static int LuckyWheelView_lkwSecondaryTextSize = 5;

        public static int LuckyWheelView_lkwTopTextColor = 6;

        public static int LuckyWheelView_lkwTopTextPadding = 7;

        public static int LuckyWheelView_lkwTopTextSize = 8;

        public static int[] RipplePulseLayout = {0x7f0301c4, 0x7f0301d9, 0x7f030421, 0x7f030422, 0x7f03048b, 0x7f03049a};

        public static int RipplePulseLayout_duration = 0;

        public static int RipplePulseLayout_endRadius = 1;

        public static int RipplePulseLayout_rippleColor = 2;

        public static int RipplePulseLayout_rippleType = 3;

        public static int RipplePulseLayout_startRadius = 4;

        public static int RipplePulseLayout_strokeWidth = 5;

        public static int[] StateView = {0x7f0301ce, 0x7f03032b, 0x7f03041f};

        public static int StateView_emptyResource = 0;

        public static int StateView_loadingResource = 1;

        public static int StateView_retryResource = 2;

        public static int[] WavyLineView = {0x7f030003, 0x7f030034, 0x7f0303eb, 0x7f030499};

        public static int WavyLineView_Width = 0;

        public static int WavyLineView_amplitude = 1;

        public static int WavyLineView_period = 2;

        public static int WavyLineView_strokeColor = 3;

        public static int[] rtl_RecyclerTabLayout =
                {0x7f030426, 0x7f030427, 0x7f030428, 0x7f030429, 0x7f03042a, 0x7f03042b, 0x7f03042c, 0x7f03042d, 0x7f03042e,
                        0x7f03042f, 0x7f030430, 0x7f030431, 0x7f030432, 0x7f030433};

        public static int rtl_RecyclerTabLayout_rtl_scrollEnabled = 0;

        public static int rtl_RecyclerTabLayout_rtl_tabBackground = 1;

        public static int rtl_RecyclerTabLayout_rtl_tabIndicatorColor = 2;

        public static int rtl_RecyclerTabLayout_rtl_tabIndicatorHeight = 3;

        public static int rtl_RecyclerTabLayout_rtl_tabMaxWidth = 4;

        public static int rtl_RecyclerTabLayout_rtl_tabMinWidth = 5;

        public static int rtl_RecyclerTabLayout_rtl_tabOnScreenLimit = 6;

        public static int rtl_RecyclerTabLayout_rtl_tabPadding = 7;

        public static int rtl_RecyclerTabLayout_rtl_tabPaddingBottom = 8;

        public static int rtl_RecyclerTabLayout_rtl_tabPaddingEnd = 9;

        public static int rtl_RecyclerTabLayout_rtl_tabPaddingStart = 10;

        public static int rtl_RecyclerTabLayout_rtl_tabPaddingTop = 11;

        public static int rtl_RecyclerTabLayout_rtl_tabSelectedTextColor = 12;

        public static int rtl_RecyclerTabLayout_rtl_tabTextAppearance = 13;

        private styleable() {
        }
    }

    public static final class xml {

        public static int backup_rules = 0x7f150000;

        public static int data_extraction_rules = 0x7f150001;

        public static int file_paths = 0x7f150002;

        private xml() {
        }
    }
}
