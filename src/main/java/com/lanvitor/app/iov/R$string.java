/*
 * Maps 415 names to fixed int identifiers, held as public static final constants with no methods.
 * The values form one unbroken run from 2131755008 to 2131755422. They are assigned in ascending
 * character-code order of the names, so the three capitalised names Day, Month and Year take the
 * lowest values even though they are declared last. Every initializer is a compile-time constant,
 * so Java copies each value into any class that reads it. A class compiled against a different set
 * of numbers keeps its own copy until it is itself recompiled.
 */
package com.lanvitor.app.iov;

/**
 * Final and holding only static fields, so it carries no instance state; callers read the
 * constants through the class name, and no value can change at run time.
 */
public final class R$string {
    /**
     * abc_action_bar_home_description is 2131755011, three above Day's 2131755008, because Day,
     * Month and Year begin with capitals, whose character codes are below every lowercase letter,
     * and so fill the first three slots.
     */
    public static final int abc_action_bar_home_description = 2131755011;

    public static final int abc_action_bar_up_description = 2131755012;

    public static final int abc_action_menu_overflow_description = 2131755013;

    public static final int abc_action_mode_done = 2131755014;

    /**
     * After the shared 'abc_activity', this name continues with '_' (code 95) while the next
     * continues with 'c' (code 99), so this one takes 2131755015 and the next 2131755016;
     * underscores inside a name decide its place.
     */
    public static final int abc_activity_chooser_view_see_all = 2131755015;

    public static final int abc_activitychooserview_choose_application = 2131755016;

    /**
     * abc_capital_off (2131755017) precedes abc_capital_on (2131755018) because at the first
     * differing character 'f' sorts before 'n'; placement follows spelling, never meaning.
     */
    public static final int abc_capital_off = 2131755017;

    public static final int abc_capital_on = 2131755018;

    /**
     * The nine abc_menu_*_shortcut_label constants take 2131755019 through 2131755027 in
     * alphabetical order of their middle word. Keeping the numbering consecutive and sorted while
     * adding a name between them moves every later value up by one, so any stored number would
     * then refer to a different name.
     */
    public static final int abc_menu_alt_shortcut_label = 2131755019;

    public static final int abc_menu_ctrl_shortcut_label = 2131755020;

    public static final int abc_menu_delete_shortcut_label = 2131755021;

    public static final int abc_menu_enter_shortcut_label = 2131755022;

    public static final int abc_menu_function_shortcut_label = 2131755023;

    public static final int abc_menu_meta_shortcut_label = 2131755024;

    public static final int abc_menu_shift_shortcut_label = 2131755025;

    public static final int abc_menu_space_shortcut_label = 2131755026;

    public static final int abc_menu_sym_shortcut_label = 2131755027;

    public static final int abc_prepend_shortcut_label = 2131755028;

    /**
     * The abc_search* and abc_searchview* names run 2131755029 to 2131755034; abc_search_hint
     * comes first because '_' (95) is below 'v' (118).
     */
    public static final int abc_search_hint = 2131755029;

    public static final int abc_searchview_description_clear = 2131755030;

    public static final int abc_searchview_description_query = 2131755031;

    public static final int abc_searchview_description_search = 2131755032;

    public static final int abc_searchview_description_submit = 2131755033;

    public static final int abc_searchview_description_voice = 2131755034;

    public static final int abc_shareactionprovider_share_with = 2131755035;

    public static final int abc_shareactionprovider_share_with_application = 2131755036;

    public static final int abc_toolbar_collapse_description = 2131755037;

    /**
     * action_cancel is 2131755038, 30 past Day's 2131755008, so it fills the 31st slot of the run;
     * action_cancel_share follows at 2131755039 because a name that is a prefix of another always
     * sorts first.
     */
    public static final int action_cancel = 2131755038;

    public static final int action_cancel_share = 2131755039;

    public static final int action_enable_gps_positive_text = 2131755040;

    public static final int action_ok = 2131755041;

    public static final int action_request_permission_positive_text = 2131755042;

    /**
     * alarm_device_imei through alarm_un_read_count take 2131755043 to 2131755046;
     * alarm_no_un_read_count sits two slots from alarm_un_read_count because 'n' < 't' < 'u', so
     * related names are not kept together.
     */
    public static final int alarm_device_imei = 2131755043;

