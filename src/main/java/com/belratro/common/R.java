package com.belratro.common;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int bottom_in = 2130771980;
        public static int bottom_out = 2130771981;
        public static int bottom_silent = 2130771982;
        public static int slide_in_from_left = 2130772017;
        public static int slide_in_from_right = 2130772018;
        public static int slide_out_to_left = 2130772019;
        public static int slide_out_to_right = 2130772020;

        private anim() {
        }
    }

    public static final class attr {
        public static int RadiusImageViewStyle = 2130903042;
        public static int flow_equally = 2130903545;
        public static int flow_equally_count = 2130903546;
        public static int flow_fold = 2130903551;
        public static int flow_foldLines = 2130903552;
        public static int flow_gravity = 2130903553;
        public static int flow_horizontalSpacing = 2130903557;
        public static int flow_verticalSpacing = 2130903568;
        public static int isFirstVisible = 2130903639;
        public static int leftBottomRadius = 2130903768;
        public static int leftTopRadius = 2130903769;
        public static int pageBackground = 2130903961;
        public static int rightBottomRadius = 2130904023;
        public static int rightTopRadius = 2130904024;
        public static int riv_border_color = 2130904026;
        public static int riv_border_width = 2130904027;
        public static int riv_corner_radius = 2130904028;
        public static int riv_is_circle = 2130904029;
        public static int riv_is_oval = 2130904030;
        public static int riv_is_touch_select_mode_enabled = 2130904031;
        public static int riv_selected_border_color = 2130904032;
        public static int riv_selected_border_width = 2130904033;
        public static int riv_selected_mask_color = 2130904034;
        public static int round_borderColor = 2130904038;
        public static int round_borderWidth = 2130904039;

        private attr() {
        }
    }

    public static final class color {
        public static int app_color = 2131034148;
        public static int c_333333 = 2131034168;
        public static int c_666666 = 2131034169;
        public static int c_999999 = 2131034170;
        public static int c_F0F3F7 = 2131034171;
        public static int c_trans = 2131034172;

        private color() {
        }
    }

    public static final class dimen {
        public static int common_title_height = 2131099746;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_app_back_black = 2131165363;
        public static int ic_app_back_white = 2131165364;
        public static int ic_back_hui = 2131165367;
        public static int ic_launcher_background = 2131165379;
        public static int ic_svg_back = 2131165393;
        public static int ic_svg_back_white = 2131165394;
        public static int ic_svg_close = 2131165395;
        public static int ic_svg_close_white = 2131165396;
        public static int ic_xm_fh = 2131165397;
        public static int ic_xmfh_back = 2131165398;

        private drawable() {
        }
    }

    public static final class id {
        public static int LEFT = 2131230730;
        public static int RIGHT = 2131230737;
        public static int empty_img = 2131230942;
        public static int empty_text = 2131230943;
        public static int error_img = 2131230951;
        public static int error_reload_btn = 2131230952;
        public static int error_text = 2131230953;
        public static int footer = 2131230975;
        public static int header = 2131230992;
        public static int icon = 2131231001;
        public static int indicator = 2131231039;
        public static int ll_empty_page = 2131231094;
        public static int ll_error_page = 2131231095;
        public static int ll_nonetwork_page = 2131231096;
        public static int loadingLayout = 2131231103;
        public static int no_network_img = 2131231181;
        public static int no_network_reload_btn = 2131231182;
        public static int no_network_text = 2131231183;
        public static int recycler = 2131231231;
        public static int refreshLayout = 2131231235;
        public static int rv_item_grid = 2131231245;
        public static int titleBar = 2131231366;

        private id() {
        }
    }

    public static final class layout {
        public static int include_load_refresh = 2131427420;
        public static int include_refresh = 2131427421;
        public static int include_refresh_footer = 2131427422;
        public static int include_refresh_head = 2131427423;
        public static int include_title_bar = 2131427424;
        public static int item_horizontal_outer = 2131427426;
        public static int item_only_icon = 2131427430;
        public static int widget_empty_page = 2131427534;
        public static int widget_error_page = 2131427535;
        public static int widget_layout_loading = 2131427536;
        public static int widget_nonetwork_page = 2131427537;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int bg_null = 2131558402;
        public static int ic_load_tip_empty = 2131558406;
        public static int ic_load_tip_error = 2131558407;
        public static int ic_load_tip_network = 2131558408;

        private mipmap() {
        }
    }

    public static final class string {
        public static int message_permission_rationale = 2131689576;

        private string() {
        }
    }

    public static final class style {
        public static int BaseDialog = 2131755298;

        private style() {
        }
    }

    public static final class styleable {
        public static int AbsRoundImageView_round_borderColor = 0;
        public static int AbsRoundImageView_round_borderWidth = 1;
        public static int FlowLayout_flow_equally = 0;
        public static int FlowLayout_flow_equally_count = 1;
        public static int FlowLayout_flow_fold = 2;
        public static int FlowLayout_flow_foldLines = 3;
        public static int FlowLayout_flow_gravity = 4;
        public static int FlowLayout_flow_horizontalSpacing = 5;
        public static int FlowLayout_flow_verticalSpacing = 6;
        public static int FlowLayout_itemSpacing = 7;
        public static int FlowLayout_lineSpacing = 8;
        public static int LoadingLayout_isFirstVisible = 0;
        public static int LoadingLayout_pageBackground = 1;
        public static int RadiusImageView_riv_border_color = 0;
        public static int RadiusImageView_riv_border_width = 1;
        public static int RadiusImageView_riv_corner_radius = 2;
        public static int RadiusImageView_riv_is_circle = 3;
        public static int RadiusImageView_riv_is_oval = 4;
        public static int RadiusImageView_riv_is_touch_select_mode_enabled = 5;
        public static int RadiusImageView_riv_selected_border_color = 6;
        public static int RadiusImageView_riv_selected_border_width = 7;
        public static int RadiusImageView_riv_selected_mask_color = 8;
        public static int RoundImageView_leftBottomRadius = 0;
        public static int RoundImageView_leftTopRadius = 1;
        public static int RoundImageView_rightBottomRadius = 2;
        public static int RoundImageView_rightTopRadius = 3;
        public static int[] AbsRoundImageView = new int[]{2130904038, 2130904039};
        public static int[] FlowLayout = new int[]{2130903545, 2130903546, 2130903551, 2130903552, 2130903553, 2130903557, 2130903568, 2130903669, 2130903776};
        public static int[] LoadingLayout = new int[]{2130903639, 2130903961};

        private styleable() {
        }

        public static int[] RadiusImageView = new int[]{2130904026, 2130904027, 2130904028, 2130904029, 2130904030, 2130904031, 2130904032, 2130904033, 2130904034};
        public static int[] RoundImageView = new int[]{2130903768, 2130903769, 2130904023, 2130904024};
    }
}
