// Stand-in SEM backend: parking fines per plate, their due dates and the amounts owed at each one.
package stubserver;

import com.google.gson.JsonObject;
import stubserver.SemServer.Req;
import stubserver.SemServer.Res;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static stubserver.SemServer.*;

final class Fines {
    /** A fine; vencimientos = [days after the check, surcharge %]; after the last one it is overdue (recargoVencida %). */
    static final class Fine {
        long id, monto; String patente, codigo, tipo, tipoNombre, direccion; int diasAtras, recargoVencida;
        List<int[]> vencimientos = new ArrayList<>();
        transient long fecha;
        transient boolean pagada;
    }

    final SemServer s;
    final List<Fine> all;

    Fines(SemServer s) {
        this.s = s;
        all = Arrays.asList(G.fromJson(s.seed.get("multas"), Fine[].class));
        for (Fine f : all) f.fecha = s.now() - f.diasAtras * 86_400_000L;
        s.on("/licensePlatesCurrentInfractions", this::buscar);
    }

    Fine find(Long id) {
        for (Fine f : all) if (id != null && f.id == id) return f;
        return null;
    }

    static String acta(Fine f) { return f.tipo + "-" + f.codigo; }

    LocalDate due(Fine f, int[] v) { return at(f.fecha).toLocalDate().plusDays(v[0]); }

    /** Current expirations: the due dates still ahead with their amounts, or one dateless entry with the overdue amount. */
    List<JsonObject> vencimientos(Fine f) {
        List<JsonObject> l = new ArrayList<>();
        LocalDate hoy = at(s.now()).toLocalDate();
        for (int[] v : f.vencimientos)
            if (!due(f, v).isBefore(hoy)) {
                long c = f.monto * (100 + v[1]) / 100;
                l.add(obj("expirationDate", D.format(due(f, v)), "computedValue", money(c), "computedValueToCharge", c));
            }
        if (l.isEmpty()) {
            long c = f.monto * (100 + f.recargoVencida) / 100;
            l.add(obj("expirationDate", "", "computedValue", money(c), "computedValueToCharge", c));
        }
        return l;
    }

    long importe(Fine f) { return vencimientos(f).get(0).get("computedValueToCharge").getAsLong(); }

    boolean pagable(Fine f) { return !f.pagada && !vencimientos(f).get(0).get("expirationDate").getAsString().isEmpty(); }

    JsonObject json(Fine f) {
        return obj("licensePlateNumber", f.patente, "checkDate", fmt(f.fecha), "fineCode", f.codigo, "fineId", f.id,
                "fineTypeAcronym", f.tipo, "address", f.direccion, "pagar", pagable(f), "expirations", vencimientos(f));
    }

    Res buscar(Req r) {
        s.auth(r);
        String plate = s.plate(r.s("matricula"));
        List<JsonObject> l = new ArrayList<>();
        for (Fine f : all) if (f.patente.equals(plate) && !f.pagada) l.add(json(f));
        return new Res(62, "").x("payableFines", l, "disclaimer", s.seed.get("disclaimerMultas").getAsString(),
                "cantidadInfracciones", l.size());
    }
}
