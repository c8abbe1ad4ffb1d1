/*
 * Gathers integer status codes under constant names, so other code can compare a numeric result
 * against a name instead of a literal. Every member is a public static final int with a constant
 * initializer, so the Java compiler copies each value into the classes that read it, and those
 * classes must be recompiled after a value here changes. Names share a prefix per feature, but
 * within a group the values are not always contiguous and are not listed in numeric order. Several
 * values are bound to more than one name. Because of that, a value cannot be turned back into one
 * name, and two such names cannot both be case labels in one switch statement.
 */
package ar.edu.ixterio.semmobile.model;

/**
 * Holds only constants, with no instance state or methods. The implicit public constructor still
 * allows instances, but they carry nothing, so every member is read through the class name.
 */
public class ErrorCode {

    /**
     * These two are the only negative values in the class, so a test such as code < 0 separates
     * them from every other constant here, whose smallest value is 1.
     */
    public static final int NO_HAY_INTERNET             =   -1;
    public static final int ERROR_CONEXION              =   -2;
    public static final int ERROR_SERVIDOR              =    7;

    /**
     * In the TRANSFERIR group the OK value 61 sits above the error values. A range test such as
     * code >= 54 && code <= 60 catches every error except TRANSFERIR_ERROR_USUARIO_PROPIO (63).
     * TRANSFERIR_OK_LIMITE (72) is declared much further down.
     */
    public static final int TRANSFERIR_OK               =   61;
    public static final int TRANSFERIR_ERROR_USUARIO    =   54;
    public static final int TRANSFERIR_ERROR_MONTO      =   55;
    public static final int TRANSFERIR_ERROR_MONTO_MINIMO      =   56;
    public static final int TRANSFERIR_ERROR_MONTO_MAXIMO      =   57;
    public static final int TRANSFERIR_ERROR_MONTO_MAXIMO_PERIODO = 58;
    public static final int TRANSFERIR_ERROR_ESTACIONAMIENTO   =   59;
    public static final int TRANSFERIR_ERROR_USUARIO_PROPIO   =   63;
    public static final int TRANSFERIR_ERROR_SALDO_INSUFICIENTE =  60;

    /**
     * Declaration order is not value order. This block runs 1, 5, 3, 13, 4, 9, so a value cannot
     * be found from its position.
     */
    public static final int USUARIO_NO_REGISTRADO     =            1;
    public static final int SALDO_INSUFICIENTE	     =             5;
    public static final int ESTACIONAMIENTO_ACTIVO_PUNTUAL	=     3;
    public static final int FUERA_DE_HORARIO	        =        13;
    public static final int MATRICULA_INICIADA_PREVIAMENTE	=     4;
    public static final int ESTACIONAMIENTO_ANTICIPADO_CANCELADO	= 9;

    /**
     * These TRANSACCION values (80, 85, 88 to 90) and the later TRANSACCION block (78, 79, 81 to
     * 84, 86, 87) together name every value from 78 to 90. A new TRANSACCION constant has to be
     * checked against both blocks, and 81 is also GET_CARRIERS_OK.
     */
    public static final int TRANSACCION_VOLUNTARIO_INICIADA_OK	=  85;
    public static final int TRANSACCION_CANCELAR_ERROR	        =  88;
    public static final int TRANSACCION_ANULADA_OK	            =  90;
    public static final int TRANSACCION_ESTADO_PENDIENTE_ERROR	=  89;
    public static final int TRANSACCION_OP_PENDIENTE	        =  80;

    /**
     * 132 is also SOLICITAR_CODIGO_ELIMINAR_CUENTA_OK, so an equality test against either name
     * matches the same value.
     */
    public static final int OLVIDO_CLAVE_ERROR	        =  131;
    public static final int OLVIDO_CLAVE_OK	            =  132;


    public static final int ERROR_USUARIO_ROL	    = 178;
    public static final int LOGIN_CAMBIAR_CUENTA    = 182;

