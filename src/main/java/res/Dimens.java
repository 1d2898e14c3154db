/*
 * Holds a fixed table of named int constants in a final class that cannot be instantiated. Values
 * ascend by exactly one within each name group and jump between groups, so no two fields share a
 * value. Most fields are constant variables, which other classes copy in at compile time. The two
 * notification_large_icon fields are assigned in the static initializer instead, so other classes
 * read them from this class at run time.
 */
package res;

public final class Dimens {
  /**
   * The abc group runs without gaps from 2131165944 up to 2131166024 on
   * abc_text_size_title_material_toolbar, which gives 81 fields; adding a field in the middle
   * would shift every later value by one.
   */
  public static final int abc_action_bar_content_inset_material = 2131165944;
  
  public static final int abc_action_bar_content_inset_with_nav = 2131165945;
  
  public static final int abc_action_bar_default_height_material = 2131165946;
  
  public static final int abc_action_bar_default_padding_end_material = 2131165947;
  
  public static final int abc_action_bar_default_padding_start_material = 2131165948;
  
  public static final int abc_action_bar_elevation_material = 2131165949;
  
  public static final int abc_action_bar_icon_vertical_padding_material = 2131165950;
  
  public static final int abc_action_bar_overflow_padding_end_material = 2131165951;
  
  public static final int abc_action_bar_overflow_padding_start_material = 2131165952;
  
  public static final int abc_action_bar_stacked_max_height = 2131165953;
  
  public static final int abc_action_bar_stacked_tab_max_width = 2131165954;
  
  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165955;
  
  public static final int abc_action_bar_subtitle_top_margin_material = 2131165956;
  
  public static final int abc_action_button_min_height_material = 2131165957;
  
  public static final int abc_action_button_min_width_material = 2131165958;
  
  public static final int abc_action_button_min_width_overflow_material = 2131165959;
  
  public static final int abc_alert_dialog_button_bar_height = 2131165960;
  
  public static final int abc_alert_dialog_button_dimen = 2131165961;
  
  public static final int abc_button_inset_horizontal_material = 2131165962;
  
  public static final int abc_button_inset_vertical_material = 2131165963;
  
  public static final int abc_button_padding_horizontal_material = 2131165964;
  
  public static final int abc_button_padding_vertical_material = 2131165965;
  
  public static final int abc_cascading_menus_min_smallest_width = 2131165966;
  
  public static final int abc_config_prefDialogWidth = 2131165967;
  
  public static final int abc_control_corner_material = 2131165968;
  
  public static final int abc_control_inset_material = 2131165969;
  
  public static final int abc_control_padding_material = 2131165970;
  
  public static final int abc_dialog_corner_radius_material = 2131165971;
  
  public static final int abc_dialog_fixed_height_major = 2131165972;
  
  public static final int abc_dialog_fixed_height_minor = 2131165973;
  
  public static final int abc_dialog_fixed_width_major = 2131165974;
  
  public static final int abc_dialog_fixed_width_minor = 2131165975;
  
  public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165976;
  
  public static final int abc_dialog_list_padding_top_no_title = 2131165977;
  
  public static final int abc_dialog_min_width_major = 2131165978;
  
  public static final int abc_dialog_min_width_minor = 2131165979;
  
  public static final int abc_dialog_padding_material = 2131165980;
  
  public static final int abc_dialog_padding_top_material = 2131165981;
  
  public static final int abc_dialog_title_divider_material = 2131165982;
  
  public static final int abc_disabled_alpha_material_dark = 2131165983;
  
  public static final int abc_disabled_alpha_material_light = 2131165984;
  
  public static final int abc_dropdownitem_icon_width = 2131165985;
  
  public static final int abc_dropdownitem_text_padding_left = 2131165986;
  
  public static final int abc_dropdownitem_text_padding_right = 2131165987;
  
  public static final int abc_edit_text_inset_bottom_material = 2131165988;
  
  public static final int abc_edit_text_inset_horizontal_material = 2131165989;
  
  public static final int abc_edit_text_inset_top_material = 2131165990;
  
  public static final int abc_floating_window_z = 2131165991;
  
  public static final int abc_list_item_height_large_material = 2131165992;
  
  public static final int abc_list_item_height_material = 2131165993;
  
  public static final int abc_list_item_height_small_material = 2131165994;
  
  public static final int abc_list_item_padding_horizontal_material = 2131165995;
  
  public static final int abc_panel_menu_list_width = 2131165996;
  
  public static final int abc_progress_bar_height_material = 2131165997;
  
  public static final int abc_search_view_preferred_height = 2131165998;
  
  public static final int abc_search_view_preferred_width = 2131165999;
  
  public static final int abc_seekbar_track_background_height_material = 2131166000;
  
  public static final int abc_seekbar_track_progress_height_material = 2131166001;
  
  public static final int abc_select_dialog_padding_start_material = 2131166002;
  
  public static final int abc_star_big = 2131166003;
  
  public static final int abc_star_medium = 2131166004;
  
  public static final int abc_star_small = 2131166005;
  
  public static final int abc_switch_padding = 2131166006;
  
  public static final int abc_text_size_body_1_material = 2131166007;
  
