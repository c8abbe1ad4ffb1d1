// Stand-in SEM backend: credit purchase and fine payment through the ten payment gateways, and stand-in
// gateway pages where a pending operation is paid, cancelled or rejected (only then does the balance,
// fine or subscription change).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.SemServer.Card;
import stubserver.SemServer.Fail;
import stubserver.SemServer.Op;
import stubserver.SemServer.Park;
import stubserver.SemServer.Req;
import stubserver.SemServer.Res;
import stubserver.SemServer.User;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.SemServer.*;

final class Money {
    static final Map<String, String> NAME = Map.of("mercadopago", "MercadoPago", "bancard", "Bancard", "decidir", "Decidir",
            "todopago", "TodoPago", "pagouno", "PagoUno", "pim", "PIM", "provincianet", "ProvinciaNet", "macroclick", "Macro Click",
            "epagos", "e-Pagos", "ecash", "Ecash");
    final SemServer s;

    Money(SemServer s) {
        this.s = s;
        credit("/iniciarCargaCreditoMercadoPago", "mercadopago", 114, 113, 112, 112, 112, "monto", 111);
        last("/consultarUltimaCargaCreditoMercadoPago", "mercadopago", CREDIT, 121, 120);
        cancel("/cancelarCargaCreditoMercadoPago", "mercadopago", CREDIT, "preferenceId", 118, 117, 117);
        s.on("/completarCargaCreditoMercadoPago", r -> completar(r, 116, 115));
        fine("/iniciarPagoVoluntarioMercadoPago", "mercadopago", 124, 123, 126, "nroActa", 122);
        last("/consultarUltimoPagoVoluntarioMercadoPago", "mercadopago", FINE, 129, 128);
        cancel("/cancelarPagoVoluntarioMercadoPago", "mercadopago", FINE, "preferenceId", 127, 128, 1);
        s.on("/completarPagoVoluntarioMercadoPago", r -> completar(r, 125, 126));

        s.on("/iniciarCargaCreditoBancard", r -> bancard(r, CREDIT));
        last("/consultarUltimaCargaCreditoBancard", "bancard", CREDIT, 1043, 1046);
        cancel("/cancelarOperacionPendienteBancard", "bancard", null, "transactionId", 1034, 1042, 1042);
        s.on("/iniciarPagoVoluntarioBancard", r -> bancard(r, FINE));
        last("/consultarUltimoPagoVoluntarioBancard", "bancard", FINE, 1044, 1047);
        s.on("/getCards", this::tarjetas);
        s.on("/deleteCard", r -> {
            User u = s.auth(r);
            if (!u.tarjetas.removeIf(c -> c.alias.equals(r.s("aliasToken")))) throw fail(1, "La tarjeta no existe");
            return new Res(1056, "Tarjeta eliminada");
        });

        s.on("/obtenerParametrosDecidir", r -> {
            s.auth(r);
            JsonObject d = s.seed.getAsJsonObject("decidir");
            return new Res(92, "").x("metodosDePago", metodos(d), "postUrl", s.base + "/decidir/pago", "nroComercio", d.get("nroComercio"),
                    "urlDinamica", s.base + "/decidir/notificacion", "clavePublica", d.get("clavePublica"));
        });
        s.on("/iniciarTransaccionDecidir", this::decidir);
        s.on("/consultarUltimaTransaccionDecidir",
                r -> last(s.auth(r), "decidir", r.s("operacionDecidir").contains("FINE") ? FINE : CREDIT, 87, 86));
        cancel("/cancelarTransaccionDecidir", "decidir", null, "codigoTransaccion", 90, 88, 89);

        credit("/iniciarCargaCreditoTodoPago", "todopago", 156, 158, 153, 153, 153, "amount", 154);
        fine("/iniciarPagoVoluntarioTodoPago", "todopago", 157, 158, 153, "fineId", 154);
        s.on("/consultarEstadoTransaccionTodoPago", r -> {
            Op o = lastOp(s.auth(r), "todopago", r.s("type").contains("FINE") ? FINE : CREDIT);
            if (o != null) return info(155, "", o);
            Res none = new Res(155, "No hay operaciones previas");
            none.o.remove("extra"); // the screens read "no extra" as "no previous operation"
            return none;
        });
        cancel("/cancelarOperacionPendienteTodoPago", "todopago", null, "todoPagoOperationId", 160, 159, 159);

        credit("/iniciarCargaCreditoPagoUno", "pagouno", 984, 985, 987, 988, 989, "monto", 1);
        fine("/iniciarPagoVoluntarioPagoUno", "pagouno", 984, 986, 1003, "idMulta", 1);
        s.on("/pagoUnoLastTransaction", r -> {
            boolean c = r.s("movementType").toUpperCase().contains("CREDIT");
            return last(s.auth(r), "pagouno", c ? CREDIT : FINE, c ? 997 : 998, c ? 995 : 996);
        });
        cancel("/cancelarOperacionPendientePagoUno", "pagouno", null, "transactionId", 990, 992, 991);

        s.on("/iniciarCargaCreditoPim", r -> pim(r, CREDIT));
        last("/consultarUltimaCargaCreditoPim", "pim", CREDIT, 192, 194);
        s.on("/iniciarPagoVoluntarioPim", r -> pim(r, FINE));
        last("/consultarUltimoPagoVoluntarioPim", "pim", FINE, 193, 195);
        s.on("/completarOperacionPendientePim", r -> pimFin(r, "PAID"));
        s.on("/cancelarOperacionPendientePim", r -> pimFin(r, "CANCELLED"));

        credit("/iniciarCargaCreditoProvinciaNet", "provincianet", 6004, 6006, 6009, 6010, 6011, "monto", 6000);
        last("/consultarUltimaCargaCreditoProvinciaNet", "provincianet", CREDIT, 6014, 6017);
        fine("/iniciarPagoVoluntarioProvinciaNet", "provincianet", 6004, 6007, 6002, "idMulta", 6000);
        last("/consultarUltimoPagoVoluntarioProvinciaNet", "provincianet", FINE, 6015, 6018);
        cancel("/cancelarOperacionPendienteProvinciaNet", "provincianet", null, "transactionId", 6005, 6012, 6003);

        credit("/iniciarCargaCreditoMacroClick", "macroclick", 954, 956, 960, 960, 961, "monto", 1);
        last("/consultarUltimaCargaCreditoMacroClick", "macroclick", CREDIT, 975, 977);
        fine("/iniciarPagoVoluntarioMacroClick", "macroclick", 954, 993, 978, "idMulta", 1);
        last("/consultarUltimoPagoVoluntarioMacroClick", "macroclick", FINE, 976, 979);
        cancel("/cancelarOperacionPendienteMacroClick", "macroclick", null, "transactionId", 955, 978, 978);

        s.on("/obtenerParametrosEPagos", r -> {
            s.auth(r);
            JsonObject v = s.seed.getAsJsonObject("epagos").deepCopy();
            v.add("metodosDePago", G.toJsonTree(metodos(v)));
            put(v, new Object[]{"postUrl", s.base + "/epagos/pago", "ok_url", s.base + "/resultado?estado=ok", "error_url", s.base + "/resultado?estado=error"});
            return new Res(915, "").x("postUrl", s.base + "/epagos/pago", "jsonValues", v);
        });
        credit("/iniciarCargaCreditoEPagos", "epagos", 916, 917, 921, 919, 920, "monto", 1);
        last("/consultarUltimaCargaCreditoEPagos", "epagos", CREDIT, 922, 927);
        fine("/iniciarPagoVoluntarioEPagos", "epagos", 916, 918, 1, "idMulta", 1);
        last("/consultarUltimoPagoVoluntarioEPagos", "epagos", FINE, 923, 928);
        cancel("/cancelarOperacionPendienteEPagos", "epagos", null, "transactionId", 924, 926, 926);

        credit("/iniciarCargaCreditoEcash", "ecash", 163, 166, 180, 180, 1, "monto", 1);
        last("/consultarUltimaCargaCreditoEcash", "ecash", CREDIT, 164, 172);
        cancel("/cancelarCargaCreditoEcash", "ecash", CREDIT, "preferenceId", 165, 167, 167);
        fine("/iniciarPagoVoluntarioEcash", "ecash", 169, 173, 167, "idMulta", 1);
        last("/consultarUltimoPagoVoluntarioEcash", "ecash", FINE, 170, 174);
        cancel("/cancelarPagoVoluntarioEcash", "ecash", FINE, "preferenceId", 171, 174, 174);

        s.page("/pasarela/", r -> pagina(r.s("_path").substring(10)));
        s.page("/getHTML", r -> pagina(r.s("processIDValue") + r.s("_path").substring(8)));
        s.page("/decidir/pago", r -> pagina(r.s("NROOPERACION")));
        s.page("/epagos/pago", r -> {
            for (String v : r.p.values()) if (find(v) != null && !v.matches("\\d+")) return pagina(v);
            return html("e-Pagos", "<p>Operación inexistente</p>");
        });
        s.page("/registerCard", this::registrarTarjeta);
        s.page("/ReciboPago", this::resultado);
        s.page("/resultado", this::resultado);
        s.page("/bancard/", r -> html("Bancard", "<p>Operación finalizada</p>"));
        s.page("/muni", r -> html(s.municipio.get("nombre").getAsString(), "<p>Sitio del municipio (simulado).</p>"));
    }

