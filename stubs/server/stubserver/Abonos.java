// Stand-in SEM backend: subscriptions (abonos) per plate: plans, purchase through a gateway, active ones.
package stubserver;

import com.google.gson.JsonObject;
import stubserver.SemServer.Card;
import stubserver.SemServer.Op;
import stubserver.SemServer.Plan;
import stubserver.SemServer.Req;
import stubserver.SemServer.Res;
import stubserver.SemServer.Sub;
import stubserver.SemServer.User;
import stubserver.SemServer.Zone;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import static stubserver.SemServer.*;

/**
 * Serves the subscription routes of the SemServer: plan listing and details, active subscriptions,
 * and a start, check and cancel route per payment gateway, each with its own reply codes. A start
 * authenticates, checks the gateway, plate, plan and a start date no earlier than today; it reuses
 * the plate's last pending operation for that gateway, otherwise rejects a subscription
 * overlapping in the same zone and creates one, and settles it as paid when an aliasToken card is
 * sent. alta turns an operation into a Sub: a 30-day plan starting at midnight of day 1 ends at
 * 23:59 of day 30. activo then checks that window, the daily hours and, when required, the zone's
 * operating days.
 */
final class Abonos {
    final SemServer s;

    Abonos(SemServer s) {
        this.s = s;
        s.on("/subscriptionsList", this::lista);
        s.on("/subscriptionDetails", this::detalle);
        s.on("/subscriptionsActive", this::activos);
        start("/subscriptionStartMercadoPago", "mercadopago", 966);
        start("/subscriptionStartBancard", "bancard", 1033);
        start("/subscriptionStartProvinciaNet", "provincianet", 6004);
        start("/subscriptionStartMacroClick", "macroclick", 954);
        start("/subscriptionStartEPagos", "epagos", 916);
        start("/subscriptionStartEcash", "ecash", 163);
        check("/subscriptionCheckLastMercadoPago", "mercadopago", 1008, 1007);
        check("/subscriptionCheckLastBancard", "bancard", 1045, 1048);
        check("/subscriptionCheckLastProvinciaNet", "provincianet", 6016, 6019);
        check("/subscriptionCheckLastMacroClick", "macroclick", 1011, 1012);
        check("/subscriptionCheckLastEPagos", "epagos", 1009, 1010);
        cancel("/subscriptionCancelMercadoPago", "mercadopago", "preferenceId", 965, 1007);
        cancel("/subscriptionCancelBancard", "bancard", "transactionId", 1034, 1042);
        cancel("/subscriptionCancelProvinciaNet", "provincianet", "transactionId", 6005, 6017);
        cancel("/subscriptionCancelMacroClick", "macroclick", "transactionId", 955, 978);
        cancel("/subscriptionCancelEPagos", "epagos", "transactionId", 924, 926);
    }

    static LocalDateTime hasta(Plan p, LocalDateTime desde) { return desde.plusDays(p.dias).minusMinutes(1); }

    LocalDateTime desde(Req r) {
        LocalDate d;
        try {
            d = LocalDate.parse(r.s("inicio"), D);
        } catch (RuntimeException e) {
            throw fail(951, "La fecha de inicio es incorrecta");
        }
        if (d.isBefore(at(s.now()).toLocalDate())) throw fail(951, "La fecha de inicio no puede ser anterior a hoy");
        return d.atStartOfDay();
    }

    Plan plan(Long id) {
        for (Plan p : s.plans) if (id != null && p.id == id) return p;
        return null;
    }

    String owned(User u, Req r) {
        String plate = s.plate(r.s("matricula"));
        if (u.patentes.stream().noneMatch(x -> x.patente.equals(plate))) throw fail(149, "La patente " + plate + " no está registrada en su cuenta");
        return plate;
    }

    JsonObject json(Plan p, String plate, LocalDateTime d) {
        return obj("id", p.id, "anio", (long) d.getYear(), "nombre", p.nombre, "tipo", p.tipoAbono, "diasConsecutivos", p.dias,
                "zona", zona(s.zone(p.zona)), "matricula", plate, "inicioAbono", DT.format(d), "finAbono", DT.format(hasta(p, d)),
                "horaInicio", p.horaInicio, "horaFin", p.horaFin, "monto", money(p.monto), "montoTotal", money(p.monto),
                "recalculaMonto", false, "soloDiasOperables", p.soloDiasOperables, "frentista", p.frentista == null ? null : obj("tipo", p.frentista));
    }

    Res lista(Req r) {
        User u = s.auth(r);
        String plate = owned(u, r);
        LocalDateTime d = desde(r);
        List<JsonObject> l = new ArrayList<>();
        for (Plan p : s.plans) l.add(json(p, plate, d));
        return new Res(950, "").x("abonos", l, "matricula", plate);
    }

