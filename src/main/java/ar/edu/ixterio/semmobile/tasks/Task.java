/*
 * Maps each named operation to the fully qualified name of a task class, held as a string in clase
 * and returned by both getClase and toString. Nothing here loads or checks those classes, so a
 * string that names no real class only shows up wherever the string is later used. Constants are
 * grouped into account and parking operations first, then blocks per payment channel under banner
 * comments. Some constants share one class string, so different enum values can lead to the same
 * task.
 */
package ar.edu.ixterio.semmobile.tasks;

/**
 * Declaration order sets ordinal() and the order of values(). Inserting or moving an entry shifts
 * the ordinal of every later constant.
 */
public enum Task {
    /**
     * Each string must be the package plus the class's exact simple name. The constant name does
     * not have to match the class, as several entries below show.
     */
    LOGIN("ar.edu.ixterio.semmobile.tasks.LoginTask"),
    CONFIG_PUSHER("ar.edu.ixterio.semmobile.tasks.ConfigPusherTask"),
    GET_PARAMETROS("ar.edu.ixterio.semmobile.tasks.GetParametrosTask"),
    CAMBIAR_CLAVE("ar.edu.ixterio.semmobile.tasks.CambiarClaveTask"),
    GET_TRANSACCIONES("ar.edu.ixterio.semmobile.tasks.GetTransaccionesTask"),
    GET_PUNTOS_DE_VENTA("ar.edu.ixterio.semmobile.tasks.GetPuntosDeVentaTask"),
    GET_ESTADO_ESTACIONAMIENTO("ar.edu.ixterio.semmobile.tasks.GetEstadoEstacionamientoTask"),
    /**
     * The constant says INICIAR while the class string says IniciaEstacionamientoTask. Renaming
     * either side alone breaks the link between them.
     */
    INICIAR_ESTACIONAMIENTO("ar.edu.ixterio.semmobile.tasks.IniciaEstacionamientoTask"),
    BUSCAR_SENSOR_POR_CODIGO("ar.edu.ixterio.semmobile.tasks.BuscarSensorPorCodigoTask"),
    BUSCAR_SENSORES_POR_COORDENADAS("ar.edu.ixterio.semmobile.tasks.BuscarSensorPorCoordenadasTask"),
    LISTAR_SENSORES("ar.edu.ixterio.semmobile.tasks.GetSensorTask"),
    FIN_ESTACIONAMIENTO("ar.edu.ixterio.semmobile.tasks.FinEstacionamientoTask"),
    GET_ZONAS("ar.edu.ixterio.semmobile.tasks.GetZonasTask"),
    GET_NOTIFICACIONES("ar.edu.ixterio.semmobile.tasks.GetNotificacionesTask"),
    PASAME_SALDO("ar.edu.ixterio.semmobile.tasks.PasameSaldoTask"),
    PAYABLE_FINES_TASK("ar.edu.ixterio.semmobile.tasks.PayableFinesTask"),
    REGISTRAR_USUARIO_TASK("ar.edu.ixterio.semmobile.tasks.RegistrarUsuarioTask"),
    /**
     * Resolves to RegistrarUsuarioTelmTask, which expects urlSem, celular, an Integer idCarrier,
     * pass, email, fechaNacimiento, numeroDocumento and tokenReCaptcha in the map.
     */
    REGISTRAR_USUARIO_TELM_TASK("ar.edu.ixterio.semmobile.tasks.RegistrarUsuarioTelmTask"),
    GET_CARRIERS_TASK("ar.edu.ixterio.semmobile.tasks.GetCarriersTask"),
    /**
     * Class names are case-sensitive, so the lower-case getBaldesTask and getPorcentajesBaldeTask
     * strings must keep that exact casing.
     */
    GET_BALDES("ar.edu.ixterio.semmobile.tasks.getBaldesTask"),
    GET_PORCENTAJES_BALDE("ar.edu.ixterio.semmobile.tasks.getPorcentajesBaldeTask"),
    GET_POLIGONOS("ar.edu.ixterio.semmobile.tasks.GetPoligonosTask"),
    OLVIDE_CLAVE("ar.edu.ixterio.semmobile.tasks.OlvideClaveTask"),
    OLVIDE_CLAVE_TELM("ar.edu.ixterio.semmobile.tasks.OlvideClaveTelmTask"),
    ADD_PATENTE("ar.edu.ixterio.semmobile.tasks.AddPatenteTask"),
    DELETE_PATENTE("ar.edu.ixterio.semmobile.tasks.DeletePatenteTask"),
    GET_PATENTES("ar.edu.ixterio.semmobile.tasks.GetPatentesTask"),
    GET_TARIFAS("ar.edu.ixterio.semmobile.tasks.GetTarifasTask"),
    OBTENER_DATOS_PERSONALES("ar.edu.ixterio.semmobile.tasks.ObtenerDatosPersonalesTask"),
    CONSULTAR_ULTIMA_CARGA("ar.edu.ixterio.semmobile.tasks.ConsultarUltimaCargaTask"),
    /**
     * The constant reads CONSULTAR_ULTIMO_PAGO, while its class string is
     * ConsultaUltimoPagoVoluntarioTask. The string, not the constant, must follow the class.
     */
    CONSULTAR_ULTIMO_PAGO("ar.edu.ixterio.semmobile.tasks.ConsultaUltimoPagoVoluntarioTask"),
    ACTUALIZAR_USUARIO("ar.edu.ixterio.semmobile.tasks.ActualizarUsuarioTask"),
    ACTIVAR_USUARIO("ar.edu.ixterio.semmobile.tasks.ActivarUsuarioPorCodigoTask"),
    NOTIFICACIONES_MOBILE("ar.edu.ixterio.semmobile.tasks.NotificacionesMobileTask"),