    /**
     * Each BANCARD value lies between 1030 and 1057, but several are bound twice. 1033 is also
     * BANCARD_PAGO_VOLUNTARIO_INICIADO_OK, 1034 is also BANCARD_OP_CANCELADA_OK and 1042 is also
     * BANCARD_OP_CANCELADA_ERROR. A handler that branches on these values cannot tell the paired
     * names apart.
     */
    public static final int BANCARD_COMPRA_ABONO_ERROR = 1030;
    public static final int BANCARD_CARGA_OK_VPOS = 1033;
    public static final int BANCARD_CARGA_CANCELADA_OK = 1034;
    public static final int BANCARD_CARGA_PENDIENTE = 1035;
    public static final int BANCARD_CARGA_CANCELADA_ERROR = 1042;
    /**
     * The minimum and maximum amount codes are adjacent here (1039, 1040), as they are for EPAGO
     * (919, 920), MACROCLICK (960, 961), PROVINCIA_NET (6010, 6011) and the PAGOUNO credit charge
     * pair (988, 989).
     */
    public static final int BANCARD_MONTO_MINIMO = 1039;
    public static final int BANCARD_MONTO_MAXIMO = 1040;
    public static final int BANCARD_ULTIMA_CARGA = 1043;

    public static final int BANCARD_CHECK_LAST_SUBSCRIPTION_OK = 1045;

    public static final int BANCARD_NO_EXISTE_CARGA = 1046;
    public static final int BANCARD_PAGO_VOLUNTARIO_NO_EXISTE = 1047;

    public static final int BANCARD_TARJETA_ELIMINADA_OK = 1056;

    /**
     * This has the same value as BANCARD_CARGA_OK_VPOS. A result of 1033 satisfies comparisons
     * with both, and a switch may list only one of the two as a case label.
     */
    public static final int BANCARD_PAGO_VOLUNTARIO_INICIADO_OK = 1033;

    public static final int OLVIDO_CLAVE_ERROR_USUARIO  = 175;

    /**
     * POST_DECIDIR_OK is the only value in the class between 1058 and 5999.
     */
    public static final int OBTENER_PARAMETROS_DECIDIR = 92;
    public static final int POST_DECIDIR_OK = 2000;

    /**
     * Together with GET_PARAMETROS (23), these names take every value from 14 to 26 exactly once.
     * ERROR_CLAVE_MODIFICADA and its _1 to _3 variants are 19 and 24 to 26, not four consecutive
     * values.
     */
    public static final int CONSULTAR_TRANSACCIONES     = 14;
    public static final int INICIO_SESION_CORRECTO      = 15;
    public static final int CAMBIAR_CLAVE               = 16;
    public static final int NUMERO_INCORRECTO           = 17;
    public static final int ERROR_CLAVE_MODIFICADA       = 19;
    public static final int ERROR_CLAVE_MODIFICADA_1       = 24;
    public static final int ERROR_CLAVE_MODIFICADA_2       = 25;
    public static final int ERROR_CLAVE_MODIFICADA_3       = 26;
    public static final int CLAVE_MODIFICADA            = 18;
    public static final int CLAVE_INCORRECTA            = 20;
    public static final int MATRICULA_INCORRECTA        = 21;
    public static final int ESTACIONAMIENTO_ACTIVO      = 2;
    public static final int ESTACIONAMIENTO_FINALIZADO  = 10;
    public static final int COMERCIOS_ADHERIDOS         = 22;
    public static final int ESTACIONAMIENTO_ACTIVO_MULTIPLE	= 77;
    public static final int ESTACIONAMIENTO_INICIADO_CORRECTAMENTE = 6;
    public static final int ESTACIONAMIENTO_INACTIVO = 8;

    public static final int TOKEN_INCORRECTO = 11;
    public static final int VERSION_INCOMPATIBLE = 12;

    public static final int VALIDATE_CODE = 36;
    public static final int GET_VERSION   = 39;
    public static final int GET_ZONA = 40;

    public static final int GET_PARAMETROS = 23;
    public static final int GET_TARIFAS = 401;
    public static final int GET_MUNICIPIOS = 30;
    /**
     * The double underscore separates the base name from the OK or NOT_OK suffix. The two pairs
     * run in opposite orders: PUNTOS_PERMANENTES has NOT_OK at 68 below OK at 69, while
     * TIPOS_PUNTOS_PERMANENTES has OK at 66 below NOT_OK at 67.
     */
    public static final int GET_PUNTOS_PERMANENTES__NOT_OK = 68;
    public static final int GET_PUNTOS_PERMANENTES__OK = 69;
    public static final int GET_TIPOS_PUNTOS_PERMANENTES__NOT_OK = 67;
    public static final int GET_TIPOS_PUNTOS_PERMANENTES__OK = 66;