    public static final int alarm_no_un_read_count = 2131755044;

    public static final int alarm_total_count = 2131755045;

    public static final int alarm_un_read_count = 2131755046;

    public static final int app_copyright = 2131755047;

    public static final int app_name = 2131755048;

    public static final int app_privacy = 2131755049;

    public static final int app_protocol = 2131755050;

    public static final int app_version = 2131755051;

    public static final int appbar_scrolling_view_behavior = 2131755052;

    public static final int back = 2131755053;

    public static final int baidu = 2131755054;

    /**
     * bottom_sheet_behavior (2131755055) sits between baidu and calibrate_failed: one sequence
     * covers every name in the class, with no separate range for any prefix.
     */
    public static final int bottom_sheet_behavior = 2131755055;

    public static final int calibrate_failed = 2131755056;

    public static final int calibrate_location = 2131755057;

    public static final int calibrate_success = 2131755058;

    public static final int cancel = 2131755059;

    public static final int car_details = 2131755060;

    public static final int car_details_color = 2131755061;

    public static final int car_details_owner_contact = 2131755062;

    public static final int car_details_owner_name = 2131755063;

    public static final int car_details_plate_number = 2131755064;

    public static final int car_details_type = 2131755065;

    public static final int car_details_vin = 2131755066;

    public static final int car_direction = 2131755067;

    public static final int car_item_device_number = 2131755068;

    public static final int car_item_vin = 2131755069;

    /**
     * The three character_counter_* names are 2131755070, 2131755071 and 2131755072, ordered by
     * the first letter after the shared prefix: 'c' < 'o' < 'p'.
     */
    public static final int character_counter_content_description = 2131755070;

    public static final int character_counter_overflowed_content_description = 2131755071;

    public static final int character_counter_pattern = 2131755072;

    public static final int chip_text = 2131755073;

    public static final int clear_text_end_icon_content_description = 2131755074;

    public static final int collapse = 2131755075;

    public static final int coming_soon = 2131755076;

    /**
     * command_close_continuous_mode (2131755077) and its _desc companion (2131755078) precede
     * command_continuous_mode (2131755079) because the 'l' of 'close' sorts before the 'o' of
     * 'continuous'. The open pair, 2131755083 and 2131755084, comes only after
     * command_device_model.
     */
    public static final int command_close_continuous_mode = 2131755077;

    public static final int command_close_continuous_mode_desc = 2131755078;

    public static final int command_continuous_mode = 2131755079;

    public static final int command_create_time = 2131755080;

    public static final int command_device_imei = 2131755081;

    public static final int command_device_model = 2131755082;

    public static final int command_open_continuous_mode = 2131755083;

    public static final int command_open_continuous_mode_desc = 2131755084;

    public static final int command_operator_name = 2131755085;

    /**
     * command_send (2131755086) precedes command_send_cover, _failed, _success and _timeout
     * (2131755087 to 2131755090). command_sending comes after all of them at 2131755091 because
     * '_' (95) is below 'i' (105).
     */
    public static final int command_send = 2131755086;

    public static final int command_send_cover = 2131755087;

    public static final int command_send_failed = 2131755088;

    public static final int command_send_success = 2131755089;

    public static final int command_send_timeout = 2131755090;

    public static final int command_sending = 2131755091;

    public static final int command_status = 2131755092;

    public static final int command_time_interval = 2131755093;

    public static final int command_type = 2131755094;

    public static final int command_type_desc = 2131755095;

    public static final int command_update_time = 2131755096;

    public static final int complete = 2131755097;

    public static final int confirm_correct = 2131755098;

    public static final int confirm_modify_pwd = 2131755099;

    public static final int confirm_submit = 2131755100;

    public static final int confirm_transfer = 2131755101;

    public static final int confirm_transfer_destination = 2131755102;

    public static final int confirm_transfer_number = 2131755103;

    /**
     * connect_type_mini_wireless, connect_type_wired and connect_type_wireless are 2131755104,
     * 2131755105 and 2131755106; 'wired' precedes 'wireless' because 'd' is below 'l'.
     */
    public static final int connect_type_mini_wireless = 2131755104;

    public static final int connect_type_wired = 2131755105;

    public static final int connect_type_wireless = 2131755106;

    public static final int contact = 2131755107;

    public static final int copy_success = 2131755108;

    public static final int delete = 2131755109;

