/*
 * Holds integer identifiers as public static int fields, split into thirteen static nested classes
 * named array, color, dimen, drawable, font, id, integer, layout, menu, mipmap, string, style and
 * xml, and a value is read as R_2.<group>.<name> because no methods exist. None of the classes can
 * be instantiated, so these fields are all the class offers. Each group keeps to its own numeric
 * band, and the bands rise from one group to the next without overlapping. Inside a group the
 * fields are listed in character-code order of their names, and the values climb down the list.
 * The fields are not final, so every read fetches the current value at run time.
 */
package ar.edu.ixterio.semmobile;

/**
 * Declares no fields of its own and serves only as a namespace for the groups. Because the nested
 * classes are static, callers reach them through the class name without any outer instance.
 */
public final class R_2 {
  /**
   * Private and empty, so no code outside R_2 can create an instance. Together with final, this
   * means the class can be neither instantiated nor extended from other code.
   */
  private R_2() {}

  /**
   * Seven identifiers in the unbroken run 2130903040 to 2130903046, each field one higher than the
   * one before. This is the lowest band in the class. As a separate class, this group is
   * initialized on its own the first time one of its fields is read, independently of the other
   * groups.
   */
  public static final class array {
    /**
     * Repeats the private-constructor pattern in every group. A new group needs both final and a
     * private constructor to stay uninstantiable in the same way as the others.
     */
    private array() {}

    /**
     * A public static int that is not final is not a compile-time constant. It therefore cannot
     * appear as a case label in a switch or as an annotation element value, so callers that branch
     * on these numbers must compare with if/else instead.
     */
    public static int paises_registro = 2130903040;
    /**
     * pref_frequency_titles and pref_frequency_values sit next to each other at 2130903041 and
     * 2130903042, as do the two pref_tipos_pago_ entries at 2130903043 and 2130903044. These pairs
     * are linked only by their names, and no code here connects them, so renaming one side leaves
     * the other untouched.
     */
    public static int pref_frequency_titles = 2130903041;
    public static int pref_frequency_values = 2130903042;
    public static int pref_tipos_pago_title = 2130903043;
    public static int pref_tipos_pago_values = 2130903044;
    public static int tipos_dni = 2130903045;
    /**
     * Compiled callers fetch this field at run time instead of inlining 2130903046. Changing the
     * number here and recompiling only R_2 is therefore enough for every user to see the new
     * value.
     */
    public static int tipos_documento_paraguay = 2130903046;
  }

  /**
   * Fifty-two fields, running from accountBackgroundColor at 2131099675 to white_20 at 2131100488.
   * The values rise but skip numbers: the first two fields are 2131099675 and 2131099678. The
   * difference between two values therefore says nothing about how many fields lie between them.
   */
  public static final class color {
    private color() {}

    /**
     * Because the field is a plain static int, an assignment to it anywhere changes the value seen
     * by every later reader in the same class loader. There is only one copy of the field per
     * loaded class.
     */
    public static int accountBackgroundColor = 2131099675;
    public static int background_button_primary = 2131099678;
    public static int background_component = 2131099679;
    public static int background_container = 2131099680;
    public static int background_usuario_card = 2131099685;
    public static int black = 2131099686;
    public static int button_blue_background = 2131099697;
    public static int button_default_text_color = 2131099698;
    public static int button_fin_em = 2131099699;
    public static int button_fin_em_text = 2131099700;
    public static int button_inicio_em = 2131099701;
    public static int button_inicio_em_text = 2131099702;
    public static int button_registration_font = 2131099705;
    /**
     * The order follows character codes, so an uppercase letter sorts before an underscore, and an
     * underscore sorts before a lowercase letter. For that reason colorAccent through colorTran
     * (2131099712 to 2131099727) come before color_toggle at 2131099728: 'T' is 84 and '_' is 95.
     */
    public static int colorAccent = 2131099712;
    public static int colorButtonCeleste = 2131099713;
    public static int colorButtonFucsia = 2131099714;
    public static int colorButtonLogin = 2131099715;
    public static int colorButtonOption = 2131099716;
    public static int colorButtonOptionPressed = 2131099717;
    public static int colorButtonPressed = 2131099718;
    public static int colorButtonRed = 2131099719;
    public static int colorCardCuenta = 2131099720;
    public static int colorForm = 2131099721;
    public static int colorLine = 2131099722;
    public static int colorOption = 2131099723;
    public static int colorPrimary = 2131099724;
    public static int colorPrimaryDark = 2131099725;
    public static int colorText = 2131099726;
    public static int colorTran = 2131099727;
    /**
     * color_toggle and color_toggle_selected follow each other at 2131099728 and 2131099729. A
     * name that is a prefix of another sorts first, which is why the shorter name holds the lower
     * value.
     */
    public static int color_toggle = 2131099728;
    public static int color_toggle_selected = 2131099729;
    public static int darkBlue = 2131099741;
    public static int dark_gray = 2131099742;
    public static int dark_tint_button_primary = 2131099743;
    public static int deep_background_component = 2131099744;
    public static int drawerTitle = 2131099787;
    public static int gray = 2131099792;
    public static int light_background_component = 2131099795;
    public static int light_orange = 2131099796;
    public static int light_tint_button_primary = 2131099797;
    /**
     * Four paises_spinner_ entries cover the dark and light forms of the plain and popup names, at
     * 2131100455 to 2131100458. The drawable group repeats a dark/light split in
     * bg_spinner_paises_dark and bg_spinner_paises_light, but with unrelated numbers, so a color
     * and its drawable can only be matched by name.
     */
    public static int paises_spinner_dark = 2131100455;
    public static int paises_spinner_light = 2131100456;
    public static int paises_spinner_popup_dark = 2131100457;
    public static int paises_spinner_popup_light = 2131100458;
    public static int red_delete = 2131100467;
    public static int red_error = 2131100468;
    /**
     * The three saldo entries are independent numbers from 2131100471 to 2131100473. Nothing in
     * the class links them, so choosing among them is left to the code that reads the fields.
     */
    public static int saldoColorNegativo = 2131100471;
    public static int saldoColorPositivo = 2131100472;
    public static int saldo_color = 2131100473;
    public static int snackbarAction = 2131100478;
    /**
     * white and white_20 close the group as its two highest values, 2131100487 and 2131100488. The
     * dimen band starts well above them, at 2131165265.
     */
    public static int white = 2131100487;
    public static int white_20 = 2131100488;
  }

  /**
   * Fifty-two fields between 2131165265 and 2131166045. Several names end in numbers, but the
   * order is decided by characters rather than by numeric value, as the margin_ and padding_ runs
   * show.
   */
  public static final class dimen {
    private dimen() {}

    /**
     * The activity_ margins form a horizontal run (2131165265 to 2131165268) and a vertical run
     * (2131165269 to 2131165271). The horizontal side has an extra _40 variant, so the sets are
     * not symmetric, and a name made by swapping horizontal for vertical may not exist.
     */
    public static int activity_horizontal_margin = 2131165265;
    public static int activity_horizontal_margin_40 = 2131165266;
    public static int activity_horizontal_margin_min = 2131165267;
    public static int activity_horizontal_margin_x2 = 2131165268;
    public static int activity_vertical_margin = 2131165269;
    public static int activity_vertical_margin_min = 2131165270;
    public static int activity_vertical_margin_x2 = 2131165271;
    public static int bottom_sheet_corner_radius = 2131165273;
    public static int bottom_sheet_top_padding = 2131165274;
    public static int button_min_height = 2131165277;
    public static int button_option_layout_height = 2131165278;
    public static int cardStrokeWidth = 2131165279;
    public static int card_corner_radius = 2131165280;
    public static int card_padding = 2131165281;
    public static int cardview_default_margin = 2131165284;
    public static int day_circle_size = 2131165294;
    public static int fab_margin = 2131165346;
    public static int fb_margin_bottom = 2131165350;
    public static int fb_margin_end = 2131165351;
    /**
     * font_size12 through font_size30 take four consecutive values, 2131165352 to 2131165355.
     * These suffixes all have two digits, so character order and numeric order happen to agree
     * here.
     */
    public static int font_size12 = 2131165352;
    public static int font_size17 = 2131165353;
    public static int font_size22 = 2131165354;
    public static int font_size30 = 2131165355;
    public static int information_layout_height = 2131165363;
    public static int information_layout_width = 2131165364;
    /**
     * margin_10 through margin_min hold twelve consecutive values from 2131165756 to 2131165767
     * with no gaps. margin_top_default follows at 2131165768.
     */
    public static int margin_10 = 2131165756;
    public static int margin_15 = 2131165757;
    public static int margin_20 = 2131165758;
    public static int margin_24 = 2131165759;
    public static int margin_25 = 2131165760;
    public static int margin_30 = 2131165761;
    public static int margin_40 = 2131165762;
    /**
     * margin_5 is 2131165763. It sits after margin_40 (2131165762) and before margin_60
     * (2131165764) because '5' is compared as a character against '4' and '6', not as the number
     * five. Sorting these names numerically would therefore not reproduce the value order.
     */
    public static int margin_5 = 2131165763;
    public static int margin_60 = 2131165764;
    public static int margin_75 = 2131165765;
    public static int margin_medium = 2131165766;
    public static int margin_min = 2131165767;
    public static int margin_top_default = 2131165768;
    public static int min_button_top_margin = 2131165806;
    public static int min_height_button = 2131165807;
    public static int min_height_spinner = 2131165808;
    /**
     * nav_header_height and nav_header_vertical_spacing (2131166007 and 2131166008) come after a
     * jump of 199 from min_height_spinner at 2131165808, so a neighbouring name can still be far
     * away in value.
     */
    public static int nav_header_height = 2131166007;
    public static int nav_header_vertical_spacing = 2131166008;
    /**
     * padding_5 (2131166026) likewise comes after padding_30 (2131166025), the same
     * character-order effect seen in the margin_ names.
     */
    public static int padding_10 = 2131166024;
    public static int padding_30 = 2131166025;
    public static int padding_5 = 2131166026;
    public static int seccion1_em_height = 2131166027;
    public static int text_input_layout_min_height = 2131166033;
    public static int text_margin = 2131166034;
    public static int text_margin_top = 2131166035;
    public static int text_size_medium = 2131166036;
    public static int unlp_layout_width = 2131166045;
  }

  /**
   * One hundred seventy-two fields from about_marca_sem (2131230844) to update_playstore
   * (2131231145), the third-largest group after string and id. Many image names differ only by a
   * prefix or suffix and still hold separate values, so look up the exact field rather than
   * building one name from another.
   */
  public static final class drawable {
    private drawable() {}