    public static final int GET_CLIMA_ACTUAL_OK = 70;
    public static final int GET_CLIMA_EXT_OK = 71;

    public static final int GET_TURNO_NOT_OK = 64;
    public static final int GET_TURNO_OK = 65;

    /**
     * 81 is also TRANSACCION_ERROR_VALIDACION, so a code of 81 matches both names.
     */
    public static final int CARRIER_ERROR = 103;
    public static final int GET_CARRIERS_OK = 81;

    public static final int CELULAR_REGISTRADO_OK = 102;
    public static final int CELULAR_EXISTENTE = 101;

    public static final int NUMERO_CEL_INCORRECTO = 104;
    public static final int ERROR_CONTRASENIA_2 = 105;

    public static final int PAYABLE_FINE_OK = 62;

    /**
     * 1051 and 1052 are also CONSULTAR_CVU_ALIAS_OK and CONSULTAR_CVU_ALIAS_OK_NO_TIENE just
     * below. 1053 is both CREAR_CVU_ALIAS_OK and BANCARD_CARGA_OK_TOKEN. Code that handles both
     * the card and CVU features must choose a branch from the request it sent, because the value
     * alone matches either name.
     */
    public static final int	NO_HAY_TARJETAS_BANCARD = 1051;
    public static final int	GET_TARJETAS_BANCARD = 1052;

    public static final int	CONSULTAR_CVU_ALIAS_OK = 1051;
    public static final int	CONSULTAR_CVU_ALIAS_OK_NO_TIENE = 1052;

    public static final int	CREAR_CVU_ALIAS_OK = 1053;
    public static final int	CREAR_CVU_ALIAS_NO_OK = 1054;

    public static final int	BANCARD_CAMPO_REQUERIDO = 1049;
    public static final int	BANCARD_CARGA_OK_TOKEN = 1053;
    public static final int	BANCARD_ESPERAR_MINUTOS = 1057;

    public static final int	BANCARD_ULTIMO_PAGO_VOLUNTARIO_OK = 1044;
    public static final int BANCARD_NO_HAY_ABONO_PATENTE = 1048;

    public static final int BANCARD_PAGO_VOLUNTARIO_DUPLICADO = 1036;

    /**
     * These repeat 1034 and 1042 from BANCARD_CARGA_CANCELADA_OK and
     * BANCARD_CARGA_CANCELADA_ERROR, so each pair is interchangeable in any comparison.
     */
    public static final int BANCARD_OP_CANCELADA_OK = 1034;
    public static final int BANCARD_OP_CANCELADA_ERROR = 1042;

    public static final int CELULAR_MISSMATCH = 226;
    public static final int NOTIFICACIONES_MOBILE_OK = 197;
    public static final int RECAPTCHA_ERROR = 198;

    public static final int CODIGO_ACTIVADO = 50;

    public static final int GET_PATENTES = 148;
    public static final int GET_PATENTES_ERROR = 149;

    public static final int DELETE_PATENTES = 146;
    public static final int DELETE_PATENTES_ERROR = 147;

    public static final int ADD_PATENTES = 144;
    public static final int ADD_PATENTES_ERROR = 145;
    public static final int ADD_PATENTES_ERROR_MAX = 150;

    /**
     * 100 is also USUARIO_INCORRECTO further down.
     */
    public static final int CONFIGURACION_GCM = 100;

    public static final int ESTACIONAMIENTO_MULTIPLE_AGOTADO	= 76;

    public static final int ERROR_PATENTE_EXENTA	= 211;
    public static final int ERROR_ABONO_ACTIVO	= 210;

    public static final int TRANSFERIR_OK_LIMITE	= 72;
    public static final int LISTADO_ABONOS       =    950;
    public static final int LISTADO_ABONOS_ERROR =    951;

    public static final int ABONO_PENDIENTE_ANULADO_OK =    965;
    public static final int COMPRAR_ABONO_MP       =    966;


    /**
     * The user-creation codes take every value from 94 to 100. The last of them,
     * USUARIO_INCORRECTO, shares 100 with CONFIGURACION_GCM.
     */
    public static final int USUARIO_CREADO_OK       =   95;
    public static final int USUARIO_INGRESADO_EXISTE =  94;

    public static final int ERROR_CONTRASENIA       =   96;
    public static final int ERROR_CONTRASENIA_1     =   99;
    public static final int EMAIL_CUENTA_VALIDA     =   97;
    public static final int EMAIL_UTILIZADO         =   98;
    public static final int USUARIO_INCORRECTO      =   100;