    // ---- operations ----
    Op create(String gw, String kind, User u, long cents) {
        Op o = new Op();
        o.id = ++s.seq;
        o.ref = "OP" + o.id + Integer.toHexString(0x1000 + s.rnd.nextInt(0xefff));
        o.gw = gw;
        o.kind = kind;
        o.user = u;
        o.cents = cents;
        o.fecha = s.now();
        s.ops.add(o);
        return o;
    }

    Op find(String key) {
        for (Op o : s.ops) if (o.ref.equals(key) || String.valueOf(o.id).equals(key)) return o;
        return null;
    }

    boolean same(Op o, User u, String gw, String kind) {
        return o.user == u && o.gw.equals(gw) && (kind == null ? CREDIT.equals(o.kind) || FINE.equals(o.kind) : kind.equals(o.kind));
    }

    Op pending(User u, String gw, String kind) {
        Op p = lastOp(u, gw, kind);
        return p != null && p.st.equals("PENDING") ? p : null;
    }

    Op lastOp(User u, String gw, String kind) {
        for (int i = s.ops.size() - 1; i >= 0; i--) if (same(s.ops.get(i), u, gw, kind)) return s.ops.get(i);
        return null;
    }

    String pageUrl(Op o) {
        return o.gw.equals("bancard") ? s.base + "/getHTML?processIDValue=" + o.ref : s.base + "/pasarela/" + o.ref;
    }

