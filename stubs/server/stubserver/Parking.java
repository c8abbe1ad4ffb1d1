// Stand-in SEM backend: municipality parameters, zones, tariffs, maps, sensors, parking start/end/status,
// punctual parking, programmed parking, movements and credit transfers.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.SemServer.Alarm;
import stubserver.SemServer.Fail;
import stubserver.SemServer.Op;
import stubserver.SemServer.Park;
import stubserver.SemServer.Req;
import stubserver.SemServer.Res;
import stubserver.SemServer.Sensor;
import stubserver.SemServer.User;
import stubserver.SemServer.Zone;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.SemServer.*;

final class Parking {
    final SemServer s;

    Parking(SemServer s) {
        this.s = s;
        s.on("/getVersion", r -> new Res(39, "").x("minVersion", s.minVersion, "ultVersion", s.seed.get("ultVersion").getAsDouble(),
                "urlDescarga", s.seed.get("urlDescarga").getAsString()));
        s.on("/getParametrosMunicipio", r -> new Res(23, "").top("municipio", s.municipio));
        s.on("/zones", this::zonas);
        s.on("/getTarifas", this::tarifas);
        s.on("/getPoligonos", this::poligonos);
        s.on("/getPorcentajesBalde", r -> { s.auth(r); return new Res(133, "").x("porcentajesBalde", s.seed.get("porcentajesBalde")); });
        s.on("/getBaldes", this::baldes);
        s.on("/comerciosAdheridos", r -> { s.auth(r); return new Res(22, "").x("comercios", s.seed.get("comercios")); });
        s.on("/iniciarEstacionamiento", this::iniciar);
        s.on("/finalizarEstacionamiento", this::finalizar);
        s.on("/consultarEstado", this::consultar);
        s.on("/calculatePrice", r -> new Res(981, "").x("price", puntual(r).cents));
        s.on("/initPunctualParking", this::initPuntual);
        s.on("/listSensors", r -> { s.auth(r); return new Res(209, "").x("sensors", sensores(r, null, null)); });
        s.on("/buscarSensorPorCodigo", this::sensorPorCodigo);
        s.on("/buscarSensoresPorCoordenadas", this::sensoresCerca);
        s.on("/addProgrammingParking", r -> programar(r, null));
        s.on("/modifyProgrammingParking", r -> programar(r, r.l("groupId")));
        s.on("/deleteProgrammingParking", this::borrarProgramado);
        s.on("/getProgrammingParkings", r -> new Res(310, "").x("estacionamientoProgramado", alarmas(s.auth(r))));
        s.on("/ultimasTransacciones", r -> new Res(14, "").x("transacciones", s.auth(r).movs));
        s.on("/creditTransfer", this::transferir);
    }

    Res zonas(Req r) {
        if (r.p.containsKey("token")) s.auth(r);
        List<JsonObject> l = new ArrayList<>();
        for (Zone z : s.zones) if ("true".equals(r.s("allZones")) || abierta(z, s.now())) l.add(zona(z));
        return new Res(40, "").x("zones", l);
    }

    Res tarifas(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (Zone z : s.zones) {
            if (r.has("idZona") && !r.s("idZona").equals("-999") && !r.s("idZona").equals(String.valueOf(z.id))) continue;
            List<JsonObject> esc = new ArrayList<>();
            for (int m = z.fraccion; m <= 60; m += z.fraccion)
                esc.add(obj("desde", (m - z.fraccion) + " min", "hasta", m + " min", "precio", costo(z, m) / 100.0));
            l.add(obj("idZona", z.id, "zona", z.nombre, "dia", horario(z).split(" de ")[0], "horario", z.desde + " a " + z.hasta,
                    "precioHora", z.precioHora / 100.0, "fraccionMinutos", z.fraccion, "escalones", esc));
        }
        return new Res(401, "").x("tarifas", l);
    }

    Res poligonos(Req r) {
        s.auth(r);
        List<JsonObject> l = new ArrayList<>();
        for (Zone z : s.zones) {
            List<JsonObject> lin = new ArrayList<>();
            for (int i = 0; i < z.poligono.size(); i++) lin.add(obj("posicion", i, "lat", z.poligono.get(i)[0], "lng", z.poligono.get(i)[1]));
            l.add(obj("nombre", z.nombre, "horarios", horario(z), "color", z.color, "lineas", lin));
        }
        return new Res(130, "").x("segmentos", l);
    }