    public static final int PIM_CARGA_OK = 185;
    public static final int PIM_PAGO_VOLUNTARIO_OK = 186;

    public static final int PIM_CARGA_PENDIENTE = 187;

    public static final int PIM_CARGA_PENDIENTE_OK = 190;
    public static final int PIM_PAGO_PENDIENTE_OK = 191;

    public static final int PIM_CARGA_CONSULTA = 192;
    public static final int PIM_PAGO_VOLUNTARIO_CONSULTA = 193;
    public static final int PIM_CARGA_NO_EXISTE = 194;
    public static final int PIM_NO_EXISTE_PAGO_VOLUNTARIO = 195;

    public static final int PIM_ERROR_MONTO_MINIMO = 188;
    public static final int PIM_NO_EXISTE_CARGA_PENDIENTE = 189;

    public static final int CAMBIAR_CUENTA_OK            = 177;
    public static final int ERROR_CODIGO          = 179;

    public static final int NRO_DOCUMENTO_ERROR          = 106;
    public static final int NRO_DOCUMENTO_ERROR_2          =107;

    public static final int OLVIDO_CLAVE__MAIL_OK    = 140;
    public static final int OLVIDO_CLAVE__MAIL_INEXISTENTE    = 142;
    public static final int OLVIDO_CLAVE__MAIL_ERROR    = 143;

    /**
     * 225 is bound again below as ELIMINAR_CUENTA_OK, so a 225 result matches both names.
     */
    public static final int VALIDATE_MAIL_SUCCESS = 223;
    public static final int VALIDATE_CELLPHONE_SUCCESS = 225;


    public static final int ELIMINAR_CUENTA_OK     = 225;

    public static final int SOLICITAR_CODIGO_ELIMINAR_CUENTA_OK  = 132;


    /**
     * EM_SENSOR values are 904 to 907, 909 and 915, with EM_SENSOR_SIN_OCUPACION_PLAZA at 1001.
     * 915 is also EPAGO_OBTENER_PARAMETROS.
     */
    public static final int EM_SENSOR_REQUERIDO	= 904;
    public static final int EM_SENSOR_SIN_ZONA	= 905;
    public static final int EM_SENSOR_NO_ENCONTRADO	= 906;
    public static final int EM_SENSOR_USUARIO_INCOMPATIBLE	= 907;
    public static final int EM_SENSOR_OCUPADO	= 909;
    public static final int EM_SENSOR_SIN_OCUPACION_PLAZA = 1001;
    public static final int EM_SENSOR_CIERRE_CAJA	= 915;


    public static final int DATOS_PERSONALES_OK	= 152;
    public static final int EMAIL_INCORRECTO	= 151;

    /**
     * PROGRAMADO values lie between 300 and 314. 302, 303, 311 and 313 have no name, so a range
     * test over 300 to 314 also accepts values no constant names.
     */
    public static final int PROGRAMADO_CREADO_OK = 300;
    public static final int PROGRAMADO_ERROR_HORA = 301;
    public static final int PROGRAMADO_ERROR_SALDO = 306;
    public static final int PROGRAMADO_ERROR_EXISTE = 304;
    public static final int PROGRAMADO_ERROR_MINIMO = 305;
    public static final int PROGRAMADO_ERROR_HORARIO_OPERABLE = 309;
    public static final int PROGRAMADO_BORRADO_OK = 308;
    public static final int PROGRAMADO_BORRADO_ERROR = 307;
    public static final int PROGRAMADO_MODIFICADO_OK = 312;
    public static final int PROGRAMADO_ESTACIONAMIENTO_EN_CURSO = 314;
	public static final int PROGRAMADO_LISTADO_OK    = 310;

    public static final int 	TRANSACCION_CONSULTA_OK	= 87;
    public static final int 	TRANSACCION_NO_EXISTE	= 86;
    public static final int TRANSACCION_MULTA_ERROR = 84;
    public static final int 	TRANSACCION_OP_NO_HABILITADA_2 = 83;
    public static final int TRANSACCION_INICIADA_OK = 82;
    public static final int TRANSACCION_ERROR_VALIDACION = 81;
    public static final int TRANSACCION_OP_NO_HABILITADA_1 = 78;
    public static final int 	TRANSACCION_MONTO_MINIMO = 79;