    ADD_PROGRAMMING_PARKING("ar.edu.ixterio.semmobile.tasks.AddProgrammingParkingTask"),
    /**
     * GetProgrammingParkings and DeleteProgrammingParking carry no Task suffix, so no naming
     * pattern can be assumed when adding or checking entries.
     */
    GET_PROGRAMMING_PARKING("ar.edu.ixterio.semmobile.tasks.GetProgrammingParkings"),
    DELETE_PROGRAMMING_PARKING("ar.edu.ixterio.semmobile.tasks.DeleteProgrammingParking"),
    MODIFY_PROGRAMMING_PARKING("ar.edu.ixterio.semmobile.tasks.ModifyProgrammingParkingTask"),
    CALCULATE_PRICE_TASK("ar.edu.ixterio.semmobile.tasks.CalculatePriceTask"),
    INIT_PUNCTUAL_PARKING_TASK("ar.edu.ixterio.semmobile.tasks.InitPunctualParkingTask"),

    /**
     * Resolves to SubscriptionsListTask, which needs usuario, urlSem, matricula, and a Date stored
     * under fechaAbono.
     */
    SUBSCRIPTION_LIST_TASK("ar.edu.ixterio.semmobile.tasks.SubscriptionsListTask"),
    SUBSCRIPTION_ACTIVE_TASK("ar.edu.ixterio.semmobile.tasks.SubscriptionsActiveTask"),
    SUBSCRIPTION_DETAIL_TASK("ar.edu.ixterio.semmobile.tasks.SubscriptionDetailsTask"),

    /**
     * From here on some strings point into subpackages. Moving a class to another package means
     * changing its string here too.
     */
    SUBSCRIPTION_START_ECASH_TASK("ar.edu.ixterio.semmobile.tasks.abonos.ecash.SubscriptionStartEcashTask"),

    REGISTRAR_MAIL("ar.edu.ixterio.semmobile.tasks.RegistrarMailTask"),

    GET_VERSION("ar.edu.ixterio.semmobile.tasks.GetVersionTask"),
    /**
     * These four strings include the validation segment, and the two below include account. Each
     * segment has to match the package where the class lives.
     */
    VALIDATE_CELLPHONE_LOGIN_TASK("ar.edu.ixterio.semmobile.tasks.validation.ValidateCellphoneLoginTask"),
    VALIDATE_MAIL_LOGIN_TASK("ar.edu.ixterio.semmobile.tasks.validation.ValidateMailLoginTask"),
    REENVIAR_CODIGO_CEL_TASK("ar.edu.ixterio.semmobile.tasks.validation.ReenviarCodigoCelTask"),
    REENVIAR_CODIGO_MAIL_TASK("ar.edu.ixterio.semmobile.tasks.validation.ReenviarCodigoMailTask"),

