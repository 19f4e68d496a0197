package com.elvavia.todolist;

public final class R {
    private R() {}
    public static final class color {
        private color() {}
        public static int colorPrimary=0x7f060036;
        public static int colorPrimaryDark=0x7f060037;
        public static int iconBackground=0x7f060086;
        public static int splashscreen_background=0x7f060326;
        public static int widget_card_color_dark=0x7f060331;
        public static int widget_card_color_light=0x7f060332;
        public static int widget_container_bg=0x7f060333;
        public static int widget_text_primary=0x7f060334;
        public static int widget_text_secondary=0x7f060335;
    }
    public static final class drawable {
        private drawable() {}
        public static int assets_icon=0x7f080078;
        public static int ic_launcher_background=0x7f080107;
        public static int node_modules_reactnativecalendars_src_calendar_img_next=0x7f080151;
        public static int node_modules_reactnativecalendars_src_calendar_img_previous=0x7f080152;
        public static int node_modules_reactnativecalendars_src_img_down=0x7f080153;
        public static int node_modules_reactnativecalendars_src_img_up=0x7f080154;
        public static int node_modules_reactnavigation_elements_lib_module_assets_backicon=0x7f080155;
        public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask=0x7f080156;
        public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon=0x7f080157;
        public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon=0x7f080158;
        public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon=0x7f080159;
        public static int rn_edit_text_material=0x7f08016f;
        public static int splashscreen_logo=0x7f080174;
        public static int widget_card_bg=0x7f08017a;
        public static int widget_card_bg_dark=0x7f08017b;
    }
    public static final class id {
        private id() {}
        public static int goals_card=0x7f0a011c;
        public static int goals_empty=0x7f0a011d;
        public static int goals_header_title=0x7f0a011e;
        public static int goals_pct_0=0x7f0a011f;
        public static int goals_pct_1=0x7f0a0120;
        public static int goals_pct_2=0x7f0a0121;
        public static int goals_pct_3=0x7f0a0122;
        public static int goals_ring_0=0x7f0a0123;
        public static int goals_ring_1=0x7f0a0124;
        public static int goals_ring_2=0x7f0a0125;
        public static int goals_ring_3=0x7f0a0126;
        public static int goals_root=0x7f0a0127;
        public static int goals_row_0=0x7f0a0128;
        public static int goals_row_1=0x7f0a0129;
        public static int goals_row_2=0x7f0a012a;
        public static int goals_row_3=0x7f0a012b;
        public static int goals_title_0=0x7f0a012c;
        public static int goals_title_1=0x7f0a012d;
        public static int goals_title_2=0x7f0a012e;
        public static int goals_title_3=0x7f0a012f;
        public static int todo_card=0x7f0a0253;
        public static int todo_check_0=0x7f0a0254;
        public static int todo_check_1=0x7f0a0255;
        public static int todo_check_10=0x7f0a0256;
        public static int todo_check_11=0x7f0a0257;
        public static int todo_check_2=0x7f0a0258;
        public static int todo_check_3=0x7f0a0259;
        public static int todo_check_4=0x7f0a025a;
        public static int todo_check_5=0x7f0a025b;
        public static int todo_check_6=0x7f0a025c;
        public static int todo_check_7=0x7f0a025d;
        public static int todo_check_8=0x7f0a025e;
        public static int todo_check_9=0x7f0a025f;
        public static int todo_empty=0x7f0a0260;
        public static int todo_header_count=0x7f0a0261;
        public static int todo_header_overdue=0x7f0a0262;
        public static int todo_header_title=0x7f0a0263;
        public static int todo_pomo_0=0x7f0a0264;
        public static int todo_pomo_1=0x7f0a0265;
        public static int todo_pomo_10=0x7f0a0266;
        public static int todo_pomo_11=0x7f0a0267;
        public static int todo_pomo_2=0x7f0a0268;
        public static int todo_pomo_3=0x7f0a0269;
        public static int todo_pomo_4=0x7f0a026a;
        public static int todo_pomo_5=0x7f0a026b;
        public static int todo_pomo_6=0x7f0a026c;
        public static int todo_pomo_7=0x7f0a026d;
        public static int todo_pomo_8=0x7f0a026e;
        public static int todo_pomo_9=0x7f0a026f;
        public static int todo_root=0x7f0a0270;
        public static int todo_row_0=0x7f0a0271;
        public static int todo_row_1=0x7f0a0272;
        public static int todo_row_10=0x7f0a0273;
        public static int todo_row_11=0x7f0a0274;
        public static int todo_row_2=0x7f0a0275;
        public static int todo_row_3=0x7f0a0276;
        public static int todo_row_4=0x7f0a0277;
        public static int todo_row_5=0x7f0a0278;
        public static int todo_row_6=0x7f0a0279;
        public static int todo_row_7=0x7f0a027a;
        public static int todo_row_8=0x7f0a027b;
        public static int todo_row_9=0x7f0a027c;
        public static int todo_title_0=0x7f0a027d;
        public static int todo_title_1=0x7f0a027e;
        public static int todo_title_10=0x7f0a027f;
        public static int todo_title_11=0x7f0a0280;
        public static int todo_title_2=0x7f0a0281;
        public static int todo_title_3=0x7f0a0282;
        public static int todo_title_4=0x7f0a0283;
        public static int todo_title_5=0x7f0a0284;
        public static int todo_title_6=0x7f0a0285;
        public static int todo_title_7=0x7f0a0286;
        public static int todo_title_8=0x7f0a0287;
        public static int todo_title_9=0x7f0a0288;
    }
    public static final class integer {
        private integer() {}
        public static int react_native_dev_server_port=0x7f0b0045;
    }
    public static final class layout {
        private layout() {}
        public static int widget_goals=0x7f0d008d;
        public static int widget_todo=0x7f0d008e;
    }
    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher=0x7f100000;
        public static int ic_launcher_foreground=0x7f100001;
    }
    public static final class raw {
        private raw() {}
        public static int assets_muyu=0x7f120000;
        public static int assets_sounds_completion_chime=0x7f120001;
        public static int assets_sounds_completion_coin=0x7f120002;
        public static int assets_sounds_completion_ding=0x7f120003;
        public static int assets_sounds_completion_levelup=0x7f120004;
        public static int assets_sounds_completion_pop=0x7f120005;
        public static int assets_sounds_completion_success=0x7f120006;
        public static int assets_sounds_delete_click=0x7f120007;
        public static int assets_sounds_delete_swoosh=0x7f120008;
        public static int assets_sounds_delete_trash=0x7f120009;
        public static int assets_sounds_delete_whoosh=0x7f12000a;
        public static int assets_sounds_whitenoise_cicada=0x7f12000b;
        public static int assets_sounds_whitenoise_fire=0x7f12000c;
        public static int assets_sounds_whitenoise_forest=0x7f12000d;
        public static int assets_sounds_whitenoise_ocean=0x7f12000e;
        public static int assets_sounds_whitenoise_rain=0x7f12000f;
        public static int assets_sounds_whitenoise_stream=0x7f120010;
        public static int assets_sounds_whitenoise_thunder=0x7f120011;
        public static int assets_sounds_whitenoise_wind=0x7f120012;
        public static int keep=0x7f120016;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_antdesign=0x7f120017;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_entypo=0x7f120018;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_evilicons=0x7f120019;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_feather=0x7f12001a;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome=0x7f12001b;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_brands=0x7f12001c;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_regular=0x7f12001d;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_solid=0x7f12001e;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_brands=0x7f12001f;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_regular=0x7f120020;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_solid=0x7f120021;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontisto=0x7f120022;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_foundation=0x7f120023;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons=0x7f120024;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialcommunityicons=0x7f120025;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialicons=0x7f120026;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_octicons=0x7f120027;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_simplelineicons=0x7f120028;
        public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_zocial=0x7f120029;
    }
    public static final class string {
        private string() {}
        public static int app_name=0x7f13001f;
        public static int expo_runtime_version=0x7f1300b0;
        public static int expo_splash_screen_resize_mode=0x7f1300b1;
        public static int expo_splash_screen_status_bar_translucent=0x7f1300b2;
        public static int react_native_dev_server_ip=0x7f13014d;
        public static int widget_goal_pct=0x7f130175;
        public static int widget_goal_ring_desc=0x7f130176;
        public static int widget_goals_desc=0x7f130177;
        public static int widget_goals_empty=0x7f130178;
        public static int widget_goals_label=0x7f130179;
        public static int widget_goals_title=0x7f13017a;
        public static int widget_overdue_count=0x7f13017b;
        public static int widget_pomodoro_desc=0x7f13017c;
        public static int widget_todo_count=0x7f13017d;
        public static int widget_todo_desc=0x7f13017e;
        public static int widget_todo_empty=0x7f13017f;
        public static int widget_todo_label=0x7f130180;
        public static int widget_todo_title=0x7f130181;
        public static int widget_toggle_desc=0x7f130182;
    }
    public static final class style {
        private style() {}
        public static int AppTheme=0x7f14000d;
        public static int Theme_App_SplashScreen=0x7f140241;
    }
    public static final class xml {
        private xml() {}
        public static int goals_widget_info=0x7f160002;
        public static int todo_widget_info=0x7f160009;
    }
}