    Res baldes(Req r) {
        s.auth(r);
        List<JsonObject> l = new ArrayList<>();
        int i = 0;
        for (JsonElement e : s.seed.getAsJsonArray("baldes")) {
            JsonObject b = e.getAsJsonObject();
            int libres = b.get("lugares").getAsInt() - b.get("ocupados").getAsInt();
            for (Sensor x : s.sensors) if (x.balde == i && !"FREE".equals(s.status(x))) libres--;
            l.add(obj("initialStatus", obj("startLatitude", b.getAsJsonArray("desde").get(0), "startLongitude", b.getAsJsonArray("desde").get(1),
                    "endLatitude", b.getAsJsonArray("hasta").get(0), "endLongitude", b.getAsJsonArray("hasta").get(1), "places", b.get("lugares")),
                    "currentStatus", obj("emptyPlaces", Math.max(0, libres))));
            i++;
        }
        return new Res(93, "").x("baldes", l);
    }

    // ---- parking ----
    List<Park> mine(User u) {
        List<Park> l = new ArrayList<>();
        for (Park p : s.parks) if (p.user == u) l.add(p);
        return l;
    }

    int infracciones(String plate) {
        int n = 0;
        for (Fines.Fine f : s.fines.all) if (f.patente.equals(plate) && !f.pagada) n++;
        return n;
    }

    JsonObject activo(Park p, boolean nuevo) {
        String dev = p.sensor == null ? "" : p.sensor.codigo;
        return obj("id", p.id, "matricula", p.plate, "zona", zona(p.zone), "hora", DM.format(at(p.start)), "fechaInicio", fmt(p.start),
                "nroCtrl", p.nroCtrl, "cantidadInfracciones", infracciones(p.plate), "inicioNuevo", nuevo,
                "progresoEnSegundos", Math.max(0, (s.now() - p.start) / 1000), "externalDeviceId", dev,
                "informacionSensorParking", obj("externalDeviceId", dev), "saldo", p.user == null ? null : p.user.saldo);
    }

    Res estado(User u, int code, String msg, Park p) {
        Res res = new Res(code, msg).top("saldo", u.saldo).x("hasToSetMail", u.email.isEmpty(), "hasToValidateMail", u.validarMail);
        if (p == null) return res;
        List<JsonObject> l = new ArrayList<>();
        for (Park x : mine(u)) l.add(activo(x, code == 6 && x == p));
        JsonObject a = activo(p, code == 6);
        return res.top("matricula", p.plate, "zona", zona(p.zone), "sensor", p.sensor == null ? null : s.sensorJson(p.sensor))
                .x("estacionamientos", l, "hora", a.get("hora"), "nroCtrl", p.nroCtrl, "progresoEnSegundos", a.get("progresoEnSegundos"),
                        "cantidadInfracciones", a.get("cantidadInfracciones"), "informacionSensorParking", a.get("informacionSensorParking"));
    }

    Res iniciar(Req r) {
        User u = s.auth(r);
        try {
            return iniciar(u, r);
        } catch (Fail f) {
            f.r.top("saldo", u.saldo);
            throw f;
        }
    }

    Res iniciar(User u, Req r) {
        String plate = s.plate(r.s("matricula"));
        Sensor sen = null;
        if (r.has("internalDeviceId")) {
            sen = s.sensor(r.s("internalDeviceId"));
            if (sen == null) throw fail(906, "El sensor ingresado no existe");
            if (sen.zona == null) throw fail(905, "El sensor no tiene zona asignada");
        }
        Long zid = r.l("zona");
        Zone z = zid == null || zid == -999 ? (sen == null ? null : s.zone(sen.zona)) : s.zone(zid);
        if (z == null) throw fail(1, "Seleccione una zona de estacionamiento");
        if (sen != null && sen.zona != z.id) throw fail(907, "El sensor no corresponde a la zona seleccionada");
        if (sen != null && !"FREE".equals(s.status(sen))) throw fail(909, "El lugar del sensor " + sen.codigo + " está ocupado");
        for (JsonElement e : s.seed.getAsJsonArray("patentesExentas"))
            if (e.getAsString().equals(plate)) throw fail(211, "La patente " + plate + " está exenta de pago");
        Park prev = s.park(plate);
        if (prev != null) throw prev.user == null ? fail(3, "La patente tiene un estacionamiento puntual vigente")
                : fail(4, "La patente " + plate + " ya tiene un estacionamiento iniciado");
        if (s.abonos.activo(plate, z, s.now())) throw fail(210, "La patente tiene un abono vigente en la zona");
        if (!abierta(z, s.now())) throw fail(13, "Fuera del horario de estacionamiento medido (" + horario(z) + ")");
        if (mine(u).size() >= Math.max(1, s.municipio.get("estacionamientoMax").getAsInt()))
            throw fail(76, "Alcanzó la cantidad máxima de estacionamientos simultáneos");
        if (u.saldo * 100 < costo(z, z.fraccion)) throw fail(5, "Saldo insuficiente para iniciar el estacionamiento");
        Park p = new Park();
        p.id = ++s.seq;
        p.nroCtrl = ++s.seq;
        p.start = s.now();
        p.user = u;
        p.plate = plate;
        p.zone = z;
        p.sensor = sen;
        s.parks.add(p);
        return estado(u, 6, "Estacionamiento iniciado para " + plate + " en " + z.nombre, p);
    }