    Res detalle(Req r) {
        Plan p = plan(r.l("abono"));
        if (p == null) throw fail(951, "El abono seleccionado no existe");
        String plate = s.plate(r.s("matricula"));
        LocalDateTime d = desde(r);
        return new Res(950, "").x("inicioAbono", DT.format(d), "finAbono", DT.format(hasta(p, d)), "matricula", plate,
                "montoACobrarConDescuento", money(p.monto), "montoACobrarSinDescuento", money(p.monto));
    }

    Res activos(Req r) {
        User u = s.auth(r);
        List<String> plates = new ArrayList<>();
        if (r.has("matricula")) plates.add(s.plate(r.s("matricula")));
        else u.patentes.forEach(x -> plates.add(x.patente));
        List<JsonObject> l = new ArrayList<>();
        for (Sub x : s.subs)
            if (plates.contains(x.plate) && x.hasta > s.now()) {
                JsonObject o = json(x.plan, x.plate, at(x.desde));
                put(o, new Object[]{"fechaInicio", fmt(x.desde), "fechaFin", fmt(x.hasta), "inicioAbono", fmt(x.desde), "finAbono", fmt(x.hasta),
                        "monto", money(x.cents), "montoTotal", money(x.cents)});
                l.add(o);
            }
        return new Res(950, l.isEmpty() ? "No tiene abonos vigentes" : "").x("abonos", l);
    }

    Op last(String plate, String gw) {
        for (int i = s.ops.size() - 1; i >= 0; i--) {
            Op o = s.ops.get(i);
            if (SUB.equals(o.kind) && o.gw.equals(gw) && o.plate.equals(plate)) return o;
        }
        return null;
    }

    void start(String path, String gw, int ok) {
        int err = gw.equals("bancard") ? 1030 : 951;
        s.on(path, r -> {
            User u = s.auth(r);
            s.money.habilitado(gw, SUB, err);
            String plate = owned(u, r);
            Plan p = plan(r.l("abono"));
            if (p == null) throw fail(err, "El abono seleccionado no existe");
            LocalDateTime d = desde(r);
            Op o = last(plate, gw);
            if (o == null || !o.st.equals("PENDING")) {
                for (Sub x : s.subs)
                    if (x.plate.equals(plate) && x.plan.zona == p.zona && x.desde < ms(hasta(p, d)) && x.hasta > ms(d))
                        throw fail(err, "La patente ya tiene un abono en ese período");
                o = s.money.create(gw, SUB, u, p.monto);
                o.plan = p;
                o.plate = plate;
                o.desde = d;
                o.zone = s.zone(p.zona);
                o.email = r.s("email");
            }
            if (!r.has("aliasToken")) return s.money.info(ok, "Complete el pago del abono en " + Money.NAME.get(gw), o);
            Card c = s.money.card(u, r.s("aliasToken"));
            if (c == null) throw fail(err, "La tarjeta no existe");
            s.money.settle(o, "PAID");
            return s.money.info(1053, "Abono pagado con la tarjeta " + c.numero, o);
        });
    }

    void check(String path, String gw, int ok, int none) {
        s.on(path, r -> {
            if (r.p.containsKey("token")) s.auth(r);
            Op o = last(r.s("matricula").toUpperCase().replaceAll("[\\s.-]", ""), gw);
            if (o == null) throw fail(none, "No hay abonos comprados para la patente");
            return s.money.info(ok, "", o).x("monto", o.cents / 100); // the purchase screens show it in pesos
        });
    }

    void cancel(String path, String gw, String key, int ok, int none) {
        s.on(path, r -> {
            if (r.p.containsKey("token")) s.auth(r);
            Op o = r.has(key) ? s.money.find(r.s(key)) : last(r.s("matricula").toUpperCase().replaceAll("[\\s.-]", ""), gw);
            if (o == null || !SUB.equals(o.kind) || !o.gw.equals(gw) || !o.st.equals("PENDING")) throw fail(none, "No hay un abono pendiente");
            s.money.settle(o, "CANCELLED");
            return s.money.info(ok, "Abono pendiente anulado", o);
        });
    }

    void alta(Op o) {
        Sub x = new Sub();
        x.plate = o.plate;
        x.gw = o.gw;
        x.plan = o.plan;
        x.desde = ms(o.desde);
        x.hasta = ms(hasta(o.plan, o.desde));
        x.cents = o.cents;
        s.subs.add(x);
    }

    /** True when the plate has a paid subscription covering zone z at that moment (daily hours and operating days included). */
    boolean activo(String plate, Zone z, long t) {
        LocalDateTime a = at(t);
        int m = a.getHour() * 60 + a.getMinute();
        for (Sub x : s.subs)
            if (x.plate.equals(plate) && x.plan.zona == z.id && x.desde <= t && t < x.hasta && m >= minutes(x.plan.horaInicio)
                    && m < minutes(x.plan.horaFin) && (!x.plan.soloDiasOperables || z.dias.contains(a.getDayOfWeek().getValue())))
                return true;
        return false;
    }
}
