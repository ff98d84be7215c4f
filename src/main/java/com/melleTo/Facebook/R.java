package com.melleTo.Facebook;

public final class R {
    public static final class attr {
        public static final int font = 2130837654;
        public static final int fontProviderAuthority = 2130837656;
        public static final int fontProviderCerts = 2130837657;
        public static final int fontProviderFetchStrategy = 2130837658;
        public static final int fontProviderFetchTimeout = 2130837659;
        public static final int fontProviderPackage = 2130837660;
        public static final int fontProviderQuery = 2130837661;
        public static final int fontStyle = 2130837662;
        public static final int fontWeight = 2130837664;
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130903040;
    }
    public static final class color {
        public static final int notification_action_color_filter = 2130968731;
        public static final int notification_icon_bg_color = 2130968732;
        public static final int ripple_material_light = 2130968751;
        public static final int secondary_text_default_material_light = 2130968755;
    }
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131034211;
        public static final int compat_button_inset_vertical_material = 2131034212;
        public static final int compat_button_padding_horizontal_material = 2131034213;
        public static final int compat_button_padding_vertical_material = 2131034214;
        public static final int compat_control_corner_material = 2131034215;
        public static final int notification_action_icon_size = 2131034247;
        public static final int notification_action_text_size = 2131034248;
        public static final int notification_big_circle_margin = 2131034249;
        public static final int notification_content_margin_start = 2131034250;
        public static final int notification_large_icon_height = 2131034251;
        public static final int notification_large_icon_width = 2131034252;
        public static final int notification_main_column_padding_top = 2131034253;
        public static final int notification_media_narrow_margin = 2131034254;
        public static final int notification_right_icon_size = 2131034255;
        public static final int notification_right_side_padding_top = 2131034256;
        public static final int notification_small_icon_background_padding = 2131034257;
        public static final int notification_small_icon_size_as_large = 2131034258;
        public static final int notification_subtext_size = 2131034259;
        public static final int notification_top_pad = 2131034260;
        public static final int notification_top_pad_large_text = 2131034261;
    }
    public static final class drawable {
        public static final int notification_action_background = 2131099885;
        public static final int notification_bg = 2131099886;
        public static final int notification_bg_low = 2131099887;
        public static final int notification_bg_low_normal = 2131099888;
        public static final int notification_bg_low_pressed = 2131099889;
        public static final int notification_bg_normal = 2131099890;
        public static final int notification_bg_normal_pressed = 2131099891;
        public static final int notification_icon_background = 2131099892;
        public static final int notification_template_icon_bg = 2131099893;
        public static final int notification_template_icon_low_bg = 2131099894;
        public static final int notification_tile_bg = 2131099895;
        public static final int notify_panel_notification_icon_bg = 2131099896;
    }
    public static final class id {
        public static final int action_container = 2131165198;
        public static final int action_divider = 2131165200;
        public static final int action_image = 2131165201;
        public static final int action_text = 2131165207;
        public static final int actions = 2131165208;
        public static final int async = 2131165242;
        public static final int blocking = 2131165246;
        public static final int chronometer = 2131165269;
        public static final int forever = 2131165310;
        public static final int icon = 2131165316;
        public static final int icon_group = 2131165317;
        public static final int info = 2131165324;
        public static final int italic = 2131165326;
        public static final int line1 = 2131165342;
        public static final int line3 = 2131165343;
        public static final int normal = 2131165404;
        public static final int notification_background = 2131165414;
        public static final int notification_main_column = 2131165415;
        public static final int notification_main_column_container = 2131165416;
        public static final int right_icon = 2131165435;
        public static final int right_side = 2131165436;
        public static final int tag_transition_group = 2131165470;
        public static final int text = 2131165473;
        public static final int text2 = 2131165474;
        public static final int time = 2131165478;
        public static final int title = 2131165479;
    }
    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131230725;
    }
    public static final class layout {
        public static final int notification_action = 2131296319;
        public static final int notification_action_tombstone = 2131296320;
        public static final int notification_template_custom_big = 2131296327;
        public static final int notification_template_icon_group = 2131296328;
        public static final int notification_template_part_chronometer = 2131296332;
        public static final int notification_template_part_time = 2131296333;
    }
    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131361914;
    }
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131427584;
        public static final int TextAppearance_Compat_Notification_Info = 2131427585;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131427587;
        public static final int TextAppearance_Compat_Notification_Time = 2131427590;
        public static final int TextAppearance_Compat_Notification_Title = 2131427592;
        public static final int Widget_Compat_NotificationActionContainer = 2131427699;
        public static final int Widget_Compat_NotificationActionText = 2131427700;
    }
    public static final class styleable {
        public static final int[] FontFamily = { 2130837656, 2130837657, 2130837658, 2130837659, 2130837660, 2130837661 };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130837654, 2130837662, 2130837663, 2130837664, 2130837818 };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
    }
}