    public static final int INICIAR_TRANSACCION_TODOPAGO_ERROR = 153;
    public static final int INICIAR_TRANSACCION_TODOPAGO_INHABILITADO = 154;
    public static final int 	ESTADO_TRANSACCION_TODOPAGO = 155;
    public static final int 	CARGA_CREDITO_TODOPAGO_OK = 156;
    public static final int 	PAGO_VOLUNTARIO_TODOPAGO_OK = 157;
    public static final int 	INICIAR_TRANSACCION_TODOPAGO_PENDIENTE = 158;
    public static final int 	CANCELAR_TRANSACCION_TODOPAGO_ERROR = 159;
    public static final int 	CANCELAR_TRANSACCION_TODOPAGO_OK = 160;

    /**
     * ECOPAGO names every value from 163 to 174, declared out of order, and adds
     * ECOPAGO_MONTO_MINIMO at 180, outside that run.
     */
    public static final int ECOPAGO_CARGA_REALIZADA = 163;
    public static final int ECOPAGO_CARGA_PENDIENTE_ANULADA = 165;
    public static final int ECOPAGO_CARGA_PENDIENTE = 166;

    public static final int ECOPAGO_NO_HAY_CARGA_PENDIENTE = 167;
    public static final int ECOPAGO_PAGO_VOLUNTARIO_ACREDITADA_CON_EXITO = 168;
    public static final int ECOPAGO_PAGO_VOLUNTARIO_CONSULTADA_CON_EXITO = 170;
    public static final int ECOPAGO_PAGO_VOLUNTARIO_INICIADA_CON_EXITO = 169;
    public static final int ECOPAGO_PAGO_VOLUNTARIO_PENDIENTE = 173;
    public static final int ECOPAGO_PAGO_VOLUNTARIO_ANULADO_CON_EXITO = 171;

    public static final int ECOPAGO_NO_HAY_CARGA_PENDIENTE_CONSULTA = 172;

    public static final int ECOPAGO_MONTO_MINIMO = 180;

    public static final int ECOPAGO_CONSULTA_ULTIMA_CARGA = 164;
    public static final int ECOPAGO_PAGO_VOLUNTARIO_NO_EXISTE = 174;


    public static final int MAIL_CONFIGURADO_CON_EXITO = 973;

    public static final int MAIL_INVALIDO = 974;

	public static final int GET_POLIGONOS_OK = 130;

	public static final int GET_IMAGEN_OK = 1002;
    public static final int GET_IMAGEN_ERROR = 1003;

    /**
     * 1005 is also PAGOUNO_CARGA_CANCELADA_ERROR, so a Pusher connection error and that PAGOUNO
     * result cannot be told apart by value.
     */
    public static final int ERROR_PUSHER = 1000;
    public static final int ERROR_PUSHER_CONEXION = 1005;
    public static final int OK_PUSHER = 199;

    public static final int AUTENTICACION_INCORRECTA	= 139;

    /**
     * Most PAGOUNO values lie between 984 and 998. 993 in that span belongs to
     * MACROCLICK_PAGO_VOLUNTARIO_PENDIENTE and 994 has no name. The PAGOUNO values 1003 and 1005
     * fall outside the span and repeat GET_IMAGEN_ERROR and ERROR_PUSHER_CONEXION.
     */
    public static final int PAGOUNO_PAGO_VOLUNTARIO_OK = 998;
    public static final int PAGOUNO_ULTIMA_TX_CARGA = 997;

    public static final int PAGOUNO_CARGA_OK = 984;
    public static final int PAGOUNO_CARGA_CANCELADA_OK = 990;
    public static final int PAGOUNO_CARGA_CANCELADA_ERROR = 1005;

    public static final int MOBILE_PAGOUNO_CREDIT_CHARGE_PENDING = 985;
    public static final int MOBILE_PAGOUNO_LAST_CREDIT_CHARGE_EMPTY = 995;
    public static final int MOBILE_PAGOUNO_LAST_VOLUNTARY_PAYMENT_EMPTY = 996;

    public static final int MOBILE_PAGOUNO_VOLUNTARY_PAYMENT_PENDING = 986;
    public static final int MOBILE_PAGOUNO_AMOUNT_NOT_EMPTY = 987;
    public static final int MOBILE_PAGOUNO_CREDIT_CHARGE_MINIMUM	= 988;
    public static final int MOBILE_PAGOUNO_CREDIT_CHARGE_MAXIMUM	= 989;