    Res finalizar(Req r) {
        User u = s.auth(r);
        String plate = r.s("matricula").toUpperCase().replaceAll("[\\s.-]", "");
        Park p = null;
        for (Park x : mine(u)) if (x.plate.equals(plate)) p = x;
        if (p == null) return new Res(8, "No hay un estacionamiento activo para la patente " + plate).top("saldo", u.saldo);
        long end = s.now(), min = 0;
        for (long t = p.start; t < end; t += 60_000) if (abierta(p.zone, t)) min++;
        long cents = costo(p.zone, min);
        double prev = u.saldo;
        u.saldo = round(u.saldo - cents / 100.0);
        s.parks.remove(p);
        s.mov(u, "parking", "Estacionamiento " + plate + " - " + p.zone.nombre, -cents / 100.0, prev, plate, p.zone,
                p.sensor == null ? null : p.sensor.codigo, p.start, end);
        List<JsonObject> l = new ArrayList<>();
        for (Park x : mine(u)) l.add(activo(x, false));
        long dur = (end - p.start) / 60_000;
        return new Res(10, "Estacionamiento finalizado. Costo: " + s.municipio.get("simboloMoneda").getAsString() + money(cents))
                .top("saldo", u.saldo, "matricula", plate, "zona", zona(p.zone))
                .x("horaFin", HM.format(at(end)), "duracion", String.format("%d:%02d", dur / 60, dur % 60), "nroCtrl", p.nroCtrl,
                        "costo", cents / 100.0, "monto", cents, "estacionamientos", l);
    }

    Res consultar(Req r) {
        User u = s.auth(r);
        List<Park> l = mine(u);
        if (l.isEmpty()) {
            boolean open = false;
            for (Zone z : s.zones) open |= abierta(z, s.now());
            return estado(u, open ? 8 : 13, open ? "No tiene estacionamientos activos" : "Fuera del horario de estacionamiento medido", null);
        }
        return estado(u, l.size() == 1 ? 2 : 77, l.size() == 1 ? "Estacionamiento activo" : "Tiene " + l.size() + " estacionamientos activos",
                l.get(l.size() - 1));
    }

    // ---- punctual (anonymous) parking ----
    Op puntual(Req r) {
        Op o = new Op();
        o.zone = s.zone(r.l("zoneId"));
        if (o.zone == null) throw fail(980, "Seleccione una zona");
        try {
            o.start = ms(LocalDateTime.parse(r.s("startTimestamp"), DT));
            o.minutes = Integer.parseInt(r.s("minutes"));
        } catch (RuntimeException e) {
            throw fail(980, "Indique el horario y la duración del estacionamiento");
        }
        if (o.minutes <= 0 || o.minutes > 24 * 60) throw fail(980, "La duración es incorrecta");
        if (o.start + o.minutes * 60_000L <= s.now()) throw fail(980, "El horario elegido ya pasó");
        o.cents = costo(o.zone, o.minutes);
        return o;
    }