    public static int about_marca_sem = 2131230844;
    public static int arrow_right = 2131230845;
    public static int background_inicio = 2131230848;
    public static int baseline_content_copy_24 = 2131230849;
    public static int bg_bottom_sheet = 2131230850;
    public static int bg_line = 2131230851;
    public static int bg_line_light_purple = 2131230852;
    public static int bg_spinner_paises_dark = 2131230853;
    public static int bg_spinner_paises_light = 2131230854;
    public static int bg_spinner_patente = 2131230855;
    public static int button_cancelar = 2131230864;
    public static int button_celeste = 2131230865;
    public static int button_circle_patente = 2131230866;
    public static int button_circle_weekday = 2131230867;
    public static int button_fucsia = 2131230868;
    public static int button_information = 2131230869;
    public static int button_information2 = 2131230870;
    public static int button_operacion_celeste = 2131230871;
    public static int button_option = 2131230872;
    public static int button_registration = 2131230873;
    public static int button_rojo = 2131230874;
    public static int button_sing_in = 2131230875;
    public static int button_transaccion = 2131230876;
    public static int button_verde = 2131230877;
    public static int calendar = 2131230878;
    public static int decidirsps = 2131230898;
    public static int delete_icon = 2131230899;
    public static int delete_outline_black_24dp = 2131230900;
    public static int download_playstore = 2131230906;
    public static int drawer_menu_bg = 2131230907;
    public static int ecash = 2131230908;
    public static int ecopago = 2131230909;
    public static int epagos = 2131230910;
    public static int ic_abono = 2131230913;
    public static int ic_acerca_de_sem = 2131230914;
    public static int ic_add_circle = 2131230915;
    public static int ic_alarm = 2131230916;
    public static int ic_alarm_black_24px = 2131230917;
    public static int ic_alert_yellow = 2131230918;
    public static int ic_baseline_add_green_24 = 2131230920;
    public static int ic_baseline_add_white_24 = 2131230921;
    /**
     * ic_baseline_arrow_drop_down_24 and its _dark variant are adjacent at 2131230922 and
     * 2131230923. Appending a suffix puts the new name right after its base, because the base is a
     * prefix of it.
     */
    public static int ic_baseline_arrow_drop_down_24 = 2131230922;
    public static int ic_baseline_arrow_drop_down_24_dark = 2131230923;
    public static int ic_baseline_check_circle_outline_green_24 = 2131230924;
    public static int ic_baseline_date_range_white_24 = 2131230925;
    public static int ic_baseline_delete_24 = 2131230926;
    public static int ic_baseline_delete_black_24 = 2131230927;
    public static int ic_baseline_drive_eta_24px = 2131230928;
    public static int ic_baseline_info_grey_24 = 2131230929;
    public static int ic_baseline_list_black_24 = 2131230930;
    public static int ic_baseline_list_white_24 = 2131230931;
    public static int ic_buscar_abonos = 2131230932;
    public static int ic_buscar_infracciones = 2131230933;
    public static int ic_buscar_old = 2131230934;
    public static int ic_calendar = 2131230935;
    public static int ic_celular = 2131230942;
    public static int ic_close = 2131230945;
    public static int ic_close_15 = 2131230946;
    public static int ic_cloud_off = 2131230947;
    public static int ic_cloud_queue = 2131230948;
    public static int ic_comprar_credito = 2131230949;
    public static int ic_contacto = 2131230950;
    public static int ic_credit_card = 2131230951;
    public static int ic_credit_card_24px = 2131230952;
    public static int ic_delete = 2131230953;
    public static int ic_done = 2131230954;
    public static int ic_estacionamiento = 2131230955;
    public static int ic_estacionamiento_gratuito = 2131230956;
    public static int ic_facebook = 2131230957;
    public static int ic_faq = 2131230958;
    public static int ic_info_outline = 2131230959;
    public static int ic_infracciones = 2131230960;
    public static int ic_launcher_background = 2131230962;
    public static int ic_legales = 2131230963;
    public static int ic_linea = 2131230964;
    public static int ic_logosem = 2131230965;
    public static int ic_mail = 2131230969;
    /**
     * ic_marker_map_green and ic_marker_map_red (2131230971 and 2131230972) are different fields
     * from marker_map_green and marker_map_red (2131231058 and 2131231059) further down. The ic_
     * prefix changes the number, so using one in place of the other reads a different entry.
     */
    public static int ic_marker = 2131230970;
    public static int ic_marker_map_green = 2131230971;
    public static int ic_marker_map_red = 2131230972;
    /**
     * The sixteen ic_menu_ entries fill 2131230973 to 2131230988 without a gap. They are plain
     * integers, and nothing here ties them to the nav_ entries in the id group, so any pairing of
     * an icon with a menu entry belongs to the code that uses both.
     */
    public static int ic_menu_ajustes = 2131230973;
    public static int ic_menu_ayuda = 2131230974;
    public static int ic_menu_buscarinfracciones = 2131230975;
    public static int ic_menu_comprarcredito = 2131230976;
    public static int ic_menu_contrasenas = 2131230977;
    public static int ic_menu_ingresar_dinero = 2131230978;
    public static int ic_menu_lateral_ajustes = 2131230979;
    public static int ic_menu_mail = 2131230980;
    public static int ic_menu_movimientos = 2131230981;
    public static int ic_menu_ocupacion = 2131230982;
    public static int ic_menu_patentes = 2131230983;
    public static int ic_menu_puntosdeventa = 2131230984;
    public static int ic_menu_salir = 2131230985;
    public static int ic_menu_star = 2131230986;
    public static int ic_menu_transfericredito = 2131230987;
    public static int ic_menu_zonas = 2131230988;
    public static int ic_mis_abonos = 2131230989;
    public static int ic_money = 2131230990;
    /**
     * Nine ic_movimientos names, the plain one plus eight suffixed variants, run from 2131230991
     * to 2131230999. ic_movimientos_default (2131230996) falls among them by spelling, not at the
     * end, so its value cannot serve as the upper bound of the set.
     */
    public static int ic_movimientos = 2131230991;
    public static int ic_movimientos_bonus = 2131230992;
    public static int ic_movimientos_cancelacion = 2131230993;
    public static int ic_movimientos_compensacion = 2131230994;
    public static int ic_movimientos_compra = 2131230995;
    public static int ic_movimientos_default = 2131230996;
    public static int ic_movimientos_estacionamiento = 2131230997;
    public static int ic_movimientos_pago_voluntario = 2131230998;
    public static int ic_movimientos_transferencia = 2131230999;
    public static int ic_navigate_next = 2131231004;
    public static int ic_notification = 2131231005;
    public static int ic_notification_em = 2131231006;
    public static int ic_notification_sem = 2131231007;
    public static int ic_notifications = 2131231008;
    public static int ic_notifications_black_24dp = 2131231009;
    public static int ic_notifications_white_24dp = 2131231010;
    public static int ic_pdv_ambulante = 2131231011;
    public static int ic_pdv_fijo = 2131231012;
    public static int ic_pdv_marker = 2131231013;
    public static int ic_place_white = 2131231014;
    public static int ic_puntual = 2131231015;
    public static int ic_refresh = 2131231016;
    public static int ic_remove = 2131231017;
    public static int ic_replay = 2131231018;
    public static int ic_round_map_24 = 2131231019;
    public static int ic_round_search_40 = 2131231020;
    public static int ic_search = 2131231021;
    public static int ic_sensor_warning = 2131231023;
    public static int ic_tarifas = 2131231024;
    public static int ic_telefono = 2131231025;
    public static int ic_tran_white_36px = 2131231026;
    public static int ic_transacciones = 2131231027;
    public static int ic_transacciones_puntosdeventa = 2131231028;
    public static int ic_transferir = 2131231029;
    public static int ic_transferir_credito = 2131231030;
    public static int ic_transferir_old = 2131231031;
    public static int ic_twitter = 2131231032;
    public static int ic_update = 2131231033;
    public static int ic_user = 2131231034;
    public static int ic_web = 2131231035;
    public static int ic_whatsapp_white = 2131231036;
    public static int ic_wp = 2131231037;
    public static int ic_zona_e = 2131231038;
    public static int linkpagos = 2131231040;
    public static int login_bg = 2131231041;
    public static int logo_login = 2131231042;
    public static int logo_muni = 2131231043;
    public static int logo_unlp = 2131231044;
    public static int macroclick = 2131231056;
    public static int marca_drawer = 2131231057;
    public static int marker_map_green = 2131231058;
    public static int marker_map_red = 2131231059;
    public static int mercadopago = 2131231070;
    public static int nav_ic = 2131231108;
    /**
     * drawable.ok is 2131231123, while string.ok is 2131886656. The same simple name exists in
     * several groups, so the nested class has to be written out. With on-demand static imports of
     * two such groups, an unqualified ok fails to compile because the reference is ambiguous.
     */
    public static int ok = 2131231123;
    public static int pagouno = 2131231124;
    public static int pdv_ambulante = 2131231125;
    public static int pdv_fijo = 2131231126;
    public static int pim = 2131231127;
    public static int plus = 2131231128;
    public static int png_about_marca_sem = 2131231129;
    public static int rate_app = 2131231130;
    public static int rounded_form_button = 2131231131;
    public static int selector_toggle_button = 2131231132;
    public static int sem_marca_login = 2131231133;
    public static int shape_orange_card = 2131231134;
    public static int side_nav_bar = 2131231135;
    public static int tab_indicator_default = 2131231136;
    public static int tab_indicator_selected = 2131231137;
    public static int tab_selector = 2131231138;
    public static int text_information = 2131231140;
    public static int text_information2 = 2131231141;
    public static int todopago = 2131231142;
    public static int update_playstore = 2131231145;
  }

  /**
   * Twenty-six fields in one unbroken run from 2131296256 to 2131296281: eight blinker entries,
   * then six each for montserrat, nunito and roboto. With no gaps, a field's offset from
   * blinkerblack equals its position in the list; for example, montserratblack is offset 8, at
   * 2131296264.
   */
  public static final class font {
    private font() {}

    public static int blinkerblack = 2131296256;
    public static int blinkerbold = 2131296257;
    public static int blinkerextrabold = 2131296258;
    public static int blinkerextralight = 2131296259;
    public static int blinkerlight = 2131296260;
    public static int blinkerregular = 2131296261;
    public static int blinkersemibold = 2131296262;
    public static int blinkerthin = 2131296263;
    /**
     * montserrat runs black, bold, italic, light, regular, semibold (2131296264 to 2131296269).
     * blinker also has extrabold, extralight and thin, which montserrat lacks. The families
     * therefore have different shapes, and a weight cannot be found by adding a fixed step from
     * another family.
     */
    public static int montserratblack = 2131296264;
    public static int montserratbold = 2131296265;
    public static int montserratitalic = 2131296266;
    public static int montserratlight = 2131296267;
    public static int montserratregular = 2131296268;
    public static int montserratsemibold = 2131296269;
    public static int nunitoblack = 2131296270;
    public static int nunitobold = 2131296271;
    public static int nunitolight = 2131296272;
    public static int nunitomedium = 2131296273;
    public static int nunitoregular = 2131296274;
    public static int nunitosemibold = 2131296275;
    /**
     * roboto's six entries end the group. robotomedium (2131296280) and nunitomedium (2131296273)
     * exist, but montserrat has no medium field, so code that picks a weight per family must name
     * a field that actually exists.
     */
    public static int robotoblack = 2131296276;
    public static int robotobold = 2131296277;
    public static int robotoitalic = 2131296278;
    public static int robotolight = 2131296279;
    public static int robotomedium = 2131296280;
    public static int robotoregular = 2131296281;
  }

  /**
   * Four hundred eighteen fields from FrgListado (2131361797) to zonas (2131362689), the
   * second-largest group. FrgListado comes first only because its capital F sorts before every
   * lowercase letter.
   */
  public static final class id {
    private id() {}