    public static final int MOBILE_PAGOUNO_TRANSACTION_NOT_CANCELLABLE = 991;
    public static final int MOBILE_PAGOUNO_PENDING_OPERATION_NOT_EXISTS = 992;

    public static final int MOBILE_PAGOUNO_FINE_VALIDATION_FAILED = 1003;
    public static final int MOBILE_PAGOUNO_FINE_STATUS_VALIDATION_FAILED = 1004;

    /**
     * EPAGO values run from 915 to 928 with 925 unnamed, and the first of them shares 915 with
     * EM_SENSOR_CIERRE_CAJA.
     */
    public static final int EPAGO_OBTENER_PARAMETROS = 915;
    public static final int EPAGO_CARGA_OK = 916;
    public static final int EPAGO_CARGA_PENDIENTE = 917;
    public static final int EPAGO_PAGO_VOLUNTARIO_PENDIENTE = 918;
    public static final int EPAGO_MONTO_MINIMO = 919;
    public static final int EPAGO_MONTO_MAXIMO = 920;
    public static final int EPAGO_MONTO_REQUERIDO = 921;
    public static final int EPAGO_ULTIMA_CARGA = 922;
    public static final int EPAGO_PAGO_VOLUNTARIO_OK = 923;
    public static final int EPAGO_CARGA_CANCELADA = 924;
    public static final int EPAGO_CARGA_CANCELADA_ERROR = 926;
    public static final int EPAGO_NO_EXISTE_CARGA = 927;
    public static final int EPAGO_NO_EXISTE_PAGO_VOLUNTARIO = 928;

    public static final int EPAGOS_CHECK_LAST_SUBSCRIPTION_OK = 1009;
    public static final int EPAGOS_CHECK_LAST_SUBSCRIPTION_SIN_ABONOS	= 1010;

    /**
     * MACROCLICK values lie between 954 and 979, plus 993, with the subscription codes 1011 and
     * 1012 declared apart. Values inside that span such as 965, 966, 973 and 974 belong to other
     * groups.
     */
    public static final int MACROCLICK_CARGA_OK = 954;
    public static final int MACROCLICK_CARGA_CANCELADA = 955;
    public static final int MACROCLICK_CARGA_PENDIENTE = 956;
    public static final int MACROCLICK_MONTO_MINIMO = 960;
    public static final int MACROCLICK_MONTO_MAXIMO = 961;
    public static final int MACROCLICK_ULTIMA_CARGA = 975;
    public static final int MACROCLICK_PAGO_VOLUNTARIO_OK = 976;
    public static final int MACROCLICK_NO_EXISTE_CARGA = 977;
    public static final int MACROCLICK_CARGA_CANCELADA_ERROR = 978;
    public static final int MACROCLICK_NO_EXISTE_PAGO_VOLUNTARIO = 979;
    public static final int MACROCLICK_PAGO_VOLUNTARIO_PENDIENTE = 993;

    public static final int MACROCLICK_CHECK_LAST_SUBSCRIPTION_OK = 1011;
    public static final int MACROCLICK_CHECK_LAST_SUBSCRIPTION_SIN_ABONOS	= 1012;

    public static final int GET_SENSORES_POR_COORDENADAS_OK = 1013;

    public static final int GET_SENSORES_POR_COORDENADAS_EMPTY = 1014;

    public static final int GET_SENSOR_POR_CODIGO_OK = 1017;

    public static final int GET_SENSORS_OK = 209;

    public static final int MENSAJE_ERROR_360 = 1024;

    /**
     * The MP codes cover 111 to 129 except 119, and they are declared out of numeric order.
     */
    public static final int MP_CARGA_CREDITO_DESHABILITADA= 111;
    public static final int MP_FORMATO_MONTO_INCORRECTO= 112;
    public static final int MP_CARGA_PENDIENTE= 113;
    public static final int MP_NO_SE_INDICO_COD_PAGO= 115;
    public static final int MP_CARGA_INICIADA= 114;
    public static final int MP_CARGA_ACREDITADA= 116;
    public static final int MP_NO_EXISTE_CARGA_PENDIENTE= 117;
    public static final int MP_ULTIMA_CARGA_CONSULTADA= 121;
    public static final int MP_CARGA_ANULADA_CON_EXITO= 118;
    public static final int MP_NO_EXISTE_CARGA= 120;