    static String estado(Op o) {
        String[] n = switch (o.gw) {
            case "mercadopago", "ecash", "pim" -> new String[]{"PENDIENTE", "PAGA", "CANCELADA", "CANCELADA"};
            case "decidir" -> new String[]{"PENDING", "PAYED", "CANCELLED", "USER_CANCELLED"};
            case "todopago" -> new String[]{"PENDING", "PAID", "CANCELLED", "REJECTED"};
            case "epagos", "pagouno" -> new String[]{"PENDING", "PAID", "CANCELLED", "ERROR"};
            default -> SUB.equals(o.kind) && o.gw.equals("bancard") ? new String[]{"PENDIENTE", "PAGADO", "CANCELADO", "RECHAZADO"}
                    : new String[]{"PENDING", "PAID", "CANCELLED", "CANCELLED"};
        };
        return n[switch (o.st) { case "PENDING" -> 0; case "PAID" -> 1; case "CANCELLED" -> 2; default -> 3; }];
    }

    String concepto(Op o) {
        return switch (o.kind) {
            case CREDIT -> "Carga de crédito SEM";
            case FINE -> "Pago voluntario del acta " + Fines.acta(o.fine);
            case SUB -> "Abono " + o.plan.nombre + " - " + o.plate;
            default -> "Estacionamiento puntual " + o.plate + " - " + o.zone.nombre + " (" + o.minutes + " min)";
        };
    }