    public static int FrgListado = 2131361797;
    /**
     * abonoText sorts before abonos_view because 'T' (84) is below 's' (115). Camel-case and
     * underscore names therefore interleave by character code rather than forming separate blocks.
     */
    public static int abonoText = 2131361807;
    public static int abonos_view = 2131361808;
    public static int acta = 2131361843;
    public static int actaUltop = 2131361844;
    public static int action_actualizar = 2131361846;
    public static int action_guardar = 2131361857;
    public static int action_notificacion = 2131361864;
    public static int activar_cuenta_button = 2131361867;
    public static int agregarAlarmaButton = 2131361872;
    public static int agregarPatenteButton = 2131361873;
    public static int agregarTarjetaButton = 2131361874;
    public static int alarma = 2131361875;
    public static int alarmas_list = 2131361876;
    /**
     * Most form fields appear as a pair, name_edit_text followed by name_input_layout one number
     * higher, as with 2131361884 and 2131361885 here. The same holds for calle, ciudad, dni,
     * email, monto, nombre, the pass_ fields, patente, the ruc_ fields and usuario.
     */
    public static int apellido_edit_text = 2131361884;
    public static int apellido_input_layout = 2131361885;
    public static int appbar = 2131361886;
    public static int appbarLayout = 2131361887;
    public static int asistencia_button = 2131361890;
    public static int aumentarHoraButton = 2131361892;
    public static int ayudaOlvideClaveTextView = 2131361897;
    public static int ayudaTelTextView = 2131361898;
    public static int bancard = 2131361899;
    public static int bancard_webview = 2131361900;
    public static int boton_cancelar = 2131361906;
    public static int boton_confirmar = 2131361907;
    public static int boton_confirmar_token = 2131361908;
    public static int boton_confirmar_vpos = 2131361909;
    public static int boton_elegir_fecha_nacimiento = 2131361910;
    public static int boton_elegir_fecha_real_inicio = 2131361911;
    public static int boton_finalizar_pago = 2131361912;
    public static int boton_setear_mail = 2131361913;
    public static int bottomSheet = 2131361915;
    public static int btnEliminarCuenta = 2131361922;
    public static int btnEnviarCodigo = 2131361923;
    public static int btn_generate_cvu = 2131361924;
    public static int bttnAvailableMoney = 2131361925;
    public static int bttnCreditTransfer = 2131361926;
    public static int buscarInfraccionButton = 2131361927;
    public static int buscar_abonos = 2131361928;
    public static int buscar_lugares_libres_button = 2131361929;
    public static int buscarsensorButton = 2131361930;
    public static int button = 2131361931;
    public static int buttonOlvideClave = 2131361932;
    public static int buttonOlvideClaveWhatsApp = 2131361933;
    public static int buttonPagar = 2131361934;
    public static int button_delete_alarma = 2131361936;
    public static int button_download_kotlin = 2131361937;
    public static int calle_edit_text = 2131361938;
    public static int calle_input_layout = 2131361939;
    public static int cambiar_clave_button = 2131361940;
    public static int cancelar_button = 2131361943;
    public static int cantHoras = 2131361944;
    public static int cardSaldo = 2131361945;
    public static int cardView = 2131361946;
    public static int card_operacion = 2131361947;
    public static int card_pagar = 2131361948;
    public static int cardview_item_sensor = 2131361949;
    public static int cedula_nombre_apellido_edit_text = 2131361950;
    public static int cedula_nombre_apellido_input_layout = 2131361951;
    public static int cedula_numero_edit_text = 2131361952;
    public static int cedula_numero_input_layout = 2131361953;
    public static int cel_edit_text = 2131361954;
    public static int cel_input_layout = 2131361955;
    public static int celular_edit_text = 2131361956;
    public static int celular_input_layout = 2131361957;
    public static int checkbox = 2131361965;
    public static int ciudad_edit_text = 2131361969;
    public static int ciudad_input_layout = 2131361970;
    public static int cmb_metodo_pago = 2131361975;
    public static int cmb_provincia = 2131361976;
    public static int cod_edit_text = 2131361977;
    public static int cod_input_layout = 2131361978;
    public static int comercio = 2131361980;
    public static int comprar_abono_container = 2131361981;
    public static int confirmar_pago = 2131361984;
    public static int container = 2131361985;
    public static int container_fecha_nacimiento = 2131361986;
    public static int container_nuevo_pago = 2131361987;
    public static int container_pago_existente = 2131361988;
    public static int container_zona = 2131361989;
    public static int contenedor_asistencia = 2131361990;
    public static int contenedor_aviso_carga = 2131361991;
    public static int contenido = 2131361992;
    public static int content_frame = 2131361995;
    public static int coordinator_layout = 2131361998;
    public static int cp_edit_text = 2131362001;
    public static int cp_input_layout = 2131362002;
    public static int cta_cte_form = 2131362004;
    public static int decidirpago = 2131362012;
    public static int delete_patente = 2131362015;
    public static int delete_tarjeta = 2131362016;
    public static int descripcion = 2131362018;
    public static int detalle_text = 2131362024;
    public static int detalle_value = 2131362025;
    /**
     * The seven dia entries run from 2131362026 to 2131362032 in character order: D, J, L, M, Mi,
     * S, V. diaM comes before diaMi because a prefix sorts first. dias follows at 2131362034,
     * after a skip at 2131362033.
     */
    public static int diaD = 2131362026;
    public static int diaJ = 2131362027;
    public static int diaL = 2131362028;
    public static int diaM = 2131362029;
    public static int diaMi = 2131362030;
    public static int diaS = 2131362031;
    public static int diaV = 2131362032;
    public static int dias = 2131362034;
    public static int dias_view = 2131362035;
    public static int disminuirHoraButton = 2131362042;
    public static int dni_container = 2131362043;
    public static int dni_edit_text = 2131362044;
    public static int dni_input_layout = 2131362045;
    public static int drawer_layout = 2131362052;
    public static int ecopago = 2131362057;
    public static int editTextSearch = 2131362059;
    public static int edit_input_layout = 2131362060;
    public static int email = 2131362064;
    public static int emailTextView = 2131362065;
    public static int emailView = 2131362066;
    public static int email_edit_text = 2131362067;
    public static int email_input_layout = 2131362068;
    public static int email_register_button = 2131362069;
    public static int email_repetir_edit_text = 2131362070;
    public static int email_repetir_input_layout = 2131362071;
    public static int email_txt = 2131362072;
    public static int empty_alarma_layout = 2131362074;
    public static int empty_layout = 2131362075;
    public static int empty_patente_layout = 2131362076;
    public static int empty_tarjetas_layout = 2131362077;
    public static int epagos = 2131362083;
    public static int error_conexion_layout = 2131362084;
    public static int estacionamiento_multiple = 2131362086;
    public static int estado = 2131362087;
    public static int estadoButton = 2131362088;
    public static int estadoUltOp = 2131362089;
    public static int estado_view = 2131362090;
    public static int etCode = 2131362091;
    public static int evento = 2131362092;
    public static int facturacion_layout = 2131362096;
    public static int fb_sensores_mapa = 2131362098;
    public static int fb_to_list = 2131362099;
    public static int fecha = 2131362100;
    public static int fechaUltOp = 2131362101;
    public static int fecha_nacimiento_edit_text = 2131362102;
    public static int fecha_nacimiento_input_layout = 2131362103;
    public static int fechasAbono = 2131362104;
    public static int fin_abono = 2131362109;
    public static int fin_abono_view = 2131362110;
    public static int fin_fragment = 2131362111;
    public static int fin_view = 2131362112;
    public static int form = 2131362123;
    public static int form_transaccion = 2131362124;
    public static int fragment_container = 2131362125;
    public static int headerLayout = 2131362135;
    public static int hfTextView = 2131362137;
    public static int hiTextView = 2131362138;
    public static int hi_edit_text = 2131362139;
    public static int hi_input_layout = 2131362140;
    public static int home_fragment = 2131362145;
    public static int horaInicioTextView = 2131362147;
    public static int horarioTextView = 2131362148;
    public static int horas = 2131362149;
    public static int horas_edit_text = 2131362150;
    public static int horas_input_layout = 2131362151;
    public static int ic_aviso = 2131362153;
    public static int imageView = 2131362161;
    public static int imageView2 = 2131362162;
    public static int image_playstore = 2131362163;
    public static int include_toolbar = 2131362164;
    public static int information_button = 2131362167;
    public static int infraccionesTextView = 2131362168;
    /**
     * id.iniciarEstacionamientoButton is 2131362169, and style holds a field with the same name at
     * 2131952804. Every group uses the int type, so picking the wrong group compiles without
     * complaint and yields a number from another band.
     */
    public static int iniciarEstacionamientoButton = 2131362169;
    public static int iniciar_button = 2131362170;
    public static int iniciar_token_button = 2131362171;
    public static int iniciar_vpos_button = 2131362172;
    public static int inicio_abono = 2131362173;
    public static int inicio_abono_view = 2131362174;
    public static int inicio_fragment = 2131362175;
    public static int inicio_multiple_button = 2131362176;
    public static int inicio_text = 2131362177;
    public static int inicio_view = 2131362178;
    public static int input_codigo_validacion = 2131362179;
    public static int input_layout = 2131362180;
    public static int iv_estado_sensor_item = 2131362185;
    public static int iv_tipo_operacion = 2131362186;
    public static int label_codigo_validacion = 2131362189;
    public static int label_patente = 2131362190;
    public static int label_saldo_previo = 2131362191;
    public static int label_sensor = 2131362192;
    public static int label_zona = 2131362193;
    public static int layoutActa = 2131362196;
    public static int layoutDomicilio = 2131362197;
    public static int layoutFechaInfraccion = 2131362198;
    public static int layoutFechaVencimiento = 2131362199;
    public static int layoutMonto = 2131362200;
    public static int layout_cedula = 2131362201;
    public static int layout_datos_cvu = 2131362202;
    public static int layout_ejemplo = 2131362203;
    public static int layout_infracciones_pv = 2131362204;
    public static int layout_ingresar_dinero = 2131362205;
    public static int layout_patente = 2131362206;
    public static int layout_ruc = 2131362207;
    public static int layout_saldo = 2131362208;
    public static int layout_saldo_previo = 2131362209;
    public static int layout_sensor = 2131362210;
    public static int layout_zona = 2131362211;
    public static int linea_sensor = 2131362218;
    public static int linea_zona = 2131362219;
    public static int linkpago = 2131362221;
    public static int listCarriers = 2131362222;
    public static int listPaises = 2131362224;
    public static int listTipos = 2131362225;
    public static int listTiposDocumento = 2131362226;
    public static int lo_control_fecha = 2131362228;
    public static int lo_em_estacionamiento_infracciones_inicio = 2131362229;
    public static int lo_em_inicio = 2131362230;
    public static int lo_em_nro_control = 2131362231;
    public static int lo_em_sensor = 2131362232;
    public static int lo_em_tiempo = 2131362233;
    public static int lo_sensorSeleccionado = 2131362234;
    public static int login_form = 2131362236;
    public static int macro_webview = 2131362239;
    public static int macroclick = 2131362240;
    public static int mail_text = 2131362241;
    public static int main = 2131362242;
    public static int map_container = 2131362243;
    public static int map_progress_bar = 2131362244;
    public static int matricula = 2131362268;
    public static int matricula_view = 2131362269;
    public static int mensaje_aviso_infracciones = 2131362272;
    public static int menu_cuenta = 2131362273;
    public static int menu_em = 2131362274;
    public static int menu_mimuni = 2131362275;
    public static int menu_tx = 2131362276;
    public static int menu_usuario = 2131362277;
    public static int mercadopago = 2131362278;
    public static int monto = 2131362288;
    public static int montoText = 2131362289;
    public static int montoUltOp = 2131362290;
    public static int monto_abono = 2131362291;
    public static int monto_edit_text = 2131362292;
    public static int monto_input_layout = 2131362293;
    public static int monto_view = 2131362294;
    public static int msjUltOp = 2131362296;
    public static int multiple_fragment = 2131362320;
    /**
     * Twenty-five nav_ fields span 2131362322 to 2131362348, with skips at 2131362331 and
     * 2131362336. nav_view, at 2131362347, is mixed into this run only by its spelling, so the
     * nav_ prefix alone does not set it apart from the rest.
     */
    public static int nav_abonos = 2131362322;
    public static int nav_ajustes = 2131362323;
    public static int nav_ayuda = 2131362324;
    public static int nav_buscar_lugar_libre = 2131362325;
    public static int nav_buscar_punto_venta = 2131362326;
    public static int nav_calificar_app = 2131362327;
    public static int nav_chatea_mimuni = 2131362328;
    public static int nav_comprar_credito = 2131362329;
    public static int nav_configurar_mail = 2131362330;
    public static int nav_credenciales_mimuni = 2131362332;
    public static int nav_cvu = 2131362333;
    public static int nav_delete_account = 2131362334;
    public static int nav_estacionamiento_gratuito = 2131362335;
    public static int nav_infracciones = 2131362337;
    public static int nav_inicio_programado = 2131362338;
    public static int nav_mis_abonos = 2131362339;
    public static int nav_modificar_contrasenia = 2131362340;
    public static int nav_movimientos = 2131362341;
    public static int nav_ocupacion = 2131362342;
    public static int nav_patentes = 2131362343;
    public static int nav_salir = 2131362344;
    public static int nav_transferir = 2131362345;
    public static int nav_usuario = 2131362346;
    public static int nav_view = 2131362347;
    public static int nav_zonas = 2131362348;
    public static int nombre_abono = 2131362358;
    public static int nombre_edit_text = 2131362359;
    public static int nombre_input_layout = 2131362360;
    public static int nroCtrlTextView = 2131362366;
    public static int nroCuentaTextView = 2131362367;
    public static int olvide_clave_button = 2131362369;
    public static int pago_button = 2131362388;
    public static int pago_infraccion_form = 2131362389;
    public static int pagouno = 2131362390;
    public static int pass_actual_edit_text = 2131362396;
    public static int pass_actual_input_layout = 2131362397;
    public static int pass_container = 2131362398;
    public static int pass_edit_text = 2131362399;
    public static int pass_input_layout = 2131362400;
    public static int pass_nueva_edit_text = 2131362401;
    public static int pass_nueva_input_layout = 2131362402;
    public static int pass_repetir_edit_text = 2131362403;
    public static int pass_repetir_input_layout = 2131362404;
    public static int password_edit_text = 2131362405;
    public static int password_input_layout = 2131362406;
    public static int patenteSpinner = 2131362408;
    public static int patenteText = 2131362409;
    public static int patenteTextView = 2131362410;
    public static int patente_abono = 2131362411;
    public static int patente_edit_text = 2131362412;
    public static int patente_input_layout = 2131362413;
    public static int patente_text = 2131362414;
    public static int patentes_list = 2131362415;
    public static int pim = 2131362420;
    public static int pregunta = 2131362424;
    public static int progress_bar = 2131362426;
    public static int provincianet = 2131362429;
    public static int rating = 2131362431;
    public static int reenviar_button = 2131362434;
    public static int registrar_button = 2131362435;
    public static int registrar_clave_button = 2131362436;
    public static int row_tipo_frentista = 2131362445;
    public static int ruc_denominacion_edit_text = 2131362447;
    public static int ruc_denominacion_input_layout = 2131362448;
    public static int ruc_dv_edit_text = 2131362449;
    public static int ruc_dv_input_layout = 2131362450;
    public static int ruc_numero_edit_text = 2131362451;
    public static int ruc_numero_input_layout = 2131362452;
    public static int rv_operaciones = 2131362453;
    /**
     * saldoTextView (2131362454) and saldo_text_view (2131362455) are two distinct ids that differ
     * only in spelling style. Choosing the wrong one compiles and returns the neighbouring number.
     */
    public static int saldoTextView = 2131362454;
    public static int saldo_text_view = 2131362455;
    public static int search_menu_buscar_sensor = 2131362474;
    public static int sensorIdInput = 2131362481;
    public static int sensorTextView = 2131362482;
    public static int sensor_address = 2131362483;
    public static int sensor_alert_card_view = 2131362484;
    public static int sensor_card_view = 2131362485;
    public static int sensor_code = 2131362486;
    public static int sensor_container = 2131362487;
    public static int sensor_status = 2131362488;
    public static int sensor_status_image = 2131362489;
    public static int sensor_text = 2131362490;
    public static int sensoresView = 2131362491;
    public static int separator_zona_container = 2131362492;
    public static int sign_in_button = 2131362497;
    public static int splash_layout = 2131362509;
    public static int switch_sensores_libres = 2131362530;
    public static int tabDots = 2131362531;
    public static int tarifa = 2131362546;
    public static int tarifas_button = 2131362547;
    public static int tarifas_card = 2131362548;
    public static int tarjeta_text = 2131362549;
    public static int tarjetas_list = 2131362550;
    public static int telefonoTextView = 2131362551;
    public static int telefonoView = 2131362552;
    /**
     * The edit/layout pairing is not always adjacent. telefono_ejemplo sorts between
     * telefono_edit_text (2131362553) and telefono_input_layout (2131362555) and takes 2131362554,
     * so here the layout id is two above the text id, not one.
     */
    public static int telefono_edit_text = 2131362553;
    public static int telefono_ejemplo = 2131362554;
    public static int telefono_input_layout = 2131362555;
    public static int textField = 2131362560;
    public static int textView4 = 2131362565;
    public static int text_aviso_carga = 2131362566;
    public static int text_aviso_pago = 2131362567;
    public static int text_fecha_inicio = 2131362568;
    public static int text_test = 2131362572;
    public static int texto1 = 2131362579;
    public static int texto2 = 2131362580;
    public static int tiempo = 2131362581;
    public static int tipo_abono = 2131362583;
    public static int tipo_frentista_abono = 2131362584;
    public static int titleActa = 2131362586;
    public static int titleDomicilio = 2131362588;
    public static int titleFechaInfraccion = 2131362589;
    public static int titleFechaVencimiento = 2131362590;
    public static int titleMonto = 2131362591;
    public static int titlePatente = 2131362592;
    public static int titulo = 2131362594;
    public static int tituloSensoresEM = 2131362595;
    public static int tituloZonaEM = 2131362596;
    public static int titulo_aviso_infracciones = 2131362597;
    public static int todopago = 2131362598;
    public static int toolbar = 2131362600;
    public static int total = 2131362603;
    public static int transaccion = 2131362605;
    public static int transferir_credito_button = 2131362606;
    public static int trasacciones_button = 2131362617;
    public static int tvSensorDisclaimer = 2131362619;
    public static int tv_alias = 2131362620;
    public static int tv_compania = 2131362621;
    public static int tv_cvu = 2131362622;
    public static int tv_cvu_detalle = 2131362623;
    public static int tv_cvu_terms_and_conditions_cvu = 2131362624;
    public static int tv_direccion_sensor_item = 2131362625;
    public static int tv_eliminar_cuenta_nro = 2131362626;
    public static int tv_envio_codigo_celular = 2131362627;
    public static int tv_fecha_hora = 2131362628;
    public static int tv_introducir_codigo = 2131362629;
    public static int tv_kotlin_text = 2131362630;
    public static int tv_monto = 2131362631;
    public static int tv_nombre_operacion = 2131362632;
    public static int tv_numero_control = 2131362633;
    public static int tv_operacion = 2131362634;
    public static int tv_patente = 2131362635;
    public static int tv_saldo_previo = 2131362636;
    public static int tv_seleccionar_lugar_label = 2131362637;
    public static int tv_sensor = 2131362638;
    public static int tv_tipo_operacion = 2131362639;
    public static int tv_zona = 2131362640;
    public static int unlpImg = 2131362644;
    public static int unlpText = 2131362645;
    public static int usuario_edit_text = 2131362648;
    public static int usuario_input_layout = 2131362649;
    public static int valueActa = 2131362650;
    public static int valueDomicilio = 2131362651;
    public static int valueFechaInfraccion = 2131362652;
    public static int valueFechaVencimiento = 2131362653;
    public static int valueMonto = 2131362654;
    public static int valueNombre = 2131362655;
    public static int valuePatente = 2131362656;
    public static int valuePeriodoAbonoView = 2131362657;
    public static int valueTipo = 2131362658;
    public static int valueZona = 2131362659;
    public static int value_tipo_frentista = 2131362660;
    public static int viewpager = 2131362667;
    /**
     * webView and webview differ only in case and are distinct identifiers, 2131362670 and
     * 2131362672. Uppercase 'V' sorts before '_', and '_' before lowercase 'v', so
     * web_view_decidir (2131362671) lands between them.
     */
    public static int webView = 2131362670;
    public static int web_view_decidir = 2131362671;
    public static int webview = 2131362672;
    public static int wpTe = 2131362677;
    public static int wpView = 2131362678;
    public static int zonaButton = 2131362681;
    public static int zonaFabButton = 2131362682;
    public static int zonaSpinner = 2131362683;
    public static int zonaTextView = 2131362684;
    public static int zona_abono = 2131362685;
    public static int zona_container = 2131362686;
    public static int zona_text = 2131362687;
    public static int zona_view = 2131362688;
    public static int zonas = 2131362689;
  }