  public static final int abc_text_size_body_2_material = 2131166008;
  
  public static final int abc_text_size_button_material = 2131166009;
  
  public static final int abc_text_size_caption_material = 2131166010;
  
  public static final int abc_text_size_display_1_material = 2131166011;
  
  public static final int abc_text_size_display_2_material = 2131166012;
  
  public static final int abc_text_size_display_3_material = 2131166013;
  
  public static final int abc_text_size_display_4_material = 2131166014;
  
  public static final int abc_text_size_headline_material = 2131166015;
  
  public static final int abc_text_size_large_material = 2131166016;
  
  public static final int abc_text_size_medium_material = 2131166017;
  
  public static final int abc_text_size_menu_header_material = 2131166018;
  
  public static final int abc_text_size_menu_material = 2131166019;
  
  public static final int abc_text_size_small_material = 2131166020;
  
  public static final int abc_text_size_subhead_material = 2131166021;
  
  public static final int abc_text_size_subtitle_material_toolbar = 2131166022;
  
  public static final int abc_text_size_title_material = 2131166023;
  
  public static final int abc_text_size_title_material_toolbar = 2131166024;
  
  /**
   * The compat group jumps 51 past the last abc value and runs from 2131166075 to 2131166081,
   * seven fields.
   */
  public static final int compat_button_inset_horizontal_material = 2131166075;
  
  public static final int compat_button_inset_vertical_material = 2131166076;
  
  public static final int compat_button_padding_horizontal_material = 2131166077;
  
  public static final int compat_button_padding_vertical_material = 2131166078;
  
  public static final int compat_control_corner_material = 2131166079;
  
  public static final int compat_notification_large_icon_max_height = 2131166080;
  
  public static final int compat_notification_large_icon_max_width = 2131166081;
  
  /**
   * These values, 2131166142 and 2131166143, differ from those of the abc_disabled_alpha fields,
   * 2131165983 and 2131165984, so similar names do not mean equal values.
   */
  public static final int disabled_alpha_material_dark = 2131166142;
  
  public static final int disabled_alpha_material_light = 2131166143;
  
  /**
   * The highlight, hint and hint_pressed fields form one unbroken run from 2131166183 to
   * 2131166189.
   */
  public static final int highlight_alpha_material_colored = 2131166183;
  
  public static final int highlight_alpha_material_dark = 2131166184;
  
  public static final int highlight_alpha_material_light = 2131166185;
  
  public static final int hint_alpha_material_dark = 2131166186;
  
  public static final int hint_alpha_material_light = 2131166187;
  
  public static final int hint_pressed_alpha_material_dark = 2131166188;
  
  public static final int hint_pressed_alpha_material_light = 2131166189;
  
  /**
   * The notification group covers 2131166838 to 2131166852, fifteen values, including the two set
   * in the static initializer.
   */
  public static final int notification_action_icon_size = 2131166838;
  
  public static final int notification_action_text_size = 2131166839;
  
  public static final int notification_big_circle_margin = 2131166840;
  
  public static final int notification_content_margin_start = 2131166841;
  
  /**
   * A blank final must be assigned exactly once in the static initializer, or the class does not
   * compile. Because it is not a constant variable, it cannot serve as a switch case label, and
   * callers see a changed value without being recompiled.
   */
  public static final int notification_large_icon_height;
  
  /**
   * Same rule as the height field; its value is the next one after the height.
   */
  public static final int notification_large_icon_width;
  
  /**
   * 2131166844 follows directly after the two values assigned in the static initializer.
   */
  public static final int notification_main_column_padding_top = 2131166844;
  
  public static final int notification_media_narrow_margin = 2131166845;
  
  public static final int notification_right_icon_size = 2131166846;
  
  public static final int notification_right_side_padding_top = 2131166847;
  
  public static final int notification_small_icon_background_padding = 2131166848;
  
  public static final int notification_small_icon_size_as_large = 2131166849;
  
  public static final int notification_subtext_size = 2131166850;
  
  public static final int notification_top_pad = 2131166851;
  
  public static final int notification_top_pad_large_text = 2131166852;
  
  /**
   * The tooltip group runs from 2131166855 to 2131166862, eight fields, and ends the table.
   */
  public static final int tooltip_corner_radius = 2131166855;
  
  public static final int tooltip_horizontal_padding = 2131166856;
  
  public static final int tooltip_margin = 2131166857;
  
  public static final int tooltip_precise_anchor_extra_offset = 2131166858;
  
  public static final int tooltip_precise_anchor_threshold = 2131166859;
  
  public static final int tooltip_vertical_padding = 2131166860;
  
  public static final int tooltip_y_offset_non_touch = 2131166861;
  
  public static final int tooltip_y_offset_touch = 2131166862;
  
  static {
    // These assignments fill 2131166842 and 2131166843, the gap between
    // notification_content_margin_start at 2131166841 and notification_main_column_padding_top at
    // 2131166844, which keeps the notification run unbroken.
    notification_large_icon_height = 2131166842;
    notification_large_icon_width = 2131166843;
  }
  
  /**
   * Together with the final modifier, this leaves the class as a holder of static values only.
   */
  private Dimens() {}
}