    public static final int MP_PAGO_VOLUNTARIO_DESHABILITADO= 122;
    public static final int MP_PAGO_VOLUNTARIO_PENDIENTE= 123;
    public static final int MP_PAGO_VOLUNTARIO_INICIADO= 124;
    public static final int MP_PAGO_VOLUNTARIO_ACREDITADO= 125;
    public static final int MP_PAGO_VOLUNTARIO_NO_INDICADO= 126;

    public static final int MP_PAGO_VOLUNTARIO_ANULADO_CON_EXITO= 127;
    public static final int MP_PAGO_VOLUNTARIO_NO_EXISTE= 128;
    public static final int MP_PAGO_VOLUNTARIO_CONSULTADO= 129;

    /**
     * These values sit just below the PAGOUNO span, together with OK_CALCULATE_PRICE between them.
     * 980, 981 and 982 are each named once.
     */
    public static final int ERROR_PUNTUAL= 980;
    public static final int OK_PUNTUAL= 982;

    public static final int OK_CALCULATE_PRICE= 981;

    /**
     * The MERCADO_PAGO subscription codes 1007 and 1008 sit between the EPAGOS subscription pair
     * (1009, 1010) and ERROR_PUSHER (1000).
     */
    public static final int MERCADO_PAGO_NO_SUBSCRIPTION= 1007;
    public static final int MERCADO_PAGO_CHECK_LAST_SUBSCRIPTION_OK= 1008;

    public static final int GET_BALDES_OK= 93;
    public static final int GET_PORCENTAJES_BALDE_OK= 133;

    /**
     * PROVINCIA_NET uses 6000 to 6019 with 6013 unnamed. Every other value in the class is at most
     * 2000, so a test code >= 6000 selects only this group.
     */
    public static final int PROVINCIA_NET_NOT_ENABLED= 6000;
    public static final int PROVINCIA_NET_REQUEST_ERROR= 6001;
    public static final int PROVINCIA_NET_TRANSACCION_NO_ENCONTRADA= 6002;
    public static final int PROVINCIA_NET_TRANSACCION_NO_CANCELABLE= 6003;
    public static final int PROVINCIA_NET_CREDIT_CHARGE_OK= 6004;
    public static final int PROVINCIA_NET_OPERACION_CANCELADA= 6005;
    public static final int PROVINCIA_NET_CREDIT_CHARGE_PENDIENTE= 6006;
    public static final int PROVINCIA_NET_VOLUNTARY_PAYMENT_PENDIENTE= 6007;
    public static final int PROVINCIA_NET_SUBSCRIPTION_PENDIENTE= 6008;
    public static final int PROVINCIA_NET_MONTO_VACIO= 6009;
    public static final int PROVINCIA_NET_MONTO_MINIMO= 6010;
    public static final int PROVINCIA_NET_MONTO_MAXIMO= 6011;
    public static final int PROVINCIA_NET_OPERACION_PENDIENTE_NO_EXISTE= 6012;
    public static final int PROVINCIA_NET_LAST_CREDIT_CHARGE= 6014;
    public static final int PROVINCIA_NET_LAST_VOLUNTARY_PAYMENT= 6015;
    public static final int PROVINCIA_NET_LAST_SUBSCRIPTION= 6016;
    public static final int PROVINCIA_NET_CREDIT_CHARGE_EMPTY= 6017;
    public static final int PROVINCIA_NET_LAST_VOLUNTARY_PAYMENT_EMPTY= 6018;
    public static final int PROVINCIA_NET_LAST_SUBSCRIPTION_EMPTY= 6019;

    /**
     * 29 has no neighbours in the 16 to 26 block: 27 and 28 are unnamed and 30 is GET_MUNICIPIOS.
     */
    public static final int ERROR_CLAVE_ACTUAL_INCORRECTA = 29;

    /**
     * In 500 to 503 an even value is an _OK code and an odd value is a _NO code, with carga at 500
     * and 501 and pago at 502 and 503.
     */
    public static final int CONSULTAR_CARGA_MULTIPLE_OK     =    500;
    public static final int CONSULTAR_CARGA_MULTIPLE_NO     =    501;
    public static final int CONSULTAR_PAGO_MULTIPLE_OK     =    502;
    public static final int CONSULTAR_PAGO_MULTIPLE_NO     =    503;
}