    public static final int delete_search_record = 2131755110;

    /**
     * The department_* names take 2131755111 to 2131755114, ordered by the word after the prefix:
     * car, device (imei), device (total_count), item.
     */
    public static final int department_car_item_total_count = 2131755111;

    public static final int department_device_item_imei = 2131755112;

    public static final int department_device_item_total_count = 2131755113;

    public static final int department_item_device_count = 2131755114;

    /**
     * The device_details_* names occupy 2131755115 to 2131755122 and are followed directly by
     * device_direction at 2131755123, since 'details' < 'direction' at the second letter.
     */
    public static final int device_details_contact = 2131755115;

    public static final int device_details_department = 2131755116;

    public static final int device_details_effect_time = 2131755117;

    public static final int device_details_imei = 2131755118;

    public static final int device_details_info = 2131755119;

    public static final int device_details_model = 2131755120;

    public static final int device_details_remark = 2131755121;

    public static final int device_details_sim = 2131755122;

    public static final int device_direction = 2131755123;

    public static final int device_empty_remark = 2131755124;

    public static final int device_gps_time = 2131755125;

    public static final int device_heartbeat_time = 2131755126;

    public static final int device_latest_alarm = 2131755127;

    public static final int device_no_alarm = 2131755128;

    public static final int device_no_vin = 2131755129;

    public static final int device_remark = 2131755130;

    public static final int device_search_item_imei = 2131755131;

    public static final int device_search_no_result = 2131755132;

    public static final int device_share_summary = 2131755133;

    public static final int device_transfer = 2131755134;

    /**
     * devices_status_alarm (2131755135) follows device_transfer (2131755134). After 'device' the
     * '_' (95) sorts below 's' (115), so every device_* name precedes every devices_* name.
     */
    public static final int devices_status_alarm = 2131755135;

    public static final int devices_status_driving = 2131755136;

    public static final int devices_status_offline = 2131755137;

    public static final int devices_status_stop = 2131755138;

    /**
     * devices_status_un_trip (2131755139) precedes devices_status_unused (2131755140) because
     * after 'un' the '_' (95) is below 'u' (117).
     */
    public static final int devices_status_un_trip = 2131755139;

    public static final int devices_status_unused = 2131755140;

    /**
     * The seven dialog_content_* names take 2131755141 through 2131755147 in alphabetical order of
     * their suffix.
     */
    public static final int dialog_content_delete_calibrate_location = 2131755141;

    public static final int dialog_content_delete_fence = 2131755142;

    public static final int dialog_content_gps_switch_disabled = 2131755143;

    public static final int dialog_content_location_calibrate = 2131755144;

    public static final int dialog_content_logout = 2131755145;

    public static final int dialog_content_request_location_permission = 2131755146;

    public static final int dialog_content_update_device_info = 2131755147;

    public static final int edit = 2131755148;

    public static final int empty_transfer_list = 2131755149;

    /**
     * The seven entrance_* names take 2131755150 through 2131755156, from alarm to stay_point.
     */
    public static final int entrance_alarm = 2131755150;

    public static final int entrance_command = 2131755151;

    public static final int entrance_device_details = 2131755152;

    public static final int entrance_fence = 2131755153;

    public static final int entrance_latest_points = 2131755154;

    public static final int entrance_panorama = 2131755155;

    public static final int entrance_stay_point = 2131755156;

    public static final int error_icon_content_description = 2131755157;

    public static final int exposed_dropdown_menu_content_description = 2131755158;

    public static final int fab_transformation_scrim_behavior = 2131755159;

    public static final int fab_transformation_sheet_behavior = 2131755160;

    public static final int feedback_success = 2131755161;

    /**
     * fence_add (2131755162), fence_add_tel (2131755163) and fence_add_tel_2 (2131755164) rise by
     * one each, because each name extends the one before it.
     */
    public static final int fence_add = 2131755162;

    public static final int fence_add_tel = 2131755163;

    public static final int fence_add_tel_2 = 2131755164;

    public static final int fence_alarm_settings = 2131755165;

    public static final int fence_cancel_reset = 2131755166;

    public static final int fence_circle_2 = 2131755167;

    public static final int fence_confirm_reset = 2131755168;

    public static final int fence_delete = 2131755169;

    public static final int fence_effect_address = 2131755170;

    public static final int fence_effect_radius = 2131755171;