    Res info(int code, String msg, Op o) {
        String url = pageUrl(o), est = estado(o), gwu = o.gw.toUpperCase();
        Res r = new Res(code, msg).x("estado", est, "status", est, "monto", o.cents, "fecha", fmt(o.fecha), "timestamp", fmt(o.fecha),
                "preferenceId", o.ref, "preferenceUrl", url, "url", url, "payButtonUrl", url, "transactionId", o.ref,
                "idOperacion", String.valueOf(o.id), "token", o.ref, "codigoTransaccion", o.id, "todoPagoOperationId", o.id,
                "todoPagoStatusCode", est, "processId", o.ref, "process_id", o.ref, "metodoPago", o.gw, "nroDocumento", o.doc,
                "tipo", o.gw.equals("ecash") ? (FINE.equals(o.kind) ? "EcashPagoVoluntarioTarjeta" : "EcashCargaCreditoTarjeta") : o.kind,
                "type", FINE.equals(o.kind) ? gwu + "_FINE_VOLUNTARY_PAYMENT" : gwu + "_CREDIT_CHARGE");
        if (o.fine != null) r.x("tipoMulta", o.fine.tipo, "fineType", o.fine.tipoNombre, "codigoMulta", o.fine.codigo,
                "idMulta", o.fine.id, "nroActa", o.fine.id, "fineId", o.fine.id, "licensePlate", o.plate);
        if (o.plan != null) r.x("inicioAbono", DT.format(o.desde), "finAbono", DT.format(Abonos.hasta(o.plan, o.desde)),
                "zonaAbono", o.zone.nombre, "matricula", o.plate, "licensePlate", o.plate);
        if (o.gw.equals("macroclick") || o.gw.equals("provincianet"))
            r.x("callbackSuccess", s.base + "/ReciboPago?op=" + o.ref, "callbackCancel", s.urlMunicipio + "/pago-cancelado",
                    "guidComercio", s.seed.get("guidComercio").getAsString(), "commerceSubsidiary", "SEM", "semTxId", o.ref,
                    "totalPrice", money(o.cents), "productName", concepto(o), "productPrice", money(o.cents), "informacion", concepto(o),
                    "hash", String.format("%08x", (o.ref + o.cents).hashCode()), "idUser", o.user == null ? null : o.user.nroCuenta);
        return r;
    }

    void habilitado(String gw, String kind, int code) {
        boolean listed = false;
        for (String m : s.municipio.get("metodoPago").getAsString().split(","))
            listed |= m.trim().equals(gw) || gw.equals("ecash") && m.trim().equals("ecopago");
        boolean on = CREDIT.equals(kind) ? s.municipio.get("cargaCreditoHabilitada").getAsBoolean()
                : s.municipio.get("pagoVoluntarioHabilitado").getAsBoolean() && !s.municipio.get("pagoVoluntarioConsulta").getAsBoolean();
        if (!listed || !on) throw fail(code, "La operación no está habilitada con " + NAME.get(gw));
    }

    Op credit(Req r, User u, String gw, String key, int pend, int empty, int min, int max) {
        Op p = pending(u, gw, CREDIT);
        if (p != null) throw new Fail(info(pend, "Tiene una carga de crédito pendiente", p));
        Long c = r.l(key);
        long mn = s.seed.get("montoMinimo").getAsLong(), mx = s.seed.get("montoMaximo").getAsLong();
        if (c == null || c <= 0 && !gw.equals("epagos")) throw fail(empty, "Ingrese el monto a cargar"); // e-Pagos: 0 is below the minimum
        if (c < mn) throw new Fail(new Res(min, "El monto mínimo es " + money(mn)).x("montoMinimo", money(mn), "minimum", mn / 100.0));
        if (c > mx) throw new Fail(new Res(max, "El monto máximo es " + money(mx)).x("maximum", mx / 100.0));
        Op o = create(gw, CREDIT, u, c);
        o.email = r.s("email");
        return o;
    }

