/*
 * Maps each name to a fixed int identifier through public static final fields, and does nothing
 * else: there are no methods, no mutable state and no instances. Every value has the same upper
 * half, 0x7f07. Names and values rise together down the file, so the largest identifier sits at
 * the end. Because the fields are compile-time constants, Java copies their values into any class
 * that reads them, so changing a number here has no effect on callers that are already built until
 * they are recompiled.
 */
package com.yl.lib.privacy_replace;

/**
 * The class is final and its only constructor is private, so it is never subclassed or
 * instantiated. Callers read the fields statically, for example R$drawable.abc_btn_check_material,
 * and because the fields are compile-time constants they may also serve as case labels in a
 * switch.
 */
public final class R$drawable {
  /**
   * This is the lowest value in the table. As a signed int, 0x7f070008 is 2131165192, which is how
   * these identifiers look when printed in decimal.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070008;

  public static final int abc_action_bar_item_background_material = 0x7f070009;

  public static final int abc_btn_borderless_material = 0x7f07000a;

  /**
   * In decimal this is 2131165195: the base 0x7f070000 is 2131165184, and 0x0b adds 11.
   */
  public static final int abc_btn_check_material = 0x7f07000b;

  public static final int abc_btn_check_material_anim = 0x7f07000c;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000d;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000e;

  public static final int abc_btn_colored_material = 0x7f07000f;

  public static final int abc_btn_default_mtrl_shape = 0x7f070010;

  public static final int abc_btn_radio_material = 0x7f070011;

  public static final int abc_btn_radio_material_anim = 0x7f070012;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070013;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070014;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070015;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070016;

  public static final int abc_cab_background_internal_bg = 0x7f070017;

  public static final int abc_cab_background_top_material = 0x7f070018;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070019;

  public static final int abc_control_background_material = 0x7f07001a;

  public static final int abc_dialog_material_background = 0x7f07001b;

  public static final int abc_edit_text_material = 0x7f07001c;

  public static final int abc_ic_ab_back_material = 0x7f07001d;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001e;

  public static final int abc_ic_clear_material = 0x7f07001f;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070020;

  public static final int abc_ic_go_search_api_material = 0x7f070021;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070022;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070023;

  public static final int abc_ic_menu_overflow_material = 0x7f070024;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070025;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070026;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070027;

  public static final int abc_ic_search_api_material = 0x7f070028;

  public static final int abc_ic_voice_search_api_material = 0x7f070029;

  public static final int abc_item_background_holo_dark = 0x7f07002a;

  public static final int abc_item_background_holo_light = 0x7f07002b;

  public static final int abc_list_divider_material = 0x7f07002c;

  public static final int abc_list_divider_mtrl_alpha = 0x7f07002d;

  public static final int abc_list_focused_holo = 0x7f07002e;

  public static final int abc_list_longpressed_holo = 0x7f07002f;

  public static final int abc_list_pressed_holo_dark = 0x7f070030;

  public static final int abc_list_pressed_holo_light = 0x7f070031;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070032;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070033;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070034;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070035;

  public static final int abc_list_selector_holo_dark = 0x7f070036;

  public static final int abc_list_selector_holo_light = 0x7f070037;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070038;

  public static final int abc_popup_background_mtrl_mult = 0x7f070039;

  public static final int abc_ratingbar_indicator_material = 0x7f07003a;

  public static final int abc_ratingbar_material = 0x7f07003b;

  public static final int abc_ratingbar_small_material = 0x7f07003c;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003e;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003f;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070040;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070041;

  public static final int abc_seekbar_thumb_material = 0x7f070042;

  public static final int abc_seekbar_tick_mark_material = 0x7f070043;

  public static final int abc_seekbar_track_material = 0x7f070044;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070045;

  public static final int abc_spinner_textfield_background_material = 0x7f070046;

  /**
   * The values are not consecutive. The previous field holds 0x7f070046 and this one holds
   * 0x7f070049, so code must not derive one identifier from another by adding an offset; refer to
   * each one by its name.
   */
  public static final int abc_switch_thumb_material = 0x7f070049;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07004a;

  public static final int abc_tab_indicator_material = 0x7f07004b;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004c;

  public static final int abc_text_cursor_material = 0x7f07004d;