    public static final int fence_effect_type = 2131755172;

    public static final int fence_reset = 2131755173;

    /**
     * fence_type_in, fence_type_in_out and fence_type_out take 2131755174, 2131755175 and
     * 2131755176; the combined name sits between its two parts only because it extends
     * fence_type_in.
     */
    public static final int fence_type_in = 2131755174;

    public static final int fence_type_in_out = 2131755175;

    public static final int fence_type_out = 2131755176;

    public static final int find_car = 2131755177;

    public static final int forgot_password = 2131755178;

    /**
     * forgot_password (2131755178) and forgot_password_ (2131755179) differ only by a trailing
     * underscore. They are two separate constants, and using one in place of the other compiles
     * without error.
     */
    public static final int forgot_password_ = 2131755179;

    public static final int frequent_points_range = 2131755180;

    public static final int frequent_points_title = 2131755181;

    public static final int frequent_points_total_times = 2131755182;

    public static final int geo_location_ing = 2131755183;

    public static final int get_verification_code = 2131755184;

    public static final int hide_bottom_view_on_scroll_behavior = 2131755185;

    /**
     * The eleven hint_* names run from 2131755186 (hint_command_time_interval) to 2131755196
     * (hint_search_device).
     */
    public static final int hint_command_time_interval = 2131755186;

    public static final int hint_fence_tel = 2131755187;

    public static final int hint_input_contact = 2131755188;

    public static final int hint_input_password = 2131755189;

    public static final int hint_input_phone = 2131755190;

    public static final int hint_input_question = 2131755191;

    public static final int hint_input_user_name = 2131755192;

    public static final int hint_input_verification_code = 2131755193;

    public static final int hint_location_correct_remark = 2131755194;

    public static final int hint_search_department = 2131755195;

    public static final int hint_search_device = 2131755196;

    public static final int history_alarm_continued_time = 2131755197;

    public static final int history_alarm_imei = 2131755198;

    public static final int history_alarm_location = 2131755199;

    public static final int history_alarm_time = 2131755200;

    public static final int history_command = 2131755201;

    public static final int icon_content_description = 2131755202;

    public static final int imei = 2131755203;

    public static final int label_account = 2131755204;

    public static final int label_confirm_new_password = 2131755205;

    public static final int label_new_password = 2131755206;

    public static final int label_old_password = 2131755207;

    /**
     * latest_fifty_points (2131755208), latest_ten_points (2131755211) and latest_twenty_points
     * (2131755212) follow spelling, not size. The two latest_points_*_title names at 2131755209
     * and 2131755210 fall between fifty and ten because 'p' lies between 'f' and 't'.
     */
    public static final int latest_fifty_points = 2131755208;

    public static final int latest_points_wired_title = 2131755209;

    public static final int latest_points_wireless_title = 2131755210;

    public static final int latest_ten_points = 2131755211;

    public static final int latest_twenty_points = 2131755212;

    /**
     * The four locate_type_* names take 2131755213 to 2131755216: base_station, gps, unknown,
     * wifi.
     */
    public static final int locate_type_base_station = 2131755213;

    public static final int locate_type_gps = 2131755214;

    public static final int locate_type_unknown = 2131755215;

    public static final int locate_type_wifi = 2131755216;

    public static final int location_calibrate = 2131755217;

    public static final int location_correct_current = 2131755218;

    public static final int location_correct_desc = 2131755219;

    public static final int location_correct_find_time = 2131755220;

    /**
     * login is 2131755221, and the longer login_* names follow from 2131755222, since a name that
     * prefixes others takes the lowest value of its group.
     */
    public static final int login = 2131755221;

    public static final int login_experience = 2131755222;

    public static final int login_ing = 2131755223;

    public static final int login_no_account = 2131755224;

    public static final int login_prefix_app_privacy = 2131755225;

    public static final int logout_ing = 2131755226;

    public static final int map = 2131755227;

    public static final int menu_item_amap = 2131755228;

    public static final int menu_item_bmap = 2131755229;

    public static final int menu_item_feedback_found_car = 2131755230;

    public static final int menu_item_feedback_not_find_car = 2131755231;

    public static final int menu_title_feedback = 2131755232;

    public static final int menu_title_select_map = 2131755233;

    public static final int minute = 2131755234;

    public static final int modify_forgot_old_password = 2131755235;