    SOLICITAR_CODIGO_ELIMINAR_CUENTA_TASK("ar.edu.ixterio.semmobile.tasks.account.SolicitarCodigoEliminarCuentaTask"),
    ELIMINAR_CUENTA_TASK("ar.edu.ixterio.semmobile.tasks.account.EliminarCuentaTask"),
    CREAR_CVU_ALIAS_TASK("ar.edu.ixterio.semmobile.tasks.cvu.CrearCvuAliasTask"),
    CONSULTAR_CVU_ALIAS_TASK("ar.edu.ixterio.semmobile.tasks.cvu.ConsultarCvuAliasTask"),



    /****************** E-pagos **********************/
    INICIAR_CARGA_EPAGO("ar.edu.ixterio.semmobile.tasks.IniciarCargaCreditoEPagosTask"),
    /**
     * In this block the one-off load and payment tasks sit in the base package, while the
     * subscription tasks live under abonos.epagos.
     */
    INICIAR_PAGO_VOLUNTARIO_EPAGO("ar.edu.ixterio.semmobile.tasks.IniciarPagoVoluntarioEPagosTask"),
    SUBSCRIPTION_START_EPAGOS_TASK("ar.edu.ixterio.semmobile.tasks.abonos.epagos.SubscriptionStartEpagosTask"),
    SUBSCRIPTION_CHECK_LAST_EPAGOS_TASK("ar.edu.ixterio.semmobile.tasks.abonos.epagos.SubscriptionCheckLastEpagosTask"),
    SUBSCRIPTION_CANCEL_EPAGOS_TASK("ar.edu.ixterio.semmobile.tasks.abonos.epagos.SubscriptionCancelEpagosTask"),
    /**
     * Resolves to ObtenerParametrosEPagosTask, which needs usuario and urlSem and, on code 915,
     * merges the returned parameters into SharedPreference.
     */
    OBTENER_PARAMETROS_EPAGO("ar.edu.ixterio.semmobile.tasks.ObtenerParametrosEPagosTask"),

    CONSULTAR_ULTIMA_TRANSACCION_EPAGO("ar.edu.ixterio.semmobile.tasks.ConsultarUltimaCargaCreditoEpagoTask"),
    CANCELAR_TRANSACCION_EPAGO("ar.edu.ixterio.semmobile.tasks.CancelarCargaCreditoEPagoTask"),

    CONSULTAR_ULTIMO_PAGO_VOLUNTARIO_EPAGO("ar.edu.ixterio.semmobile.tasks.ConsultarUltimoPagoVoluntarioEPpagoTask"),


    /****************** MacroClick **********************/
    CANCELAR_TRANSACCION_MACROCLICK("ar.edu.ixterio.semmobile.tasks.CancelarCargaCreditoMacroClickTask"),
    /**
     * This block pairs cancel, query and start operations for credit loads and voluntary payments,
     * with subscription tasks kept under abonos.macroclick.
     */
    CONSULTAR_PAGO_VOLUNTARIO_MACROCLICK("ar.edu.ixterio.semmobile.tasks.ConsultarUltimoPagoVoluntarioMacroClickTask"),
    CONSULTAR_ULTIMA_TRANSACCION_MACROCLICK("ar.edu.ixterio.semmobile.tasks.ConsultarUltimaCargaCreditoMacroClickTask"),
    INICIAR_PAGO_VOLUNTARIO_MACROCLICK("ar.edu.ixterio.semmobile.tasks.IniciarPagoVoluntarioMacroClickTask"),
    INICIAR_CARGA_MACROCLICK("ar.edu.ixterio.semmobile.tasks.IniciarCargaCreditoMacroClickTask"),

    SUBSCRIPTION_START_MACROCLICK_TASK("ar.edu.ixterio.semmobile.tasks.abonos.macroclick.SubscriptionStartMacroclickTask"),
    SUBSCRIPTION_CHECK_LAST_MACROCLICK_TASK("ar.edu.ixterio.semmobile.tasks.abonos.macroclick.SubscriptionCheckLastMacroclickTask"),
    SUBSCRIPTION_CANCEL_MACROCLICK_TASK("ar.edu.ixterio.semmobile.tasks.abonos.macroclick.SubscriptionCancelMacroclickTask"),