  public static final class integer {
    private integer() {}

    /**
     * Six identifiers, 2131427333 to 2131427338, with no gaps. The three _max_ names come first
     * and the three _min_ names after, because 'a' sorts before 'i'. Within each half the
     * countries run argentina, brasil, paraguay. The fields hold only these large identifiers, not
     * the limits the names refer to.
     */
    public static int celular_pais_num_total_max_argentina = 2131427333;
    public static int celular_pais_num_total_max_brasil = 2131427334;
    public static int celular_pais_num_total_max_paraguay = 2131427335;
    public static int celular_pais_num_total_min_argentina = 2131427336;
    public static int celular_pais_num_total_min_brasil = 2131427337;
    public static int celular_pais_num_total_min_paraguay = 2131427338;
  }

  /**
   * One hundred forty-two fields from action_bar (2131558428) to update_version_dialog
   * (2131558659). The eighty-five activity_ names run with no gap from 2131558429 to 2131558513,
   * just before adapter_abono_row.
   */
  public static final class layout {
    private layout() {}

    public static int action_bar = 2131558428;
    public static int activity_acerca_de_sem = 2131558429;
    public static int activity_activar_cuenta = 2131558430;
    public static int activity_alarma_config = 2131558431;
    public static int activity_alarma_detalle = 2131558432;
    public static int activity_alarmas = 2131558433;
    public static int activity_app_intro = 2131558434;
    public static int activity_ayuda = 2131558435;
    public static int activity_bancard_web = 2131558436;
    public static int activity_base_edge_to_edge = 2131558437;
    public static int activity_buscar_abono = 2131558438;
    public static int activity_buscar_infracciones = 2131558439;
    public static int activity_buscar_lugar_libre = 2131558440;
    public static int activity_cambiar_clave = 2131558441;
    public static int activity_cambiar_cuenta = 2131558442;
    public static int activity_comprar_abono = 2131558443;
    /**
     * activity_comprar_credito_ has ten variants (2131558444 to 2131558453) and
     * activity_estado_infraccion_ also has ten (2131558466 to 2131558475).
     * activity_pago_infraccion_ has nine (2131558488 to 2131558496), so the sets do not line up
     * one to one, and a counterpart for a given suffix must be checked by name before use.
     */
    public static int activity_comprar_credito_bancard = 2131558444;
    public static int activity_comprar_credito_decidir = 2131558445;
    public static int activity_comprar_credito_ecopago = 2131558446;
    public static int activity_comprar_credito_epago = 2131558447;
    public static int activity_comprar_credito_macroclick = 2131558448;
    public static int activity_comprar_credito_mercado_pago = 2131558449;
    public static int activity_comprar_credito_pago_uno = 2131558450;
    public static int activity_comprar_credito_pim = 2131558451;
    public static int activity_comprar_credito_provincia_net = 2131558452;
    public static int activity_comprar_credito_todo_pago = 2131558453;
    public static int activity_comprar_puntual = 2131558454;
    public static int activity_configurar_mail = 2131558455;
    public static int activity_confirmar_compra = 2131558456;
    public static int activity_confirmar_compra_abono = 2131558457;
    public static int activity_confirmar_eliminar_cuenta = 2131558458;
    public static int activity_contacto = 2131558459;
    public static int activity_contenedor_web = 2131558460;
    public static int activity_decidir_web = 2131558461;
    public static int activity_detalle_movimiento = 2131558462;
    public static int activity_ecopago_web = 2131558463;
    public static int activity_eliminar_cuenta = 2131558464;
    public static int activity_epago_web = 2131558465;
    public static int activity_estado_infraccion_bancard = 2131558466;
    public static int activity_estado_infraccion_decidir = 2131558467;
    public static int activity_estado_infraccion_ecopago = 2131558468;
    public static int activity_estado_infraccion_epago = 2131558469;
    public static int activity_estado_infraccion_macroclick = 2131558470;
    public static int activity_estado_infraccion_mp = 2131558471;
    public static int activity_estado_infraccion_pago_uno = 2131558472;
    public static int activity_estado_infraccion_pim = 2131558473;
    public static int activity_estado_infraccion_provincia_net = 2131558474;
    public static int activity_estado_infraccion_todo_pago = 2131558475;
    public static int activity_login = 2131558476;
    public static int activity_macroclick_web = 2131558477;
    public static int activity_main = 2131558478;
    public static int activity_mapa_sensores = 2131558479;
    public static int activity_medios_de_pago = 2131558480;
    public static int activity_mercado_pago_web = 2131558481;
    public static int activity_mis_abonos = 2131558482;
    public static int activity_movimientos = 2131558483;
    public static int activity_notificacion_view = 2131558484;
    public static int activity_notificaciones = 2131558485;
    public static int activity_ocupacion_cuadras = 2131558486;
    public static int activity_olvide_clave = 2131558487;
    public static int activity_pago_infraccion_bancard = 2131558488;
    public static int activity_pago_infraccion_decidir = 2131558489;
    public static int activity_pago_infraccion_epago = 2131558490;
    public static int activity_pago_infraccion_macroclick = 2131558491;
    public static int activity_pago_infraccion_mercado_pago = 2131558492;
    public static int activity_pago_infraccion_pago_uno = 2131558493;
    public static int activity_pago_infraccion_pim = 2131558494;
    public static int activity_pago_infraccion_provincia_net = 2131558495;
    public static int activity_pago_infraccion_todo_pago = 2131558496;
    public static int activity_pago_uno_web = 2131558497;
    public static int activity_pago_voluntario_ecopago = 2131558498;
    public static int activity_patentes = 2131558499;
    public static int activity_politica_privacidad = 2131558500;
    public static int activity_preguntas_frecuentes = 2131558501;
    public static int activity_provincia_net_web = 2131558502;
    public static int activity_puntos_de_venta = 2131558503;
    public static int activity_registrar = 2131558504;
    public static int activity_servicio_no_disponible = 2131558505;
    public static int activity_tarifas = 2131558506;
    public static int activity_tarjetas = 2131558507;
    public static int activity_todo_pago_web = 2131558508;
    public static int activity_transacciones = 2131558509;
    public static int activity_transferir_credito = 2131558510;
    public static int activity_validate_login = 2131558511;
    public static int activity_ver_crear_cvu = 2131558512;
    public static int activity_zona_em = 2131558513;
    public static int adapter_abono_row = 2131558514;
    public static int add_patente_dialog = 2131558515;
    public static int alarma_row = 2131558516;
    /**
     * After the activity_ run the numbering picks up gaps: app_bar_main at 2131558517 is followed
     * by confirmar_pago_credito at 2131558520.
     */
    public static int app_bar_main = 2131558517;
    public static int confirmar_pago_credito = 2131558520;
    public static int confirmar_pago_infracciones = 2131558521;
    public static int content_main = 2131558522;
    public static int dark_spinner_item = 2131558524;
    public static int detalle_movimiento = 2131558540;
    public static int dialog_recordar = 2131558541;
    public static int download_kotlin_app_dialog = 2131558542;
    public static int empty_alarmas_layout = 2131558543;
    /**
     * layout.empty_layout (2131558544) shares its name with id.empty_layout (2131362075), and
     * layout.splash_layout (2131558654) with id.splash_layout (2131362509). In each case the two
     * fields are unrelated numbers in different bands.
     */
    public static int empty_layout = 2131558544;
    public static int empty_patentes_layout = 2131558545;
    public static int empty_tarjetas_layout = 2131558546;
    public static int error_conexion = 2131558547;
    public static int estacionamiento_row = 2131558548;
    public static int footer_layout = 2131558549;
    /**
     * Twenty-two fragment_ layouts run with no gap from 2131558550 to 2131558571. The five
     * fragment_compra_abono_ variants occupy 2131558552 to 2131558556.
     */
    public static int fragment_buscar_abono = 2131558550;
    public static int fragment_buscar_infracciones = 2131558551;
    public static int fragment_compra_abono_bancard = 2131558552;
    public static int fragment_compra_abono_epago = 2131558553;
    public static int fragment_compra_abono_macroclick = 2131558554;
    public static int fragment_compra_abono_mp = 2131558555;
    public static int fragment_compra_abono_provincia_net = 2131558556;
    public static int fragment_decidir_web = 2131558557;
    public static int fragment_estacionamiento_multiple = 2131558558;
    public static int fragment_finalizar_estacionamiento = 2131558559;
    public static int fragment_home_sin_login = 2131558560;
    public static int fragment_inicio_estacionamiento = 2131558561;
    public static int fragment_lista_sensor = 2131558562;
    public static int fragment_mapa_sensor = 2131558563;
    public static int fragment_olvide_clave_mail = 2131558564;
    public static int fragment_olvide_clave_tel = 2131558565;
    public static int fragment_olvide_clave_telg = 2131558566;
    public static int fragment_olvide_clave_telm = 2131558567;
    /**
     * fragment_olvide_clave_ has four variants (mail, tel, telg, telm), and fragment_registrar_
     * has three (mail, tel, telg). The remaining name is spelled fragment_registracion_telm, so it
     * sorts just before the registrar trio (2131558568 against 2131558569) and a search by the
     * fragment_registrar_ prefix does not find it.
     */
    public static int fragment_registracion_telm = 2131558568;
    public static int fragment_registrar_mail = 2131558569;
    public static int fragment_registrar_tel = 2131558570;
    public static int fragment_registrar_telg = 2131558571;
    public static int info_slide_adapter = 2131558574;
    public static int item_sensor_info_adapter = 2131558575;
    public static int login_dialog = 2131558576;
    public static int menu_horizontal = 2131558596;
    public static int msj_notificacion_row = 2131558597;
    public static int nav_header_main = 2131558630;
    public static int operacion_transaccion_row = 2131558646;
    public static int patentes_list_view = 2131558647;
    public static int progress_bar_layout = 2131558648;
    public static int separador_form = 2131558652;
    public static int settings_toolbar = 2131558653;
    public static int splash_layout = 2131558654;
    public static int tarifa_row = 2131558656;
    public static int tarjetas_list_view = 2131558657;
    public static int transaccion_row = 2131558658;
    public static int update_version_dialog = 2131558659;
  }