    public static final int modify_password_rule = 2131755236;

    public static final int more = 2131755237;

    /**
     * The mtrl_* block spans 2131755238 to 2131755271, 34 consecutive values, of which the
     * mtrl_picker_* names fill the last 31, starting at 2131755241.
     */
    public static final int mtrl_badge_numberless_content_description = 2131755238;

    public static final int mtrl_chip_close_icon_content_description = 2131755239;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131755240;

    public static final int mtrl_picker_a11y_next_month = 2131755241;

    public static final int mtrl_picker_a11y_prev_month = 2131755242;

    public static final int mtrl_picker_announce_current_selection = 2131755243;

    public static final int mtrl_picker_cancel = 2131755244;

    public static final int mtrl_picker_confirm = 2131755245;

    public static final int mtrl_picker_date_header_selected = 2131755246;

    public static final int mtrl_picker_date_header_title = 2131755247;

    public static final int mtrl_picker_date_header_unselected = 2131755248;

    public static final int mtrl_picker_day_of_week_column_header = 2131755249;

    public static final int mtrl_picker_invalid_format = 2131755250;

    public static final int mtrl_picker_invalid_format_example = 2131755251;

    public static final int mtrl_picker_invalid_format_use = 2131755252;

    public static final int mtrl_picker_invalid_range = 2131755253;

    public static final int mtrl_picker_navigate_to_year_description = 2131755254;

    public static final int mtrl_picker_out_of_range = 2131755255;

    public static final int mtrl_picker_range_header_only_end_selected = 2131755256;

    public static final int mtrl_picker_range_header_only_start_selected = 2131755257;

    public static final int mtrl_picker_range_header_selected = 2131755258;

    public static final int mtrl_picker_range_header_title = 2131755259;

    public static final int mtrl_picker_range_header_unselected = 2131755260;

    public static final int mtrl_picker_save = 2131755261;

    /**
     * mtrl_picker_text_input_date_hint (2131755262) precedes the two date_range_* hints because
     * after 'date_' the 'h' is below 'r'.
     */
    public static final int mtrl_picker_text_input_date_hint = 2131755262;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131755263;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131755264;

    public static final int mtrl_picker_text_input_day_abbr = 2131755265;

    public static final int mtrl_picker_text_input_month_abbr = 2131755266;

    public static final int mtrl_picker_text_input_year_abbr = 2131755267;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755268;

    public static final int mtrl_picker_toggle_to_day_selection = 2131755269;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131755270;

    public static final int mtrl_picker_toggle_to_year_selection = 2131755271;

    /**
     * my_follow (2131755272) comes directly after the mtrl block, since the 'y' of 'my' is above
     * the 't' of 'mtrl'.
     */
    public static final int my_follow = 2131755272;

    public static final int nav = 2131755273;

    public static final int next = 2131755274;

    public static final int no_address = 2131755275;

    public static final int no_follow_device = 2131755276;

    public static final int no_panorama = 2131755277;

    public static final int none = 2131755278;

    public static final int notice_recently_path = 2131755279;

    public static final int notice_recently_wireless_point = 2131755280;

    /**
     * password_login, password_login_title and password_toggle_content_description take 2131755281
     * to 2131755283. The path* names begin at 2131755284 because 'pat' follows 'pas'.
     */
    public static final int password_login = 2131755281;

    public static final int password_login_title = 2131755282;

    public static final int password_toggle_content_description = 2131755283;

    public static final int path = 2131755284;

    public static final int path_end_point_address = 2131755285;

    /**
     * path_password_eye (2131755286) leads its two _eye_mask_* extensions (2131755287,
     * 2131755288). path_password_strike_through follows at 2131755289 because 'e' < 's'.
     */
    public static final int path_password_eye = 2131755286;

    public static final int path_password_eye_mask_strike_through = 2131755287;

    public static final int path_password_eye_mask_visible = 2131755288;

    public static final int path_password_strike_through = 2131755289;

    /**
     * path_play_distance (2131755290) comes after every path_password_* name because the 'a' of
     * 'pa' is below the 'l' of 'pl'.
     */
    public static final int path_play_distance = 2131755290;

    public static final int path_play_speed = 2131755291;

    public static final int path_start_point_address = 2131755292;

    /**
     * pick_error_range_time (2131755293) precedes pick_exceed_range_time (2131755294) because,
     * after 'pick_e', 'r' is below 'x'.
     */
    public static final int pick_error_range_time = 2131755293;