    Op fine(Req r, User u, String gw, String key, int pend, int bad) {
        Op p = pending(u, gw, FINE);
        if (p != null) throw new Fail(info(pend, "Tiene un pago voluntario pendiente", p));
        Fines.Fine f = s.fines.find(r.l(key));
        int st = gw.equals("pagouno") ? 1004 : bad;
        if (f == null) throw fail(bad, "El acta indicada no existe");
        if (f.pagada) throw fail(st, "El acta ya fue pagada");
        if (!s.fines.pagable(f)) throw fail(st, "El acta está vencida y no puede pagarse en línea");
        for (Op x : s.ops) if (x.fine == f && x.st.equals("PENDING")) throw fail(st, "El acta tiene un pago en curso");
        Op o = create(gw, FINE, u, s.fines.importe(f));
        o.fine = f;
        o.plate = f.patente;
        o.email = r.s("email");
        return o;
    }

    void credit(String path, String gw, int ok, int pend, int empty, int min, int max, String key, int off) {
        s.on(path, r -> {
            User u = s.auth(r);
            habilitado(gw, CREDIT, off);
            return info(ok, "Operación iniciada. Complete el pago en " + NAME.get(gw), credit(r, u, gw, key, pend, empty, min, max));
        });
    }

    void fine(String path, String gw, int ok, int pend, int bad, String key, int off) {
        s.on(path, r -> {
            User u = s.auth(r);
            habilitado(gw, FINE, off);
            return info(ok, "Pago iniciado. Complete el pago en " + NAME.get(gw), fine(r, u, gw, key, pend, bad));
        });
    }

    Res last(User u, String gw, String kind, int ok, int none) {
        Op o = lastOp(u, gw, kind);
        if (o == null) throw fail(none, "No hay operaciones previas");
        return info(ok, "", o);
    }

    void last(String path, String gw, String kind, int ok, int none) { s.on(path, r -> last(s.auth(r), gw, kind, ok, none)); }

    void cancel(String path, String gw, String kind, String key, int ok, int none, int notPending) {
        s.on(path, r -> {
            User u = s.auth(r);
            Op o = r.has(key) ? find(r.s(key)) : pending(u, gw, kind);
            if (o == null || !same(o, u, gw, kind)) throw fail(none, "No existe la operación indicada");
            if (!o.st.equals("PENDING")) throw fail(notPending, "La operación no está pendiente");
            settle(o, "CANCELLED");
            return info(ok, "Operación cancelada", o);
        });
    }

    Res completar(Req r, int ok, int bad) {
        User u = s.auth(r);
        Op o = find(r.s("idPago"));
        if (o == null || o.user != u || !o.st.equals("PAID")) throw fail(bad, "El pago indicado no fue acreditado");
        return info(ok, "Pago acreditado", o);
    }

    /** Applies the gateway's verdict; the balance, fine, subscription or punctual parking changes only when paid. */
    void settle(Op o, String st) {
        if (!o.st.equals("PENDING")) return;
        o.st = st;
        o.fecha = s.now();
        if (!st.equals("PAID")) return;
        User u = o.user;
        switch (o.kind) {
            case CREDIT -> {
                double prev = u.saldo;
                u.saldo = round(u.saldo + o.cents / 100.0);
                s.mov(u, "credit.charge", "Carga de crédito " + NAME.get(o.gw), o.cents / 100.0, prev, null, null, null);
            }
            case FINE -> {
                o.fine.pagada = true;
                s.mov(u, "voluntary.payment", "Pago voluntario acta " + Fines.acta(o.fine) + " (" + NAME.get(o.gw) + ")",
                        o.cents / 100.0, u.saldo, o.plate, null, null);
            }
            case SUB -> s.abonos.alta(o);
            default -> {
                Park p = new Park();
                p.id = ++s.seq;
                p.nroCtrl = ++s.seq;
                p.start = o.start;
                p.hasta = o.start + o.minutes * 60_000L;
                p.plate = o.plate;
                p.zone = o.zone;
                s.parks.add(p);
                System.out.println("[E-mail a " + o.email + "] " + concepto(o) + " confirmado, desde " + fmt(p.start) + " hasta " + fmt(p.hasta));
            }
        }
    }