    /****************** ECOPAGO **********************/
    CANCELAR_TRANSACCION_ECOPAGO("ar.edu.ixterio.semmobile.tasks.CancelarCargaCreditoEcopagoTask"),
    CONSULTAR_ULTIMA_TRANSACCION_ECOPAGO("ar.edu.ixterio.semmobile.tasks.ConsultarUltimaCargaCreditoEcopagoTask"),
    INICIAR_TRANSACCION_ECOPAGO("ar.edu.ixterio.semmobile.tasks.IniciarCargaCreditoEcopagoTask"),
    CANCELAR_PAGO_VOLUNTARIO_ECOPAGO("ar.edu.ixterio.semmobile.tasks.CancelarPagoVoluntarioEcopagoTask"),
    CONSULTAR_PAGO_VOLUNTARIO_ECOPAGO("ar.edu.ixterio.semmobile.tasks.ConsultarUltimoPagoVoluntarioEcopagoTask"),
    INICIAR_PAGO_VOLUNTARIO_ECOPAGO("ar.edu.ixterio.semmobile.tasks.IniciarPagoVoluntarioEcopagoTask"),

    /****************** PROVINCIA NET **********************/
    INICIAR_CARGA_PROVINCIA_NET("ar.edu.ixterio.semmobile.tasks.IniciarCargaCreditoProvinciaNetTask"),
    INICIAR_PAGO_VOLUNTARIO_PROVINCIA_NET("ar.edu.ixterio.semmobile.tasks.IniciarPagoVoluntarioProvinciaNetTask"),
    /**
     * CONSULTAR_PAGO_VOLUNTARIO_PROVINCIA_NET, further down, holds this same class string, so both
     * constants lead to one task and must change together.
     */
    CONSULTAR_ULTIMO_PAGO_VOLUNTARIO_PROVINCIA_NET("ar.edu.ixterio.semmobile.tasks.ConsultarUltimoPagoVoluntarioProvinciaNetTask"),
    SUBSCRIPTION_START_PROVINCIA_NET_TASK("ar.edu.ixterio.semmobile.tasks.abonos.provincianet.SubscriptionStartProvinciaNetTask"),
    /**
     * SUBSCRIPTION_CHECK_LAST_PROVINCIA_NET_TASK, below, holds the same string as this
     * NETS-spelled constant.
     */
    SUBSCRIPTION_CHECK_LAST_PROVINCIA_NETS_TASK("ar.edu.ixterio.semmobile.tasks.abonos.provincianet.SubscriptionCheckLastProvinciaNetTask"),
    SUBSCRIPTION_CANCEL_PROVINCIA_NET_TASK("ar.edu.ixterio.semmobile.tasks.abonos.provincianet.SubscriptionCancelProvinciaNetTask"),

    CONSULTAR_ULTIMA_TRANSACCION_PROVINCIA_NET("ar.edu.ixterio.semmobile.tasks.ConsultarUltimaCargaCreditoProvinciaNetTask"),
    CANCELAR_TRANSACCION_PROVINCIA_NET("ar.edu.ixterio.semmobile.tasks.CancelarCargaCreditoProvinciaNetTask"),
    CONSULTAR_PAGO_VOLUNTARIO_PROVINCIA_NET("ar.edu.ixterio.semmobile.tasks.ConsultarUltimoPagoVoluntarioProvinciaNetTask"),

    /**
     * This is the same string as the NETS-spelled entry above, so there are two constants for one
     * class.
     */
    SUBSCRIPTION_CHECK_LAST_PROVINCIA_NET_TASK("ar.edu.ixterio.semmobile.tasks.abonos.provincianet.SubscriptionCheckLastProvinciaNetTask"),


    /****************** BANCARD **********************/
    CONSULTAR_ULTIMA_CARGA_CREDITO_BANCARD("ar.edu.ixterio.semmobile.tasks.ConsultarUltimaCargaCreditoBancardTask"),
    CONSULTAR_ULTIMO_PAGO_VOLUNTARIO_BANCARD("ar.edu.ixterio.semmobile.tasks.ConsultarUltimoPagoVoluntarioBancardTask"),
    INICIAR_PAGO_VOLUNTARIO_BANCARD("ar.edu.ixterio.semmobile.tasks.IniciarPagoVoluntarioBancardTask"),