  /**
   * Here the value jumps again, from 0x7f07004d to 0x7f070051. A field's position in the file does
   * not fix the numeric distance to its neighbour.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070051;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070052;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070053;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070054;

  public static final int abc_textfield_search_material = 0x7f070055;

  public static final int abc_vector_test = 0x7f070056;

  /**
   * From here the spacing grows to tens or hundreds between entries. The values still strictly
   * ascend, so no two fields shown share a number.
   */
  public static final int avd_hide_password = 0x7f070077;

  public static final int avd_show_password = 0x7f070078;

  public static final int btn_checkbox_checked_mtrl = 0x7f0700ef;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0700f0;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0700f1;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700f2;

  public static final int btn_radio_off_mtrl = 0x7f0700f3;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0700f4;

  public static final int btn_radio_on_mtrl = 0x7f0700f5;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0700f6;

  /**
   * The next field crosses from 0x7f0700ff to 0x7f070100, so the low part overflows a single byte.
   * Compare and store whole ints rather than any truncated low byte, or these two would collide.
   */
  public static final int design_fab_background = 0x7f0700ff;

  public static final int design_ic_visibility = 0x7f070100;

  public static final int design_ic_visibility_off = 0x7f070101;

  public static final int design_password_eye = 0x7f070102;

  public static final int design_snackbar_background = 0x7f070103;

  /**
   * The gap between 0x7f0701f4 and the next field, 0x7f0701fe, is 10. A switch over these
   * constants therefore needs one case per name and cannot treat them as a range.
   */
  public static final int ic_clock_black_24dp = 0x7f0701f4;

  public static final int ic_keyboard_black_24dp = 0x7f0701fe;

  public static final int ic_mtrl_checked_circle = 0x7f070202;

  public static final int ic_mtrl_chip_checked_black = 0x7f070203;

  public static final int ic_mtrl_chip_checked_circle = 0x7f070204;

  public static final int ic_mtrl_chip_close_circle = 0x7f070205;

  public static final int material_cursor_drawable = 0x7f0702e3;

  public static final int material_ic_calendar_black_24dp = 0x7f0702e4;

  public static final int material_ic_clear_black_24dp = 0x7f0702e5;

  public static final int material_ic_edit_black_24dp = 0x7f0702e6;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0702e7;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0702e8;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0702e9;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0702ea;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0702eb;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0702ec;

  public static final int mtrl_dialog_background = 0x7f0702f9;

  public static final int mtrl_dropdown_arrow = 0x7f0702fa;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0702fb;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0702fc;

  public static final int mtrl_ic_cancel = 0x7f0702fd;

  public static final int mtrl_ic_error = 0x7f0702fe;

  public static final int mtrl_navigation_bar_item_background = 0x7f0702ff;

  public static final int mtrl_popupmenu_background = 0x7f070300;

  public static final int mtrl_popupmenu_background_dark = 0x7f070301;

  public static final int mtrl_tabs_default_indicator = 0x7f070302;

  public static final int navigation_empty_icon = 0x7f070304;

  /**
   * This group runs consecutively from 0x7f07037f through 0x7f070385 and then skips to 0x7f070388,
   * another reason to treat each value as opaque.
   */
  public static final int notification_action_background = 0x7f07037f;

  public static final int notification_bg = 0x7f070380;

  public static final int notification_bg_low = 0x7f070381;

  public static final int notification_bg_low_normal = 0x7f070382;

  public static final int notification_bg_low_pressed = 0x7f070383;

  public static final int notification_bg_normal = 0x7f070384;

  public static final int notification_bg_normal_pressed = 0x7f070385;

  public static final int notification_icon_background = 0x7f070388;

  public static final int notification_template_icon_bg = 0x7f070389;

  public static final int notification_template_icon_low_bg = 0x7f07038a;

  public static final int notification_tile_bg = 0x7f07038b;

  public static final int notify_panel_notification_icon_bg = 0x7f07038c;

  /**
   * This is near the top of the range: 0x7f0704a4 minus the base 0x7f070000 leaves 0x4a4, which is
   * 1188.
   */
  public static final int test_custom_background = 0x7f0704a4;

  public static final int tooltip_frame_dark = 0x7f0704ad;

  /**
   * This is the largest value, 0x7f0704ae. Every field stays positive, because the top byte 0x7f
   * leaves the int sign bit clear.
   */
  public static final int tooltip_frame_light = 0x7f0704ae;

  /**
   * The constructor is private and empty, so the fields are reached only through the class name,
   * and nothing inside the class calls it.
   */
  private R$drawable() {
  }
}