    boolean act(String ref, String st) {
        Op o = find(ref);
        if (o == null || !o.st.equals("PENDING")) return false;
        settle(o, st);
        return true;
    }

    // ---- gateway-specific starts ----
    Res bancard(Req r, String kind) {
        User u = s.auth(r);
        habilitado("bancard", kind, 1);
        if (!r.s("email").matches(Account.MAIL)) throw fail(1049, "Ingrese un e-mail válido");
        Card c = r.has("aliasToken") ? card(u, r.s("aliasToken")) : null;
        if (r.has("aliasToken") && c == null) throw fail(1, "La tarjeta no existe");
        Op o = CREDIT.equals(kind) ? credit(r, u, "bancard", "monto", 1035, 1049, 1039, 1040) : fine(r, u, "bancard", "idMulta", 1036, 1047);
        if (c == null) return info(1033, "Operación iniciada", o);
        settle(o, "PAID");
        return info(1053, "Pago realizado con la tarjeta " + c.numero, o);
    }

    Res decidir(Req r) {
        User u = s.auth(r);
        boolean f = r.s("operacionDecidir").contains("FINE");
        habilitado("decidir", f ? FINE : CREDIT, f ? 83 : 78);
        if (!r.has("metodoDePago")) throw fail(81, "Seleccione el medio de pago");
        Op o = f ? fine(r, u, "decidir", "nroActa", 80, 84) : credit(r, u, "decidir", "monto", 80, 79, 79, 79);
        return info(f ? 85 : 82, "Transacción iniciada", o);
    }

    Res pim(Req r, String kind) {
        User u = s.auth(r);
        habilitado("pim", kind, 1);
        if (!r.s("documentNumber").matches("\\d{6,9}")) throw fail(1, "Ingrese su número de documento");
        Op o = CREDIT.equals(kind) ? credit(r, u, "pim", "monto", 187, 188, 188, 188) : fine(r, u, "pim", "idMulta", 187, 189);
        o.doc = r.s("documentNumber");
        return info(CREDIT.equals(kind) ? 185 : 186, "Operación registrada. Confírmela con Pagar", o);
    }

    Res pimFin(Req r, String st) {
        User u = s.auth(r);
        Op o = r.has("transactionId") ? find(r.s("transactionId")) : pending(u, "pim", null);
        if (o == null || !same(o, u, "pim", null) || !o.st.equals("PENDING")) throw fail(189, "No existe una operación pendiente");
        settle(o, st);
        return info(CREDIT.equals(o.kind) ? 190 : 191, st.equals("PAID") ? "Pago confirmado" : "Operación cancelada", o);
    }