    /**
     * The cancel here maps to a CancelarOperacionPendiente class rather than a
     * CancelarCargaCredito class as in other blocks, so class names cannot be derived from the
     * block's pattern.
     */
    CANCELAR_TRANSACCION_BANCARD("ar.edu.ixterio.semmobile.tasks.CancelarOperacionPendienteBancardTask"),
    INICIAR_CARGA_BANCARD_CREDITO("ar.edu.ixterio.semmobile.tasks.IniciarCargaCreditoBancardCreditoTask"),

    /**
     * Of all the payment blocks, only this one has tasks for listing and deleting stored cards.
     */
    LISTAR_TARJETAS_BANCARD("ar.edu.ixterio.semmobile.tasks.ListarTarjetasBancardTask"),
    DELETE_TARJETA_BANCARD("ar.edu.ixterio.semmobile.tasks.EliminarTarjetaBancardTask"),


    SUBSCRIPTION_START_BANCARD_TASK("ar.edu.ixterio.semmobile.tasks.abonos.bancard.SubscriptionStartBancardTask"),
    SUBSCRIPTION_CANCEL_BANCARD_TASK("ar.edu.ixterio.semmobile.tasks.abonos.bancard.SubscriptionCancelBancardTask"),
    SUBSCRIPTION_CHECK_LAST_BANCARD_TASK("ar.edu.ixterio.semmobile.tasks.abonos.bancard.SubscriptionCheckLastBancardTask"),

    /****************** PAGOUNO **********************/
    INICIAR_PAGO_TRANSACCION_PAGOUNO("ar.edu.ixterio.semmobile.tasks.IniciarPagoVoluntarioPagoUnoTask"),
    /**
     * INICIAR_PAGO_TRANSACCION_PAGOUNO, above, maps to a voluntary-payment class, while credit
     * loads start through INICIAR_CARGA_PAGOUNO below.
     */
    CANCELAR_TRANSACCION_PAGOUNO("ar.edu.ixterio.semmobile.tasks.CancelarOperacionPendientePagoUnoTask"),
    CONSULTAR_ULTIMA_TRANSACCION_PAGOUNO("ar.edu.ixterio.semmobile.tasks.ConsultarUltimaTransaccionPagoUnoTask"),
    INICIAR_CARGA_PAGOUNO("ar.edu.ixterio.semmobile.tasks.IniciarCargaCreditoPagoUnoTask"),

    CONSULTAR_ULTIMO_PAGO_VOLUNTARIO_PAGOUNO("ar.edu.ixterio.semmobile.tasks.ConsultarUltimoPagoVoluntarioPagoUnoTask"),

    /****************** MERCADOPAGO **********************/
    INICIAR_CARGA_TRANSACCION_MP("ar.edu.ixterio.semmobile.tasks.IniciarCargaCreditoMercadoPagoTask"),
    /**
     * Besides start, cancel and query, this block has separate completion steps for loads and for
     * payments, where the block below has a single COMPLETAR_OPERACION_PIM.
     */
    COMPLETAR_CARGA_TRANSACCION_MP("ar.edu.ixterio.semmobile.tasks.CompletarCargaCreditoMercadoPagoTask"),
    CANCELAR_CARGA_TRANSACCION_MP("ar.edu.ixterio.semmobile.tasks.CancelarCargaCreditoMercadoPagoTask"),
    CONSULTAR_ULTIMA_CARGA_TRANSACCION_MP("ar.edu.ixterio.semmobile.tasks.ConsultarUltimaCargaCreditoMercadoPagoTask"),

    INICIAR_PAGO_TRANSACCION_MP("ar.edu.ixterio.semmobile.tasks.IniciarPagoVoluntarioMercadoPagoTask"),
    COMPLETAR_PAGO_TRANSACCION_MP("ar.edu.ixterio.semmobile.tasks.CompletarPagoVoluntarioMercadoPagoTask"),
    CANCELAR_PAGO_TRANSACCION_MP("ar.edu.ixterio.semmobile.tasks.CancelarPagoVoluntarioMercadoPagoTask"),
    CONSULTAR_ULTIMO_PAGO_TRANSACCION_MP("ar.edu.ixterio.semmobile.tasks.ConsultarUltimoPagoVoluntarioMercadoPagoTask"),