  /**
   * Four consecutive identifiers, 2131689472 to 2131689475.
   */
  public static final class menu {
    private menu() {}

    public static int activity_main_drawer = 2131689472;
    public static int alarma_config = 2131689473;
    /**
     * menu.main is 2131689474 and id.main is 2131362242. Only the nested-class qualifier tells the
     * two apart.
     */
    public static int main = 2131689474;
    public static int menu_buscar_sensor = 2131689475;
  }

  /**
   * Three consecutive values from 2131755008 to 2131755010. A related ic_launcher_background field
   * lives in drawable at 2131230962, inside that group's band rather than this one.
   */
  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755008;
    public static int ic_launcher_foreground = 2131755009;
    public static int ic_launcher_round = 2131755010;
  }

  /**
   * The largest group, with 558 fields from abono (2131886107) to zona_abono_ult_pago
   * (2131886829). Each field is only an int, and the text it names is not held anywhere in this
   * class: reading R_2.string.aceptar yields 2131886109, not a word.
   */
  public static final class string {
    private string() {}

    public static int abono = 2131886107;
    public static int abonos_no_permite_cambio_matricula = 2131886108;
    public static int aceptar = 2131886109;
    public static int acerca_de_1 = 2131886110;
    public static int acerca_de_2 = 2131886111;
    public static int acerca_de_3 = 2131886112;
    public static int acta_ult_pago = 2131886113;
    public static int action_actualizar = 2131886114;
    public static int action_borrar = 2131886115;
    public static int action_cerrar_sesion = 2131886116;
    public static int action_delete_alarma = 2131886117;
    public static int action_delete_estacionamiento_programado = 2131886118;
    public static int action_delete_patente = 2131886119;
    public static int action_delete_tarjeta = 2131886120;
    public static int action_guardar = 2131886121;
    public static int action_information = 2131886122;
    public static int action_ingresar = 2131886123;
    public static int action_notificaciones = 2131886124;
    public static int action_reenviar_codigo = 2131886125;
    public static int action_register = 2131886126;
    public static int action_search = 2131886127;
    public static int action_settings = 2131886128;
    public static int action_sign_in = 2131886129;
    public static int action_sign_in_short = 2131886130;
    public static int action_tarifas = 2131886131;
    public static int action_tipo_pago = 2131886132;
    public static int action_transferir = 2131886133;
    public static int action_verificar = 2131886134;
    public static int action_volver_intentar = 2131886135;
    public static int activar_cuenta_boton = 2131886136;
    public static int activar_cuenta_codigo = 2131886137;
    public static int activar_cuenta_descripcion = 2131886138;
    public static int advertencia = 2131886139;
    public static int agregar_patente = 2131886140;
    public static int agregar_tarjeta_falta_email = 2131886141;
    public static int alarma_activada = 2131886142;
    public static int alarma_desactivada = 2131886143;
    public static int alarma_dialog = 2131886144;
    /**
     * The alarma_ day entries take 2131886145 to 2131886153, mixed with alarma_fin and
     * alarma_inicio because the order is alphabetical: domingo, fin, inicio, jueves, lunes,
     * martes, miercoles, sabado, viernes. A day field therefore cannot be reached by adding an
     * index to a base value.
     */
    public static int alarma_domingo = 2131886145;
    public static int alarma_fin = 2131886146;
    public static int alarma_inicio = 2131886147;
    public static int alarma_jueves = 2131886148;
    public static int alarma_lunes = 2131886149;
    public static int alarma_martes = 2131886150;
    public static int alarma_miercoles = 2131886151;
    public static int alarma_sabado = 2131886152;
    public static int alarma_viernes = 2131886153;
    public static int alarmas_vacias_action_2 = 2131886154;
    public static int alarmas_vacias_result = 2131886155;
    public static int alias_copiado_exito = 2131886156;
    public static int amount = 2131886157;
    public static int amount_hint = 2131886158;
    public static int app_name = 2131886160;
    public static int app_sem = 2131886161;
    public static int approved_mp = 2131886163;
    public static int authorized_mp = 2131886164;
    public static int ayuda_acerca_de = 2131886165;
    public static int ayuda_contactanos = 2131886166;
    public static int ayuda_preguntas_frecuentes = 2131886167;
    public static int ayuda_terminos_privacidad = 2131886168;
    public static int ayuda_titulo = 2131886169;
    public static int boton_cancelar = 2131886170;
    public static int boton_confirmar_pago = 2131886171;
    public static int boton_continuar = 2131886172;
    public static int boton_iniciar_carga = 2131886173;
    public static int boton_iniciar_carga_token = 2131886174;
    public static int boton_iniciar_carga_vpos = 2131886175;
    public static int boton_iniciar_puntual = 2131886176;
    public static int boton_pagar = 2131886177;
    public static int boton_pago = 2131886178;
    public static int boton_pago_infraccion = 2131886179;
    public static int boton_registrar_usuario = 2131886180;
    public static int btn_copiar = 2131886187;
    public static int btn_enviar_codigo = 2131886188;
    public static int btn_generar_cvu = 2131886189;
    public static int buscar = 2131886190;
    public static int buscar_abono = 2131886191;
    public static int buscar_infracciones = 2131886192;
    public static int buscar_numero_lugar = 2131886193;
    public static int button_si = 2131886194;
    public static int calificar_sem = 2131886195;
    public static int cambiar_cuenta_boton = 2131886203;
    public static int cambiar_cuenta_descripcion = 2131886204;
    public static int cambiar_cuenta_text_nro_cel = 2131886205;
    public static int cambiar_cuenta_text_nro_cel_hint = 2131886206;
    public static int cancelar = 2131886207;
    public static int cancelled_mp = 2131886208;
    public static int cantidad_de_horas = 2131886209;
    public static int cash_symbol = 2131886210;
    public static int cc_action_clave_short = 2131886211;
    public static int cc_boton_cambiar_clave = 2131886212;
    public static int cc_pass_actual = 2131886213;
    public static int cc_pass_no_coincide = 2131886214;
    public static int cc_pass_nueva = 2131886215;
    public static int cc_pass_nueva_repetir = 2131886216;
    public static int celular_numero_ejemplo = 2131886217;
    /**
     * The celular_pais_cod_ entries (2131886218 to 2131886220) and the ejemplo_ entries
     * (2131886322 to 2131886324) list the countries in the same order as integer's min and max
     * fields. Their values are unrelated, so a country's pieces have to be gathered field by
     * field.
     */
    public static int celular_pais_cod_argentina = 2131886218;
    public static int celular_pais_cod_brasil = 2131886219;
    public static int celular_pais_cod_paraguay = 2131886220;
    public static int celular_pais_error_formato = 2131886221;
    public static int celular_pais_hint_cel = 2131886222;
    public static int cerrar = 2131886223;
    public static int cerrar_no_mostrar_mas = 2131886224;
    public static int charged_back_mp = 2131886228;
    public static int chat_mi_muni = 2131886229;
    public static int check_dialog_recordar = 2131886230;
    public static int code = 2131886232;
    public static int codigo_key = 2131886233;
    public static int codigo_verificacion = 2131886234;
    public static int comprar = 2131886253;
    public static int comprar_abono = 2131886254;
    public static int comprar_cr_dito = 2131886255;
    public static int comprar_puntual = 2131886256;
    public static int comprobate = 2131886257;
    public static int configurar = 2131886258;
    public static int configurar_mail = 2131886259;
    public static int configurar_mail_valido = 2131886260;
    public static int configurar_patente = 2131886261;
    public static int confirmacion = 2131886262;
    public static int confirmacion_compra_abono = 2131886263;
    public static int confirmacion_eliminar_cuenta = 2131886264;
    public static int confirmacion_inicio = 2131886265;
    public static int confirmacion_inicio_patente = 2131886266;
    public static int confirmacion_inicio_patente_sensor_ocupado = 2131886267;
    public static int confirmacion_seleccion = 2131886268;
    public static int confirmacion_transferencia = 2131886269;
    public static int confirmar_compra = 2131886270;
    public static int confirmar_compra_abono = 2131886271;
    public static int confirmar_compra_tarjeta = 2131886272;
    public static int confirmar_eliminar_sensor_seleccionado = 2131886273;
    public static int contacto_email = 2131886274;
    public static int contacto_facebook = 2131886275;
    public static int contacto_horarios = 2131886276;
    public static int contacto_pregunta = 2131886277;
    public static int contacto_subtitulo = 2131886278;
    public static int contacto_telefono = 2131886279;
    public static int contacto_titulo = 2131886280;
    public static int contacto_twitter = 2131886281;
    public static int contacto_web = 2131886282;
    public static int contacto_whatsapp = 2131886283;
    public static int continuar = 2131886284;
    public static int continuar_pago = 2131886285;
    public static int credencial_mi_muni = 2131886287;
    public static int cuenta = 2131886288;
    public static int cuenta_eliminada_correctamente = 2131886289;
    public static int cvu_copiado_exito = 2131886290;
    public static int cvu_titulo_pantalla = 2131886291;
    public static int cvu_transferi_explicacion = 2131886292;
    public static int d_a_de_inicio = 2131886293;
    public static int datos_facturacion = 2131886294;
    public static int datos_incorrectos = 2131886295;
    public static int datos_vacios = 2131886296;
    public static int datos_vacios_action = 2131886297;
    public static int datos_vacios_result = 2131886298;
    public static int default_web_client_id = 2131886299;
    public static int desc_zona_em = 2131886300;
    public static int detalle_operacion = 2131886302;
    public static int dialog_aceptar = 2131886303;
    public static int dialog_ahora_no = 2131886304;
    public static int dialog_available_money = 2131886305;
    public static int dialog_available_money_confirm = 2131886306;
    public static int dialog_available_money_tittle = 2131886307;
    public static int dialog_cerrar_sesion = 2131886308;
    public static int dialog_credit_transfer = 2131886309;
    public static int dialog_credit_transfer_tittle = 2131886310;
    public static int dialog_delete_alarma = 2131886311;
    public static int dialog_delete_estacionamiento_programado = 2131886312;
    public static int dialog_delete_patente = 2131886313;
    public static int dialog_delete_tarjeta = 2131886314;
    public static int dialog_inicio_compra_abono = 2131886315;
    public static int dialog_overdue_fines_total_message = 2131886316;
    public static int dialog_tipo_pago = 2131886317;
    public static int dias = 2131886318;
    public static int disclaimer_eliminar_cuenta = 2131886319;
    public static int disclaimer_registrar = 2131886320;
    public static int disclaimer_reset = 2131886321;
    public static int ejemplo_argentina = 2131886322;
    public static int ejemplo_brasil = 2131886323;
    public static int ejemplo_paraguay = 2131886324;
    public static int eliminar_cuenta = 2131886325;
    /**
     * The forty-one em_ strings run with no gap from em_add_patente at 2131886326 to
     * em_zona_inicio at 2131886366. A new em_ field would break this unbroken run unless its
     * number is chosen to fit.
     */
    public static int em_add_patente = 2131886326;
    public static int em_agregar = 2131886327;
    public static int em_buscar_lugar_libre = 2131886328;
    public static int em_buscar_sensor_codigo = 2131886329;
    public static int em_cancelar = 2131886330;
    public static int em_encontrar_lugar = 2131886331;
    public static int em_error_patente = 2131886332;
    public static int em_error_sensor = 2131886333;
    public static int em_error_zona = 2131886334;
    public static int em_estacionamiento_anticipado_cancelado = 2131886335;
    public static int em_estacionamiento_finalizado = 2131886336;
    public static int em_estacionamiento_infracciones = 2131886337;
    public static int em_estacionamiento_infracciones_inicio = 2131886338;
    public static int em_estacionamiento_iniciado = 2131886339;
    public static int em_estacionamiento_iniciado_puntual = 2131886340;
    public static int em_estacionamiento_notificacion = 2131886341;
    public static int em_fechahora_inicio = 2131886342;
    public static int em_finalizar_estacionamiento = 2131886343;
    public static int em_hora_inicio = 2131886344;
    public static int em_horario_estacionamiento = 2131886345;
    public static int em_iniciar_con_otra_patente = 2131886346;
    public static int em_iniciar_estacionamiento = 2131886347;
    public static int em_lugar = 2131886348;
    public static int em_lugar_hint = 2131886349;
    public static int em_nro_control_inicio = 2131886350;
    public static int em_nro_control_inicio_tx = 2131886351;
    public static int em_nro_cuenta = 2131886352;
    public static int em_patente = 2131886353;
    public static int em_patente_inicio = 2131886354;
    public static int em_saldo = 2131886355;
    public static int em_saldo_minimo_estacionamiento = 2131886356;
    public static int em_sensor = 2131886357;
    public static int em_sensor_inicio = 2131886358;
    public static int em_sensor_key = 2131886359;
    public static int em_sensor_ocupado = 2131886360;
    public static int em_tiempo = 2131886361;
    public static int em_titulo_fin_estacionamiento = 2131886362;
    public static int em_transacciones = 2131886363;
    public static int em_ver_horario = 2131886364;
    public static int em_zona = 2131886365;
    public static int em_zona_inicio = 2131886366;
    /**
     * string.email (2131886367) and id.email (2131362064) are another same-name pair in different
     * bands.
     */
    public static int email = 2131886367;
    public static int error_abrir_whatsapp = 2131886369;
    public static int error_conexion = 2131886370;
    public static int error_conexion_action = 2131886371;
    public static int error_conexion_title = 2131886372;
    public static int error_email_registro_no_coincide = 2131886373;
    public static int error_field_email = 2131886374;
    public static int error_field_required = 2131886375;
    public static int error_field_ruc_denominacion = 2131886376;
    public static int error_inesperado = 2131886378;
    public static int error_mp = 2131886379;
    public static int error_pass_no_coincide = 2131886380;
    public static int error_pass_registro_no_coincide = 2131886381;
    public static int error_pusher = 2131886382;
    public static int escalones = 2131886383;
    public static int estado_cancelled = 2131886384;
    public static int estado_error = 2131886385;
    public static int estado_expired = 2131886386;
    public static int estado_key = 2131886387;
    public static int estado_payed = 2131886388;
    public static int estado_pending = 2131886389;
    public static int estado_reintegrada = 2131886390;
    public static int estado_supervisor_user_cancelled = 2131886391;
    public static int estado_ult_pago = 2131886392;
    public static int estado_user_cancelled = 2131886393;
    public static int fallo_seleccion_sensor = 2131886400;
    public static int fecha_inicio = 2131886402;
    public static int fecha_inicio_abono = 2131886403;
    public static int fecha_pago = 2131886404;
    public static int fin = 2131886405;
    public static int fin_abono = 2131886406;
    public static int fin_abono_ult_pago = 2131886407;
    public static int finalizar_salir = 2131886408;
    public static int firebase_database_url = 2131886409;
    public static int form_decidir = 2131886410;
    public static int form_epago = 2131886411;
    public static int form_macroclick_with_user = 2131886412;
    public static int form_macroclick_without_user = 2131886413;
    public static int form_provincia_net = 2131886414;
    public static int frentista = 2131886415;
    public static int fuera_horario = 2131886416;
    public static int gcm_defaultSenderId = 2131886417;
    public static int google_api_key = 2131886418;
    public static int google_app_id = 2131886419;
    public static int google_crash_reporting_api_key = 2131886420;
    public static int google_maps_key = 2131886421;
    public static int google_storage_bucket = 2131886422;
    public static int group_em = 2131886423;
    public static int group_transacciones = 2131886424;
    public static int guardar = 2131886425;
    public static int guion = 2131886426;
    public static int hasta_la_proxima = 2131886427;
    public static int hecho = 2131886428;
    public static int hello_blank_fragment = 2131886429;
    public static int home_ingresar_dinero = 2131886431;
    public static int home_sin_login = 2131886432;
    public static int horarios_em = 2131886433;
    public static int horas = 2131886434;
    public static int identificador_sem_epago = 2131886436;
    public static int in_mediation_mp = 2131886437;
    public static int in_process_mp = 2131886438;
    public static int informacion = 2131886439;
    public static int informacion_servicio_no_disponible = 2131886440;
    public static int informacion_servicio_no_disponible_pregunta = 2131886441;
    public static int infraccion = 2131886442;
    public static int infraccion_acta = 2131886443;
    public static int infraccion_domicilio = 2131886444;
    public static int infraccion_fecha = 2131886445;
    public static int infraccion_fecha_vencimiento = 2131886446;
    public static int infraccion_invalida = 2131886447;
    public static int infraccion_monto = 2131886448;
    public static int infraccion_pagar = 2131886449;
    public static int infraccion_patente = 2131886450;
    public static int infraccion_vencida_tag = 2131886451;
    public static int infracciones = 2131886452;
    public static int infracciones_pendientes = 2131886453;
    public static int ingresar = 2131886454;
    public static int ingresar_cedula_valido = 2131886455;
    public static int ingresar_codigo = 2131886456;
    public static int ingresar_codigo_celular = 2131886457;
    public static int ingresar_codigo_mail = 2131886458;
    public static int ingresar_fecha_inicio = 2131886459;
    public static int ingresar_mail_valido = 2131886460;
    public static int ingresar_ruc_valido = 2131886461;
    public static int ingrese_mail = 2131886462;
    public static int inicia_abono = 2131886463;
    public static int iniciar_compra_abono = 2131886464;
    public static int iniciar_pago_abono = 2131886465;
    public static int inicio = 2131886466;
    public static int inicio_abono_ult_pago = 2131886467;
    public static int ir_a_configuracion_mail = 2131886468;
    /**
     * The fifty item_ strings span 2131886469 to 2131886519, with a single skip at 2131886518 just
     * before item_zonas.
     */
    public static int item_ajustes = 2131886469;
    public static int item_ayuda = 2131886470;
    public static int item_bancard = 2131886471;
    public static int item_buscar_infracciones = 2131886472;
    public static int item_buscar_lugar_libre = 2131886473;
    public static int item_buscar_punto_venta = 2131886474;
    public static int item_comprar_abono = 2131886475;
    public static int item_comprar_credito = 2131886476;
    public static int item_comprar_credito_bancard = 2131886477;
    public static int item_comprar_credito_decidir = 2131886478;
    public static int item_comprar_credito_ecopago = 2131886479;
    public static int item_comprar_credito_epagos = 2131886480;
    public static int item_comprar_credito_macroclick = 2131886481;
    public static int item_comprar_credito_mp = 2131886482;
    public static int item_comprar_credito_pim = 2131886483;
    public static int item_comprar_credito_provincianet = 2131886484;
    public static int item_comprar_credito_tp = 2131886485;
    public static int item_configurar_mail = 2131886486;
    public static int item_decidir_sps = 2131886487;
    public static int item_detalle_movimiento = 2131886488;
    public static int item_eco_pago = 2131886489;
    public static int item_eliminar_cuenta = 2131886490;
    public static int item_epagos = 2131886491;
    public static int item_estacionamiento = 2131886492;
    public static int item_estacionamiento_gratuito = 2131886493;
    public static int item_estacionamiento_programado = 2131886494;
    public static int item_link_pagos = 2131886495;
    public static int item_macroclick = 2131886496;
    public static int item_mapa_sensores = 2131886497;
    public static int item_mercado_pago = 2131886498;
    public static int item_mis_abonos = 2131886499;
    public static int item_modificar_contrasenia = 2131886500;
    public static int item_movimientos = 2131886501;
    public static int item_notificaciones = 2131886502;
    public static int item_notificaciones_transito = 2131886503;
    public static int item_ocupacion = 2131886504;
    public static int item_pago_voluntario = 2131886505;
    public static int item_pago_voluntario_decidir = 2131886506;
    public static int item_pago_voluntario_ecopago = 2131886507;
    public static int item_pago_voluntario_mp = 2131886508;
    public static int item_pago_voluntario_pim = 2131886509;
    public static int item_pago_voluntario_tp = 2131886510;
    public static int item_pagouno = 2131886511;
    public static int item_patentes = 2131886512;
    public static int item_pim = 2131886513;
    public static int item_provincianet = 2131886514;
    public static int item_salir = 2131886515;
    public static int item_todo_pago = 2131886516;
    public static int item_transferir_credito = 2131886517;
    public static int item_zonas = 2131886519;
    public static int kotlin_dialog_title = 2131886520;
    public static int kotlin_download_button_text = 2131886521;
    public static int label_lugar_hint = 2131886522;
    public static int login = 2131886523;
    public static int login_dialog = 2131886524;
    public static int macroclick_estado_pendiente = 2131886541;
    public static int main_bienvenido = 2131886542;
    public static int matricula = 2131886565;
    public static int medios_de_pago_title = 2131886566;
    public static int mensaje_todo_pago = 2131886567;
    public static int menu_cvu = 2131886568;
    public static int mi_muni = 2131886569;
    public static int monto = 2131886570;
    public static int monto_double_ult_pago = 2131886571;
    public static int monto_maximo = 2131886572;
    public static int monto_minimo = 2131886573;
    public static int monto_ult_pago = 2131886574;
    public static int movimientos_codigo = 2131886575;
    public static int movimientos_descripcion = 2131886576;
    public static int movimientos_monto = 2131886577;
    public static int movimientos_monto_cortesia = 2131886578;
    public static int movimientos_patente = 2131886579;
    public static int movimientos_saldoPrevio = 2131886580;
    public static int movimientos_sensor = 2131886581;
    public static int movimientos_tipoOperacion = 2131886582;
    public static int movimientos_zona = 2131886583;
    public static int municipio = 2131886646;
    public static int navigation_drawer_close = 2131886649;
    public static int navigation_drawer_open = 2131886650;
    public static int new_version_available = 2131886651;
    public static int nombre = 2131886652;
    public static int nombre_abono = 2131886653;
    public static int notif_movimiento_mensaje = 2131886654;
    public static int notificacion_no_disponible = 2131886655;
    public static int ok = 2131886656;
    public static int olvide_clave_ayuda_mail = 2131886657;
    public static int olvide_clave_ayuda_tel = 2131886658;
    public static int olvide_clave_ayuda_telg = 2131886659;
    public static int olvide_clave_ayuda_telm = 2131886660;
    public static int olvide_clave_ayuda_texto = 2131886661;
    public static int olvide_clave_boton_enviar_mail = 2131886662;
    public static int olvide_clave_boton_enviar_sms = 2131886663;
    public static int olvide_clave_boton_enviar_telg = 2131886664;
    public static int olvide_clave_boton_enviar_telm = 2131886665;
    public static int olvide_clave_sms_enviado = 2131886666;
    public static int olvide_clave_text_email = 2131886667;
    public static int olvide_clave_text_nro_cel = 2131886668;
    public static int olvide_clave_text_nro_cel_hint = 2131886669;
    public static int olvide_clave_text_usuario = 2131886670;
    public static int olvido_pass = 2131886671;
    public static int olvido_pass_whatsapp = 2131886672;
    public static int op_ult_pago = 2131886673;
    public static int option_menu_alarma_ajustes = 2131886674;
    public static int option_notificaciones_ajustes = 2131886675;
    public static int option_notificaciones_sem = 2131886676;
    public static int option_tipopago_ajustes = 2131886677;
    public static int patente_abono = 2131886679;
    public static int patente_delete = 2131886680;
    public static int patentes_vacias_action = 2131886681;
    public static int patentes_vacias_action_2 = 2131886682;
    public static int patentes_vacias_result = 2131886683;
    public static int pedir_asistencia = 2131886688;
    public static int pendiente = 2131886689;
    public static int pendientes = 2131886690;
    public static int pending_mp = 2131886691;
    public static int periodo_maximo = 2131886692;
    public static int precio_estimado = 2131886693;
    /**
     * Sixteen pref_ strings sit in a row from 2131886694 to 2131886709. The xml group's pref_
     * entries begin at 2132082689, so a string and an xml entry with the same prefix are not
     * related by value.
     */
    public static int pref_alarma_ringtone = 2131886694;
    public static int pref_description_alarma_recommendations = 2131886695;
    public static int pref_description_notif_sem_recommendations = 2131886696;
    public static int pref_mode = 2131886697;
    public static int pref_ringtone_silent = 2131886698;
    public static int pref_summary_ringtone = 2131886699;
    public static int pref_summary_ringtone_cenit = 2131886700;
    public static int pref_summary_ringtone_sem = 2131886701;
    public static int pref_title_alarma = 2131886702;
    public static int pref_title_frequency = 2131886703;
    public static int pref_title_new_message_notifications = 2131886704;
    public static int pref_title_notifications_cenit = 2131886705;
    public static int pref_title_notifications_sem = 2131886706;
    public static int pref_title_ringtone = 2131886707;
    public static int pref_title_tipo_pago = 2131886708;
    public static int pref_title_vibrate = 2131886709;
    public static int project_id = 2131886710;
    /**
     * The twenty-three prompt_ strings are consecutive, running from 2131886711 to 2131886733.
     */
    public static int prompt_acta = 2131886711;
    public static int prompt_apellido = 2131886712;
    public static int prompt_calle = 2131886713;
    public static int prompt_celular = 2131886714;
    public static int prompt_ciudad = 2131886715;
    public static int prompt_codigo_postal = 2131886716;
    public static int prompt_dni = 2131886717;
    public static int prompt_email = 2131886718;
    public static int prompt_estado = 2131886719;
    public static int prompt_id_pago = 2131886720;
    public static int prompt_metodo_pago = 2131886721;
    public static int prompt_monto = 2131886722;
    public static int prompt_monto_numerico = 2131886723;
    public static int prompt_nombre = 2131886724;
    public static int prompt_password = 2131886725;
    public static int prompt_provincia = 2131886726;
    public static int prompt_ruc_denominacion = 2131886727;
    public static int prompt_ruc_dv = 2131886728;
    public static int prompt_ruc_nombre_apellido = 2131886729;
    public static int prompt_ruc_numero = 2131886730;
    public static int prompt_ultima_op = 2131886731;
    public static int prompt_usuario = 2131886732;
    public static int prompt_usuario_celu = 2131886733;
    public static int provincia_net_estado_pendiente = 2131886734;
    public static int refunded_mp = 2131886735;
    /**
     * registrar_ayuda_tel through registrar_text_usuario_mail_hint form an unbroken run of
     * twenty-five values, from 2131886736 to 2131886760.
     */
    public static int registrar_ayuda_tel = 2131886736;
    public static int registrar_mail = 2131886737;
    public static int registrar_repetir_text_email = 2131886738;
    public static int registrar_text_apellido_mail = 2131886739;
    public static int registrar_text_carries = 2131886740;
    public static int registrar_text_dni = 2131886741;
    public static int registrar_text_dni_hint = 2131886742;
    public static int registrar_text_email = 2131886743;
    public static int registrar_text_email_hint = 2131886744;
    public static int registrar_text_fecha_nacimiento = 2131886745;
    public static int registrar_text_nombre_mail = 2131886746;
    public static int registrar_text_pais = 2131886747;
    public static int registrar_text_pass = 2131886748;
    public static int registrar_text_pass_confirmar = 2131886749;
    public static int registrar_text_pass_confirmar_hint = 2131886750;
    public static int registrar_text_pass_hint = 2131886751;
    public static int registrar_text_pass_reingrese_hint = 2131886752;
    public static int registrar_text_telefono = 2131886753;
    public static int registrar_text_telefono_celular = 2131886754;
    public static int registrar_text_telefono_celular_telm = 2131886755;
    public static int registrar_text_tipo_dni = 2131886756;
    public static int registrar_text_usuario = 2131886757;
    public static int registrar_text_usuario_hint = 2131886758;
    public static int registrar_text_usuario_mail = 2131886759;
    public static int registrar_text_usuario_mail_hint = 2131886760;
    public static int rejected_mp = 2131886761;
    public static int saldo_disponible = 2131886762;
    public static int saldo_disponible_2 = 2131886763;
    public static int sin_datos_busqueda = 2131886770;
    public static int sin_matricula_registrada = 2131886771;
    public static int sistema_estacionamiento_medido = 2131886772;
    public static int solo_lugares_libres = 2131886773;
    public static int tarifas_dia_horario = 2131886775;
    public static int tarifas_dia_nombre = 2131886776;
    public static int tarifas_escalon = 2131886777;
    public static int tarifas_titulo = 2131886778;
    public static int tarjetas_bancard = 2131886779;
    public static int tarjetas_vacias_action_2 = 2131886780;
    public static int tarjetas_vacias_result = 2131886781;
    public static int text_infracciones = 2131886782;
    public static int text_nro_cel = 2131886783;
    public static int texto_whatsapp_asistencia = 2131886784;
    public static int tipo = 2131886785;
    public static int tipo_abono = 2131886786;
    public static int title_activar_cuenta = 2131886787;
    public static int title_activity_alarma_settings = 2131886788;
    public static int title_activity_notificaciones_settings = 2131886789;
    public static int title_activity_settings = 2131886790;
    public static int title_cambiar_cuenta = 2131886791;
    public static int title_cc = 2131886792;
    public static int title_configurar_alarma = 2131886793;
    public static int title_notif_alarma = 2131886794;
    public static int title_notif_mensaje = 2131886795;
    public static int title_notif_movimiento = 2131886796;
    public static int title_notif_summary = 2131886797;
    public static int title_olvide_clave = 2131886798;
    public static int title_registrarse = 2131886799;
    public static int title_update_version_required = 2131886800;
    public static int titulo_asistencia = 2131886801;
    public static int titulo_aviso_infracciones = 2131886802;
    public static int titulo_sensores = 2131886803;
    public static int titulo_zona_em = 2131886804;
    public static int total = 2131886805;
    public static int total_abono = 2131886806;
    public static int transacciones_title = 2131886807;
    public static int transfer_data = 2131886808;
    public static int transferencia_reciente = 2131886809;
    public static int transferir = 2131886810;
    public static int transferir_cr_dito = 2131886811;
    public static int tv_alias_label = 2131886812;
    public static int tv_cvu = 2131886813;
    public static int tv_cvu_label = 2131886814;
    public static int tv_eliminar_cuenta_aviso = 2131886815;
    public static int tv_eliminar_cuenta_codigo_verificacion = 2131886816;
    public static int tv_eliminar_cuenta_detalle1 = 2131886817;
    public static int tv_eliminar_cuenta_detalle2 = 2131886818;
    public static int tv_envio_codigo_a_celular = 2131886819;
    public static int tv_envio_eliminar_cuenta_celular = 2131886820;
    public static int tv_introducir_codigo_enviado = 2131886821;
    public static int tv_title_codigo_verificacion = 2131886822;
    public static int tv_title_eliminar_cuenta = 2131886823;
    public static int unlp = 2131886824;
    public static int user_register = 2131886825;
    public static int user_to = 2131886826;
    public static int usuario = 2131886827;
    public static int zona = 2131886828;
    /**
     * Names sharing the _ult_pago suffix are scattered across the group, from acta_ult_pago at
     * 2131886113 to this one at 2131886829, because the order is set by the start of a name.
     * Finding them all means searching by suffix.
     */
    public static int zona_abono_ult_pago = 2131886829;
  }

  /**
   * Ninety-two fields from 2131951627 to 2131952839. Every name beginning with an uppercase letter
   * comes first, ending with Widget_Custom_NavigationView at 2131952464. The lowercase names start
   * at accountCard, 2131952774, leaving a wide gap between the two blocks.
   */
  public static final class style {
    private style() {}

    public static int AppTheme = 2131951627;
    public static int AppTheme_AppBarOverlay = 2131951628;
    public static int AppTheme_PopupOverlay = 2131951629;
    public static int CalendarBrightButtons = 2131951906;
    public static int Custom_Snackbar_TextView = 2131951910;
    public static int DialogButton = 2131951911;
    public static int DialogErrorTheme = 2131951912;
    public static int DisclaimerCompatStyle = 2131951913;
    public static int EstacionamientoTitle = 2131951914;
    public static int FechaValue = 2131951915;
    public static int FullScreenMode = 2131951916;
    public static int MaterialAlertDialog_App = 2131951917;
    public static int MaterialAlertDialog_App_Title_Text = 2131951918;
    public static int MaterialDarkAlertDialog = 2131951939;
    public static int Message_Center = 2131951940;
    public static int ShapeAppearance_App_MediumComponent = 2131951972;
    public static int ShapeAppearance_App_SmallComponent = 2131951973;
    public static int SnackBarStyleObscuro = 2131952036;
    public static int TextViewAvisoStyle = 2131952162;
    public static int TextViewInfracciones = 2131952163;
    public static int ThemeOverlay_App_Button = 2131952270;
    public static int ThemeOverlay_App_MaterialAlertDialog = 2131952271;
    public static int Title_Panel_Center = 2131952386;
    public static int TransaccionTitle = 2131952387;
    public static int TransaccionValue = 2131952388;
    public static int Widget_Custom_NavigationView = 2131952464;
    public static int accountCard = 2131952774;
    public static int alarmaTextView1 = 2131952775;
    public static int alarmaTextView2 = 2131952776;
    public static int alarmaTextView3 = 2131952777;
    public static int btnEliminacion = 2131952778;
    public static int btnEstandar = 2131952779;
    public static int buscarLugarButton = 2131952780;
    public static int clickableDarkCard = 2131952781;
    public static int darkCard = 2131952782;
    public static int darkCardFont = 2131952783;
    public static int darkCardSmallFont = 2131952784;
    public static int darkSpinner = 2131952785;
    public static int darkSpinner2 = 2131952786;
    public static int defaultCard = 2131952787;
    public static int descripcionAviso = 2131952788;
    public static int estacionamientoButton = 2131952789;
    public static int finalizarEstacionamientoButton = 2131952790;
    public static int fondoStyle = 2131952791;
    public static int fontBold = 2131952792;
    public static int fontButton = 2131952793;
    public static int fontButtonOption = 2131952794;
    public static int fontHorarios = 2131952795;
    public static int fontInformation = 2131952796;
    public static int fontNormalTextView = 2131952797;
    public static int fontTextView = 2131952798;
    public static int fontTextViewSmall = 2131952799;
    public static int fontTextViewSmallNormal = 2131952800;
    public static int font_montserrat_semibold = 2131952801;
    public static int font_nunito_semibold = 2131952802;
    public static int font_roboto_medium = 2131952803;
    public static int iniciarEstacionamientoButton = 2131952804;
    public static int inputLogin = 2131952805;
    public static int lightRoundedBorderedCard = 2131952806;
    public static int loginCard = 2131952807;
    public static int menu_boton = 2131952808;
    public static int mode_accent_card = 2131952809;
    public static int mode_button = 2131952810;
    public static int mode_fb = 2131952811;
    public static int mode_icon_style = 2131952812;
    public static int mode_indeterminate_progress = 2131952813;
    public static int mode_progress = 2131952814;
    public static int mode_registration_button = 2131952815;
    public static int mode_subtitle_level_1_accent = 2131952816;
    public static int mode_text_view_pwd = 2131952817;
    public static int mode_title_level_1 = 2131952818;
    public static int mode_title_level_1_accent = 2131952819;
    /**
     * model_text_view_default_hint (2131952820) follows mode_title_level_1_accent (2131952819).
     * The underscore in mode_ sorts below the letter l, so every mode_ entry comes before every
     * model_ entry.
     */
    public static int model_text_view_default_hint = 2131952820;
    public static int model_text_view_hint = 2131952821;
    public static int model_text_view_hint_login = 2131952822;
    public static int model_text_view_hint_transparent = 2131952823;
    public static int model_text_view_label = 2131952824;
    public static int model_textinputlayout_view = 2131952825;
    public static int model_textinputlayout_view_login = 2131952826;
    public static int model_textinputlayout_view_patente = 2131952827;
    public static int model_textinputlayout_view_pwd = 2131952828;
    public static int otroEstacionamientoButton = 2131952829;
    public static int purpleRoundedBorderedCard = 2131952830;
    public static int roundedCard = 2131952831;
    public static int roundedCardNoPadding = 2131952832;
    public static int row_movimiento = 2131952833;
    public static int spinner_paises = 2131952834;
    public static int switch_style = 2131952835;
    public static int tituloAviso = 2131952836;
    public static int usuarioCard = 2131952837;
    public static int usuarioCompletoCard = 2131952838;
    public static int whiteLightLabel = 2131952839;
  }

  /**
   * Five consecutive pref_ identifiers from 2132082689 to 2132082693, the highest band in the
   * class.
   */
  public static final class xml {
    private xml() {}

    public static int pref_alarma = 2132082689;
    public static int pref_headers = 2132082690;
    public static int pref_notification = 2132082691;
    public static int pref_notification_cenit = 2132082692;
    public static int pref_tipopago = 2132082693;
  }
}
