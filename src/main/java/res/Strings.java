/*
 * Holds named int constants in a final class that cannot be instantiated. Each group ascends by
 * one. The three permission_not_available fields are blank finals set in the static initializer,
 * so callers read them at run time instead of copying them in.
 */
package res;

public final class Strings {
  /**
   * The abc group runs from 2131886084 to 2131886110, 27 consecutive values.
   */
  public static final int abc_action_bar_home_description = 2131886084;
  
  public static final int abc_action_bar_up_description = 2131886085;
  
  public static final int abc_action_menu_overflow_description = 2131886086;
  
  public static final int abc_action_mode_done = 2131886087;
  
  public static final int abc_activity_chooser_view_see_all = 2131886088;
  
  public static final int abc_activitychooserview_choose_application = 2131886089;
  
  public static final int abc_capital_off = 2131886090;
  
  public static final int abc_capital_on = 2131886091;
  
  public static final int abc_menu_alt_shortcut_label = 2131886092;
  
  public static final int abc_menu_ctrl_shortcut_label = 2131886093;
  
  public static final int abc_menu_delete_shortcut_label = 2131886094;
  
  public static final int abc_menu_enter_shortcut_label = 2131886095;
  
  public static final int abc_menu_function_shortcut_label = 2131886096;
  
  public static final int abc_menu_meta_shortcut_label = 2131886097;
  
  public static final int abc_menu_shift_shortcut_label = 2131886098;
  
  public static final int abc_menu_space_shortcut_label = 2131886099;
  
  public static final int abc_menu_sym_shortcut_label = 2131886100;
  
  public static final int abc_prepend_shortcut_label = 2131886101;
  
  public static final int abc_search_hint = 2131886102;
  
  public static final int abc_searchview_description_clear = 2131886103;
  
  public static final int abc_searchview_description_query = 2131886104;
  
  public static final int abc_searchview_description_search = 2131886105;
  
  public static final int abc_searchview_description_submit = 2131886106;
  
  public static final int abc_searchview_description_voice = 2131886107;
  
  public static final int abc_shareactionprovider_share_with = 2131886108;
  
  public static final int abc_shareactionprovider_share_with_application = 2131886109;
  
  public static final int abc_toolbar_collapse_description = 2131886110;
  
  /**
   * Blank finals like this one cannot be switch case labels and must each be assigned once below.
   */
  public static final int permission_not_available_message;
  
  public static final int permission_not_available_open_settings_option;
  
  public static final int permission_not_available_title;
  
  public static final int search_menu_title = 2131886620;
  
  public static final int status_bar_notification_info_overflow = 2131886643;
  
  static {
    // The values 2131886582 to 2131886584 keep the three permission fields consecutive, in
    // message, option, title order.
    permission_not_available_message = 2131886582;
    permission_not_available_open_settings_option = 2131886583;
    permission_not_available_title = 2131886584;
  }
  
  /**
   * The class only holds static values, so no instances are needed.
   */
  private Strings() {}
}