    Res initPuntual(Req r) {
        Op o = puntual(r);
        try {
            o.plate = s.plate(r.s("licensePlateNumber"));
        } catch (Fail f) {
            throw fail(980, f.r.o.get("messageError").getAsString());
        }
        if (!r.s("mail").matches(Account.MAIL)) throw fail(980, "Ingrese un e-mail válido");
        if (!r.has("captcha")) throw fail(980, "No se pudo verificar que no es un robot");
        if (s.park(o.plate) != null) throw fail(980, "La patente ya tiene un estacionamiento vigente");
        o.email = r.s("mail");
        Op n = s.money.create("ecash", PUNCTUAL, null, o.cents);
        n.zone = o.zone;
        n.start = o.start;
        n.minutes = o.minutes;
        n.plate = o.plate;
        n.email = o.email;
        return new Res(982, "Complete el pago para confirmar el estacionamiento").x("requestUrl", s.money.pageUrl(n), "price", n.cents);
    }

    // ---- sensors ----
    List<JsonObject> sensores(Req r, Double lat, Double lng) {
        List<Sensor> l = new ArrayList<>();
        double radio = s.seed.get("radioSensoresMetros").getAsDouble();
        for (Sensor x : s.sensors)
            if (!("true".equals(r.s("onlyFree")) && !"FREE".equals(s.status(x))) && (lat == null || dist(x, lat, lng) <= radio)) l.add(x);
        if (lat != null) l.sort(Comparator.comparingDouble(x -> dist(x, lat, lng)));
        List<JsonObject> o = new ArrayList<>();
        for (Sensor x : l) o.add(s.sensorJson(x));
        return o;
    }

    static double dist(Sensor x, double lat, double lng) {
        double k = Math.PI / 180, dLat = (x.lat - lat) * k, dLng = (x.lng - lng) * k * Math.cos(lat * k);
        return 6_371_000 * Math.sqrt(dLat * dLat + dLng * dLng);
    }

    Res sensorPorCodigo(Req r) {
        s.auth(r);
        if (!r.has("sensorCode")) throw fail(904, "Ingrese el código del sensor");
        Sensor x = s.sensor(r.s("sensorCode"));
        if (x == null) throw fail(906, "No existe un sensor con el código " + r.s("sensorCode"));
        return new Res(1017, "").x("sensor", s.sensorJson(x));
    }

    Res sensoresCerca(Req r) {
        s.auth(r);
        List<JsonObject> l;
        try {
            l = sensores(r, Double.valueOf(r.s("latitud")), Double.valueOf(r.s("longitud")));
        } catch (NumberFormatException e) {
            throw fail(1014, "Ubicación incorrecta");
        }
        if (l.isEmpty()) throw fail(1014, "No hay lugares disponibles cerca de su ubicación");
        return new Res(1013, "").x("sensors", l);
    }

    // ---- programmed parking ----
    List<JsonObject> alarmas(User u) {
        List<JsonObject> l = new ArrayList<>();
        for (Alarm a : u.alarmas)
            l.add(obj("grupoId", a.grupoId, "inicio", a.inicio, "fin", a.fin, "habilitado", a.habilitado, "zona", zona(a.zona),
                    "matricula", a.patente, "dias", a.dias, "diasQuitar", new ArrayList<>()));
        return l;
    }

    static List<Integer> dias(String csv) {
        List<Integer> l = new ArrayList<>();
        for (String d : csv.split(",")) if (!d.isBlank()) l.add(Integer.valueOf(d.trim()));
        return l;
    }