    public static final int pick_exceed_range_time = 2131755294;

    public static final int prefix_address = 2131755295;

    public static final int prefix_frequent_points_range = 2131755296;

    public static final int prefix_frequent_points_regular_stay_date = 2131755297;

    public static final int prefix_frequent_points_regular_stay_time = 2131755298;

    public static final int prefix_locate_time = 2131755299;

    public static final int prefix_locate_type = 2131755300;

    public static final int prompt_loading = 2131755301;

    public static final int question_desc = 2131755302;

    public static final int recommend_find_point = 2131755303;

    public static final int recommend_point_location_desc_tips = 2131755304;

    public static final int remember_me = 2131755305;

    public static final int request_method_get = 2131755306;

    public static final int request_method_post = 2131755307;

    public static final int reset_password = 2131755308;

    public static final int response_code = 2131755309;

    public static final int save = 2131755310;

    public static final int search_failed = 2131755311;

    public static final int search_location = 2131755312;

    public static final int search_menu_title = 2131755313;

    /**
     * The four share_channel_* names take 2131755314 to 2131755317; wcircle precedes wechat
     * because 'c' is below 'e'.
     */
    public static final int share_channel_qq = 2131755314;

    public static final int share_channel_qzone = 2131755315;

    public static final int share_channel_wcircle = 2131755316;

    public static final int share_channel_wechat = 2131755317;

    public static final int share_real_location = 2131755318;

    public static final int share_result_cancel = 2131755319;

    public static final int share_result_fail = 2131755320;

    public static final int share_result_success = 2131755321;

    public static final int speed_km_hour_unit = 2131755322;

    public static final int status_bar_notification_info_overflow = 2131755323;

    public static final int stay_point_location = 2131755324;

    public static final int stay_point_start_time = 2131755325;

    public static final int stay_point_stay_time = 2131755326;

    public static final int stay_point_stop_time = 2131755327;

    public static final int tab_alarm = 2131755328;

    public static final int tab_department = 2131755329;

    public static final int tab_location = 2131755330;

    public static final int tab_me = 2131755331;

    /**
     * The time_range_* names run 2131755332 to 2131755338, with year before yesterday ('a' < 's').
     * time_three_months, which lacks the _range part, follows at 2131755339 because 't' comes
     * after 'r'.
     */
    public static final int time_range_a_week = 2131755332;

    public static final int time_range_after_today = 2131755333;

    public static final int time_range_before_today = 2131755334;

    public static final int time_range_half_year = 2131755335;

    public static final int time_range_today = 2131755336;

    public static final int time_range_year = 2131755337;

    public static final int time_range_yesterday = 2131755338;

    public static final int time_three_months = 2131755339;

    /**
     * The tips_* names form 35 consecutive values, 2131755340
     * (tips_calibrate_not_support_wireless) through 2131755374 (tips_un_support).
     */
    public static final int tips_calibrate_not_support_wireless = 2131755340;

    public static final int tips_cannot_recommend_point = 2131755341;

    public static final int tips_command_error_time_interval = 2131755342;

    public static final int tips_command_send_success = 2131755343;

    public static final int tips_device_no_available_commands = 2131755344;

    public static final int tips_empty_alarm_types_selected = 2131755345;

    public static final int tips_empty_confirm_new_password = 2131755346;

    public static final int tips_empty_feedback_content = 2131755347;

    public static final int tips_empty_feedback_phone = 2131755348;

    public static final int tips_empty_fence_type = 2131755349;

    public static final int tips_empty_new_password = 2131755350;

    public static final int tips_enable_device = 2131755351;

    public static final int tips_error_password_format = 2131755352;

    public static final int tips_error_phone = 2131755353;

    public static final int tips_fence_full_tels = 2131755354;

    public static final int tips_fence_invalid_tel = 2131755355;

    public static final int tips_fence_repeated_tel = 2131755356;

    public static final int tips_follow_success = 2131755357;

    /**
     * The four tips_login_empty_* names take 2131755358 to 2131755361: account, code, password,
     * user_name.
     */
    public static final int tips_login_empty_account = 2131755358;

    public static final int tips_login_empty_code = 2131755359;

    public static final int tips_login_empty_password = 2131755360;

    public static final int tips_login_empty_user_name = 2131755361;