    SUBSCRIPTION_START_MP_TASK("ar.edu.ixterio.semmobile.tasks.abonos.mercadopago.SubscriptionStartMPTask"),
    SUBSCRIPTION_CHECK_LAST_MP_TASK("ar.edu.ixterio.semmobile.tasks.abonos.mercadopago.SubscriptionCheckLastMPTask"),
    SUBSCRIPTION_CANCEL_MP_TASK("ar.edu.ixterio.semmobile.tasks.abonos.mercadopago.SubscriptionCancelMPTask"),

    /****************** PIM **********************/
    CANCELAR_TRANSACCION_PIM("ar.edu.ixterio.semmobile.tasks.CancelarCargaCreditoPIMTask"),
    CONSULTAR_ULTIMA_TRANSACCION_PIM("ar.edu.ixterio.semmobile.tasks.ConsultarUltimaCargaCreditoPIMTask"),
    INICIAR_TRANSACCION_PIM("ar.edu.ixterio.semmobile.tasks.IniciarCargaCreditoPIMTask"),
    COMPLETAR_OPERACION_PIM("ar.edu.ixterio.semmobile.tasks.CompletarOperacionPendientePIMTask"),
    INICIAR_PAGO_VOLUNTARIO_PIM("ar.edu.ixterio.semmobile.tasks.IniciarPagoVoluntarioPIMTask"),
    CONSULTAR_ULTIMO_PAGO_VOLUNTARIO_PIM("ar.edu.ixterio.semmobile.tasks.ConsultarUltimoPagoVoluntarioPIMTask"),

    /**
     * This group and the next have no banner. CONSULTAR_ULTIMA_TRANSACCION carries no channel
     * suffix in its constant, although its class string names one channel.
     */
    CANCELAR_TRANSACCION_DECIDIR("ar.edu.ixterio.semmobile.tasks.CancelarTransaccionDecidirTask"),
    CONSULTAR_ULTIMA_TRANSACCION("ar.edu.ixterio.semmobile.tasks.ConsultarUltimaTransaccionDecidirTask"),
    INICIAR_TRANSACCION_DECIDIR("ar.edu.ixterio.semmobile.tasks.IniciarTransaccionDecidirTask"),
    OBTENER_PARAMETROS_DECIDIR_TASK("ar.edu.ixterio.semmobile.tasks.ObtenerParametrosDecidirTask"),

    CONSULTAR_ESTADO_TRANSACCION_TODOPAGO("ar.edu.ixterio.semmobile.tasks.ConsultarEstadoTransaccionTodoPagoTask"),
    CANCELAR_TRANSACCION_TODOPAGO("ar.edu.ixterio.semmobile.tasks.CancelarOperacionPendienteTodoPagoTask"),
    INICIAR_TRANSACCION_TODOPAGO("ar.edu.ixterio.semmobile.tasks.IniciarCargaCreditoTodoPagoTask"),
    PAGO_VOLUNTARIO_TODOPAGO("ar.edu.ixterio.semmobile.tasks.IniciarPagoVoluntarioTodoPagoTask"),


    /**
     * The lone semicolon ends the constant list. The trailing comma before it is legal Java, so
     * new entries can go above this line.
     */
    ;
    /**
     * The field is not final, but only the constructor writes it and there is no setter, so each
     * constant keeps its declared string.
     */
    private String clase;

    /**
     * Enum constructors are implicitly private. This one runs once per constant when the enum
     * class is initialized.
     */
    Task(String anotherClass) {
        clase = anotherClass;

    }
    /**
     * For example, SUBSCRIPTION_LIST_TASK returns
     * "ar.edu.ixterio.semmobile.tasks.SubscriptionsListTask".
     */
    public String getClase(){
        return clase;
    }
    /**
     * String concatenation and logging therefore show the class string instead of the constant
     * name. name() still gives the constant name, and valueOf must be given that name, not this
     * string.
     */
    @Override
    public String toString(){
        return clase;
    }
}