    static List<JsonObject> metodos(JsonObject cfg) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : cfg.getAsJsonArray("metodosDePago")) {
            String c = e.getAsJsonObject().get("code").getAsString(), n = e.getAsJsonObject().get("name").getAsString();
            l.add(obj("code", c, "name", n, "descripcion", n, "description", n));
        }
        return l;
    }

    // ---- Bancard cards ----
    Card card(User u, String alias) {
        for (Card c : u.tarjetas) if (c.alias.equals(alias)) return c;
        return null;
    }

    Res tarjetas(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (Card c : s.auth(r).tarjetas)
            l.add(obj("alias_token", c.alias, "aliasToken", c.alias, "card_masked_number", c.numero, "cardMaskedNumber", c.numero,
                    "expiration_date", c.vence, "expirationDate", c.vence, "card_brand", c.marca, "cardBrand", c.marca));
        return new Res(l.isEmpty() ? 1051 : 1052, l.isEmpty() ? "No tiene tarjetas registradas" : "").x("cards", l, "tarjetasBancard", l);
    }

    String addCard(User u, String number, String expiry) {
        Card c = new Card();
        c.alias = "AT" + ++s.seq + Integer.toHexString(0x1000 + s.rnd.nextInt(0xefff));
        c.numero = number.substring(0, 4) + " **** **** " + number.substring(number.length() - 4);
        c.vence = expiry;
        c.marca = switch (number.charAt(0)) { case '4' -> "VISA"; case '5' -> "MASTERCARD"; case '3' -> "AMEX"; default -> "BANCARD"; };
        u.tarjetas.add(c);
        return c.alias;
    }

    String registrarTarjeta(Req r) {
        User u = s.sessions.get(r.s("token"));
        String num = r.s("numero").replaceAll("\\s", ""), vence = r.s("vence");
        if (u == null) return "redirect:" + s.base + "/bancard/add_new_card_fail?description=" + URLEncoder.encode("Sesión inválida", StandardCharsets.UTF_8);
        if (!r.s("_path").startsWith("/registerCard/guardar"))
            return html("Bancard - Agregar tarjeta", "<form method=\"post\" action=\"" + s.base + "/registerCard/guardar?token=" + esc(r.s("token"))
                    + "\"><p>Número <input name=\"numero\" inputmode=\"numeric\"></p><p>Vencimiento (MM/AA) <input name=\"vence\"></p>"
                    + "<button type=\"submit\">Agregar</button></form>");
        if (!num.matches("\\d{13,19}") || !vence.matches("(0[1-9]|1[0-2])/\\d{2}"))
            return "redirect:" + s.base + "/bancard/add_new_card_fail?description=" + URLEncoder.encode("Datos de tarjeta incorrectos", StandardCharsets.UTF_8);
        addCard(u, num, vence);
        return "redirect:" + s.base + "/bancard/add_new_card_success";
    }

    // ---- gateway pages ----
    String pagina(String spec) {
        String[] a = spec.replaceFirst("^/", "").split("/", 2);
        Op o = find(a[0]);
        if (o == null) return html("Pasarela de pago", "<p>Operación inexistente</p>");
        if (a.length > 1 && !a[1].isEmpty()) {
            settle(o, a[1].equals("pagar") ? "PAID" : a[1].equals("rechazar") ? "REJECTED" : "CANCELLED");
            boolean ok = o.st.equals("PAID");
            if (o.gw.equals("bancard")) return "redirect:" + s.base + "/bancard/" + (SUB.equals(o.kind) ? "abono/done"
                    : (CREDIT.equals(o.kind) ? "credito" : "voluntaryPaymentBancard") + "/result?status=payment_" + (ok ? "success" : "fail"));
            if (o.gw.equals("macroclick") || o.gw.equals("provincianet"))
                return "redirect:" + (ok ? s.base + "/ReciboPago?op=" + o.ref : s.urlMunicipio + "/pago-cancelado");
            return "redirect:" + s.base + "/resultado?op=" + o.ref;
        }
        String act = o.gw.equals("bancard") ? s.base + "/getHTML/%s?processIDValue=" + o.ref : s.base + "/pasarela/" + o.ref + "/%s";
        StringBuilder b = new StringBuilder(datos(o));
        if (o.st.equals("PENDING"))
            for (String[] x : new String[][]{{"pagar", "Pagar"}, {"cancelar", "Cancelar"}, {"rechazar", "Rechazar"}})
                b.append("<form method=\"post\" action=\"").append(String.format(act, x[0])).append("\"><button type=\"submit\">")
                        .append(x[1]).append("</button></form>");
        return html(NAME.get(o.gw) + " (pasarela simulada)", b.toString());
    }

    String datos(Op o) {
        return "<p>" + esc(concepto(o)) + "</p><p>Monto: " + esc(s.municipio.get("simboloMoneda").getAsString()) + money(o.cents)
                + "</p><p>Estado: " + estado(o) + "</p><p>Operación: " + o.ref + "</p>";
    }

    String resultado(Req r) {
        Op o = find(r.s("op"));
        return html("Resultado del pago", o == null ? "<p>Operación finalizada</p>" : datos(o));
    }
}