    public static final int tips_no_frequent_points = 2131755362;

    public static final int tips_no_latest_points = 2131755363;

    public static final int tips_no_next_latest_point = 2131755364;

    public static final int tips_no_pre_latest_point = 2131755365;

    public static final int tips_not_allow_permissions = 2131755366;

    public static final int tips_password_not_match = 2131755367;

    public static final int tips_privacy_is_un_selected = 2131755368;

    public static final int tips_query_no_path = 2131755369;

    public static final int tips_relogin = 2131755370;

    public static final int tips_success_submit_feedback = 2131755371;

    public static final int tips_transfer_forbidden = 2131755372;

    /**
     * tips_un_follow_success (2131755373) precedes tips_un_support (2131755374) because 'f' is
     * below 's'.
     */
    public static final int tips_un_follow_success = 2131755373;

    public static final int tips_un_support = 2131755374;

    /**
     * The title_* names are 26 consecutive values, 2131755375 (title_about) through 2131755400
     * (title_wireless_points).
     */
    public static final int title_about = 2131755375;

    public static final int title_alarm = 2131755376;

    public static final int title_alarm_desc = 2131755377;

    public static final int title_command = 2131755378;

    public static final int title_command_details = 2131755379;

    public static final int title_device_details = 2131755380;

    public static final int title_device_remark = 2131755381;

    public static final int title_feedback = 2131755382;

    public static final int title_fence_settings = 2131755383;

    public static final int title_find_car = 2131755384;

    public static final int title_history_alarm = 2131755385;

    public static final int title_history_command = 2131755386;

    public static final int title_latest_points = 2131755387;

    public static final int title_list = 2131755388;

    public static final int title_location_change = 2131755389;

    public static final int title_location_correct = 2131755390;

    public static final int title_modify_pwd = 2131755391;

    public static final int title_panorama = 2131755392;

    public static final int title_path_play = 2131755393;

    public static final int title_settings = 2131755394;

    public static final int title_stay_point = 2131755395;

    /**
     * title_stay_point (2131755395) directly precedes title_stay_point_dialog (2131755396), since
     * the shorter name is a prefix of the longer one.
     */
    public static final int title_stay_point_dialog = 2131755396;

    public static final int title_track = 2131755397;

    public static final int title_user_info = 2131755398;

    public static final int title_wireless_point_dialog = 2131755399;

    public static final int title_wireless_points = 2131755400;

    public static final int trace_correct = 2131755401;

    public static final int track = 2131755402;

    public static final int track_distance = 2131755403;

    /**
     * transfer_failed, transfer_ing, transfer_list, transfer_list_limit_notice,
     * transfer_list_select_all and transfer_success take 2131755404 to 2131755409 in that order.
     */
    public static final int transfer_failed = 2131755404;

    public static final int transfer_ing = 2131755405;

    public static final int transfer_list = 2131755406;

    public static final int transfer_list_limit_notice = 2131755407;

    public static final int transfer_list_select_all = 2131755408;

    public static final int transfer_success = 2131755409;

    public static final int user_info_account = 2131755410;

    public static final int user_info_modify_pwd = 2131755411;

    public static final int user_info_name = 2131755412;

    public static final int verification_code_login = 2131755413;

    public static final int verification_code_login_title = 2131755414;

    public static final int view = 2131755415;

    public static final int web_view_loading = 2131755416;

    public static final int widget_tree_item_name_with_number = 2131755417;

    public static final int wired_device = 2131755418;

    public static final int wireless_device = 2131755419;

    public static final int wireless_point_location = 2131755420;

    public static final int wireless_point_time = 2131755421;

    /**
     * wireless_points holds the highest value, 2131755422, which is 414 above Day's 2131755008,
     * giving 415 constants in one unbroken run.
     */
    public static final int wireless_points = 2131755422;

    /**
     * Month, Year and Day are declared after every lowercase name yet hold the three lowest
     * values; declaration order in this class has no bearing on the numbers.
     */
    public static final int Month = 2131755009;

    /**
     * Year is 2131755010, one above Month's 2131755009, since 'M' is below 'Y'.
     */
    public static final int Year = 2131755010;

    /**
     * Day, at 2131755008, is the base of the run: every other constant equals it plus the number
     * of names that sort before that name.
     */
    public static final int Day = 2131755008;

}