    Res programar(Req r, Long grupo) {
        User u = s.auth(r);
        Alarm a = null;
        if (grupo != null) for (Alarm x : u.alarmas) if (x.grupoId == grupo) a = x;
        if (grupo != null && a == null) throw fail(307, "La programación no existe");
        int ini, fin;
        List<Integer> d;
        try {
            ini = minutes(r.s("horaInicio"));
            fin = minutes(r.s("horaFin"));
            d = dias(grupo == null ? r.s("dias") : r.s("diasagregar"));
            if (a != null) d.addAll(a.dias);
            d.removeAll(dias(r.s("diasquitar")));
            d.sort(null);
        } catch (RuntimeException e) {
            throw fail(301, "El horario o los días son incorrectos");
        }
        if (fin <= ini || d.isEmpty() || d.stream().anyMatch(x -> x < 1 || x > 7)) throw fail(301, "El horario o los días son incorrectos");
        Zone z = s.zone(r.l("zona"));
        if (z == null) throw fail(301, "Seleccione una zona");
        if (fin - ini < z.fraccion) throw fail(305, "La duración mínima es de " + z.fraccion + " minutos");
        String plate = s.plate(r.s("patente"));
        if (u.patentes.stream().noneMatch(p -> p.patente.equals(plate))) throw fail(21, "La patente no está registrada en su cuenta");
        if (!z.dias.containsAll(d) || ini < minutes(z.desde) || fin > minutes(z.hasta))
            throw fail(309, "El horario está fuera del horario operable de la zona (" + horario(z) + ")");
        for (Alarm x : u.alarmas)
            if (x != a && x.patente.equals(plate) && x.dias.stream().anyMatch(d::contains) && ini < minutes(x.fin) && minutes(x.inicio) < fin)
                throw fail(304, "Ya existe una programación para la patente en ese horario");
        if (u.saldo <= 0) throw fail(306, "No tiene saldo suficiente para programar estacionamientos");
        if (a != null && s.park(a.patente) != null) throw fail(314, "Hay un estacionamiento en curso para la patente");
        if (a == null) {
            a = new Alarm();
            a.grupoId = ++s.seq;
            u.alarmas.add(a);
        }
        a.inicio = r.s("horaInicio");
        a.fin = r.s("horaFin");
        a.habilitado = !"false".equalsIgnoreCase(r.s("estado"));
        a.zona = z;
        a.patente = plate;
        a.dias = d;
        return grupo == null ? new Res(300, "Estacionamiento programado") : new Res(312, "Programación modificada");
    }

    Res borrarProgramado(Req r) {
        User u = s.auth(r);
        Long g = r.l("groupId");
        if (g == null || !u.alarmas.removeIf(a -> a.grupoId == g)) throw fail(307, "La programación no existe");
        return new Res(308, "Programación eliminada");
    }

    // ---- transfers ----
    Res transferir(Req r) {
        User u = s.auth(r);
        JsonObject c = s.seed.getAsJsonObject("transferencias");
        double min = c.get("minimo").getAsDouble(), max = c.get("maximo").getAsDouble(), maxP = c.get("maximoPeriodo").getAsDouble();
        User to = s.user(r.s("userTo"));
        if (to == null) throw fail(54, "El usuario destino no está registrado");
        if (to == u) throw fail(63, "No puede transferirse saldo a sí mismo");
        double amt;
        try {
            amt = round(Double.parseDouble(r.s("amount").replace(',', '.')));
        } catch (NumberFormatException e) {
            throw fail(55, "El monto es incorrecto");
        }
        if (!(amt > 0)) throw fail(55, "El monto es incorrecto");
        if (amt < min) throw new Fail(new Res(56, "El monto mínimo es " + min).x("minimum", min, "balance", u.saldo));
        if (amt > max) throw new Fail(new Res(57, "El monto máximo es " + max).x("maximum", max, "balance", u.saldo));
        long now = s.now(), wait = c.get("minutosEntre").getAsLong() * 60_000;
        long[] last = u.transfers.isEmpty() ? null : u.transfers.get(u.transfers.size() - 1);
        if (last != null && now - last[0] < wait)
            return new Res(72, "Transferencia reciente").x("transferDate", fmt(last[0]), "code", last[1],
                    "minNextTransfer", (int) ((wait - (now - last[0]) + 59_999) / 60_000), "balance", u.saldo);
        long from = now - c.get("horasPeriodo").getAsLong() * 3_600_000;
        double sum = amt;
        for (long[] t : u.transfers) if (t[0] >= from) sum += t[2] / 100.0;
        if (sum > maxP) throw new Fail(new Res(58, "Supera el máximo transferible en el período")
                .x("start", fmt(from), "end", fmt(now), "maximum", maxP, "balance", u.saldo));
        if (!mine(u).isEmpty()) throw fail(59, "No puede transferir saldo con un estacionamiento activo");
        if (u.saldo < amt) throw fail(60, "Saldo insuficiente");
        long code = ++s.seq;
        u.transfers.add(new long[]{now, code, Math.round(amt * 100)});
        double pu = u.saldo, pt = to.saldo;
        u.saldo = round(u.saldo - amt);
        to.saldo = round(to.saldo + amt);
        s.mov(u, "credit.transfer", "Transferencia a " + to.login, -amt, pu, null, null, null);
        s.mov(to, "credit.transfer", "Transferencia de " + u.login, amt, pt, null, null, null);
        return new Res(61, "Transferencia realizada").x("code", code, "userFrom", u.login, "userTo", to.login, "amount", amt, "balance", u.saldo);
    }
}
