// Stand-in SEM backend: account, session, registration, plates, CVU alias and notification endpoints.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.SemServer.Plate;
import stubserver.SemServer.Req;
import stubserver.SemServer.Res;
import stubserver.SemServer.User;

import java.util.ArrayList;
import java.util.List;

import static stubserver.SemServer.G;
import static stubserver.SemServer.fail;
import static stubserver.SemServer.fmt;
import static stubserver.SemServer.obj;

final class Account {
    static final String MAIL = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";
    final SemServer s;

    Account(SemServer s) {
        this.s = s;
        s.on("/login", this::login);
        s.on("/olvideClave", this::olvide);
        s.on("/changePassword", this::cambiarClave);
        s.on("/actualizarUsuario", this::actualizar);
        s.on("/activarUsuarioPorCodigo", this::activar);
        s.on("/obtenerDatosPersonales", this::datos);
        s.on("/setEmail", this::setEmail);
        s.on("/registrarUsuario", this::registrar);
        s.on("/validarCodigoSms", r -> validar(r, true));
        s.on("/validarCodigoEmail", r -> validar(r, false));
        s.on("/reenviarSmsActivacion", r -> reenviar(r, true));
        s.on("/reenviarEmailActivacion", r -> reenviar(r, false));
        s.on("/getCarriers", r -> new Res(81, "").x("carriers", carriers()));
        s.on("/requestCodeToDeleteAccount", this::pedirBaja);
        s.on("/deleteAccount", this::baja);
        s.on("/getAlias", this::alias);
        s.on("/createAlias", this::crearAlias);
        s.on("/getPatentes", r -> new Res(148, "").x("patentes", s.auth(r).patentes));
        s.on("/addPatente", this::addPatente);
        s.on("/deletePatente", this::deletePatente);
        s.on("/notificacionesMobile", this::notificaciones);
        s.on("/notificationSuscribe", this::suscribir);
    }

    List<JsonObject> carriers() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("carriers")) {
            String n = e.getAsJsonObject().get("nombre").getAsString();
            l.add(obj("id", e.getAsJsonObject().get("id").getAsInt(), "nombre", n, "name", n, "descripcion", n));
        }
        return l;
    }

    boolean carrier(Long id) {
        for (JsonElement e : s.seed.getAsJsonArray("carriers"))
            if (id != null && e.getAsJsonObject().get("id").getAsLong() == id) return true;
        return false;
    }

    Res login(Req r) {
        User u = s.user(r.s("celular"));
        if (u == null) throw fail(17, "El usuario ingresado no está registrado");
        if (!u.password.equals(r.s("password"))) throw fail(20, "La contraseña es incorrecta");
        if (u.validarSms || u.validarMail) {
            if (u.validarSms && u.codSms == null) s.send(u, u.login, "SEM: su código de validación es " + (u.codSms = s.code()), u.codSms);
            if (!u.validarSms && u.codMail == null) s.send(u, mail(u), "SEM: su código de validación es " + (u.codMail = s.code()), u.codMail);
            return new Res(36, u.validarSms ? "Ingrese el código que le enviamos por SMS" : "Ingrese el código que le enviamos a " + mail(u))
                    .x("loginValidators", G.toJson(obj("validateEmail", true, "validateCellphone", u.validarSms)));
        }
        Res res = u.cambiarClave ? new Res(16, "Debe cambiar su contraseña")
                : u.cambiarCuenta ? new Res(182, "Debe actualizar su número de celular") : new Res(15, ("Bienvenido/a " + u.nombre).trim());
        return res.top("token", s.session(u)).x("nroCuenta", u.nroCuenta, "tipoCuenta", u.tipoCuenta);
    }

    static String mail(User u) { return u.email.isEmpty() ? u.login : u.email; }

    Res olvide(Req r) {
        if (r.p.containsKey("tokenrecaptcha") && !r.has("tokenrecaptcha")) throw fail(198, "No se pudo verificar que no es un robot");
        User u = s.user(r.s("celular"));
        if (u == null) throw fail(r.s("celular").contains("@") ? 142 : 175, "El usuario ingresado no está registrado");
        boolean porMail = u.login.contains("@");
        u.password = s.code();
        u.cambiarClave = true;
        s.send(u, porMail ? mail(u) : u.login, "SEM: su contraseña temporal es " + u.password, u.password);
        return porMail ? new Res(140, "Le enviamos una contraseña temporal a " + mail(u))
                : new Res(132, "Le enviamos una contraseña temporal por SMS al " + u.login);
    }

    Res cambiarClave(Req r) {
        User u = s.auth(r);
        String n = r.s("newPassword");
        if (!u.password.equals(r.s("lastPassword"))) throw fail(29, "La contraseña actual es incorrecta");
        if (n.length() < 4) throw fail(19, "La nueva contraseña debe tener al menos 4 caracteres");
        if (n.equals(u.password)) throw fail(24, "La nueva contraseña debe ser distinta de la actual");
        if (!n.matches("[A-Za-z0-9]+")) throw fail(25, "La contraseña sólo puede tener letras y números");
        if (n.length() > 20) throw fail(26, "La contraseña puede tener hasta 20 caracteres");
        u.password = n;
        u.cambiarClave = false;
        return new Res(18, "Contraseña modificada");
    }

    Res actualizar(Req r) {
        User u = s.auth(r);
        String cel = r.s("celular").replace(" ", "");
        if (!cel.matches("\\d{8,15}")) throw fail(104, "El número de celular es incorrecto");
        User o = s.user(cel);
        if (o != null && o != u) throw fail(101, "El número de celular ya está registrado");
        if (!carrier(r.l("idCarrier"))) throw fail(103, "Seleccione su empresa de telefonía");
        u.nuevoCelular = cel;
        u.nuevoCarrier = r.l("idCarrier").intValue();
        u.codAct = s.code();
        s.send(u, cel, "SEM: su código de activación es " + u.codAct, u.codAct);
        return new Res(177, "Le enviamos un código de activación por SMS al " + cel);
    }

    Res activar(Req r) {
        User u = s.auth(r);
        if (u.codAct == null || !u.codAct.equals(r.s("codigoActivacion"))) throw fail(179, "El código ingresado es incorrecto");
        if (!u.nuevoCelular.equals(u.login)) {
            u.anterior = u.login;
            u.login = u.nuevoCelular;
        }
        u.carrier = u.nuevoCarrier;
        u.cambiarCuenta = false;
        u.codAct = null;
        return new Res(50, "Su cuenta fue activada");
    }

    Res datos(Req r) {
        User u = s.auth(r);
        List<JsonObject> prov = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("provincias")) {
            JsonObject p = e.getAsJsonObject();
            prov.add(obj("code", p.get("code").getAsString(), "name", p.get("name").getAsString(), "nombre", p.get("name").getAsString()));
        }
        return new Res(152, "").x("personalData", obj("name", u.nombre, "surname", u.apellido, "street", u.calle, "city", u.ciudad,
                "postalCode", u.codigoPostal, "cellphoneNumber", u.login, "email", u.email, "stateCode", u.provincia), "provinces", prov);
    }

    Res setEmail(Req r) {
        User u = s.auth(r);
        String m = r.s("email");
        if (!m.matches(MAIL)) throw fail(974, "El e-mail ingresado no es válido");
        for (User o : s.users) if (o != u && o.email.equalsIgnoreCase(m)) throw fail(974, "El e-mail ya está en uso");
        u.email = m;
        return new Res(973, "E-mail configurado con éxito");
    }

    Res registrar(Req r) {
        if (!r.has("tokenrecaptcha")) throw fail(198, "No se pudo verificar que no es un robot");
        String login = r.s("celular").replace(" ", ""), email = r.s("email"), pass = r.s("password");
        String doc = r.has("documentNumber") ? r.s("documentNumber") : r.s("numeroDocumento");
        boolean tel = s.municipio.get("tipoNombreUsuario").getAsString().startsWith("TEL");
        if (tel ? !login.matches("\\d{8,15}") : login.isEmpty()) throw fail(104, "El número de celular es incorrecto");
        if (s.user(login) != null) throw fail(tel ? 101 : 94, "El usuario ya está registrado");
        if (!email.isEmpty() && !email.matches(MAIL)) throw fail(151, "El e-mail ingresado no es válido");
        for (User o : s.users) if (!email.isEmpty() && o.email.equalsIgnoreCase(email)) throw fail(98, "El e-mail ya está en uso");
        if (!pass.isEmpty() && pass.length() < 4) throw fail(96, "La contraseña debe tener al menos 4 caracteres");
        if (!pass.isEmpty() && !pass.matches("[A-Za-z0-9]+")) throw fail(99, "La contraseña sólo puede tener letras y números");
        if (r.p.containsKey("idCarrier") && !carrier(r.l("idCarrier"))) throw fail(103, "Seleccione su empresa de telefonía");
        if (!doc.isEmpty() && !doc.matches(s.municipio.get("regexDni").getAsString()))
            throw fail(106, s.municipio.get("regexDniMensajeError").getAsString());
        JsonObject v = G.fromJson(s.municipio.get("registrationValidators").getAsString(), JsonObject.class);
        User u = new User();
        u.login = login;
        u.email = email;
        u.documento = doc;
        u.nombre = r.s("nombre");
        u.apellido = r.s("apellido");
        u.nroCuenta = String.valueOf(++s.seq);
        if (r.has("idCarrier")) u.carrier = r.l("idCarrier").intValue();
        u.validarSms = tel && v.get("validateCellphone").getAsBoolean();
        u.validarMail = !email.isEmpty() && v.get("validateEmail").getAsBoolean();
        if (pass.isEmpty()) {
            u.cambiarClave = true;
            pass = s.code();
            s.send(u, tel ? login : email, "SEM: su contraseña temporal es " + pass, pass);
        }
        u.password = pass;
        if (u.validarMail) s.send(u, email, "SEM: su código de validación es " + (u.codMail = s.code()), u.codMail);
        if (u.validarSms) s.send(u, login, "SEM: su código de validación es " + (u.codSms = s.code()), u.codSms);
        s.users.add(u);
        boolean movil = r.p.containsKey("idCarrier") && !r.has("password");
        return new Res(movil ? 102 : 95, u.validarSms || u.validarMail
                ? "Usuario registrado. Ingrese con su contraseña y valide el código enviado" : "Usuario registrado con éxito");
    }

    Res validar(Req r, boolean sms) {
        User u = s.user(r.s("celular"));
        if (u == null) throw fail(1, "El usuario ingresado no está registrado");
        String code = sms ? u.codSms : u.codMail;
        if (code == null || !code.equals(sms ? r.s("cellphoneValidationCode") : r.s("data"))) throw fail(179, "El código ingresado es incorrecto");
        if (sms) {
            u.validarSms = false;
            u.codSms = null;
        } else {
            u.validarMail = false;
            u.codMail = null;
        }
        return sms ? new Res(225, "Celular validado. Ingrese nuevamente") : new Res(223, "E-mail validado. Ingrese nuevamente");
    }

    Res reenviar(Req r, boolean sms) {
        User u = s.user(r.s("celular"));
        if (u == null) throw fail(1, "El usuario ingresado no está registrado");
        String c = s.code();
        if (sms) u.codSms = c;
        else u.codMail = c;
        s.send(u, sms ? u.login : mail(u), "SEM: su código de validación es " + c, c);
        return new Res(132, "Le reenviamos el código");
    }

    Res pedirBaja(Req r) {
        User u = s.auth(r);
        u.codBaja = s.code();
        s.send(u, u.login.contains("@") ? mail(u) : u.login, "SEM: su código para eliminar la cuenta es " + u.codBaja, u.codBaja);
        return new Res(132, "Le enviamos un código para confirmar la baja");
    }

    Res baja(Req r) {
        User u = s.auth(r);
        if (u.codBaja == null || !u.codBaja.equals(r.s("code"))) throw fail(179, "El código ingresado es incorrecto");
        s.users.remove(u);
        s.sessions.values().removeIf(x -> x == u);
        s.parks.removeIf(p -> p.user == u);
        return new Res(225, "Su cuenta fue eliminada");
    }

    Res alias(Req r) {
        User u = s.auth(r);
        String t = s.seed.get("terminosCvu").getAsString();
        return u.cvu == null ? new Res(1052, "Todavía no tiene un CVU").x("termsAndConditions", t)
                : new Res(1051, "").x("cvu", u.cvu, "alias", u.alias, "termsAndConditions", t);
    }

    Res crearAlias(Req r) {
        User u = s.auth(r);
        if (u.cvu != null) throw fail(1054, "Ya tiene un CVU asignado");
        String b1 = "0000031", b2 = String.format("%013d", Long.parseLong("0" + u.nroCuenta.replaceAll("\\D", "")));
        u.cvu = b1 + dv(b1, new int[]{7, 1, 3, 9, 7, 1, 3}) + b2 + dv(b2, new int[]{3, 9, 7, 1, 3, 9, 7, 1, 3, 9, 7, 1, 3});
        u.alias = (u.nombre.isEmpty() ? "sem" : u.nombre.toLowerCase().replaceAll("[^a-z]", "")) + "." + u.nroCuenta + ".sem";
        return new Res(1053, "CVU creado con éxito").x("cvu", u.cvu, "alias", u.alias, "termsAndConditions", s.seed.get("terminosCvu").getAsString());
    }

    /** BCRA check digit of a CBU/CVU block. */
    static int dv(String d, int[] w) {
        int sum = 0;
        for (int i = 0; i < w.length; i++) sum += (d.charAt(i) - '0') * w[i];
        return (10 - sum % 10) % 10;
    }

    Res addPatente(Req r) {
        User u = s.auth(r);
        String p = s.plate(r.s("patente"));
        for (Plate x : u.patentes) if (x.patente.equals(p)) throw fail(145, "La patente ya está registrada");
        if (u.patentes.size() >= s.seed.get("maxPatentes").getAsInt()) throw fail(150, "Alcanzó la cantidad máxima de patentes");
        Plate n = new Plate();
        n.id = ++s.seq;
        n.patente = p;
        u.patentes.add(n);
        return new Res(144, "Patente agregada").x("patentes", u.patentes);
    }

    Res deletePatente(Req r) {
        User u = s.auth(r);
        String p = r.s("patente").toUpperCase().replaceAll("[\\s.-]", "");
        if (!u.patentes.removeIf(x -> x.patente.equals(p))) throw fail(147, "La patente no está registrada");
        return new Res(146, "Patente eliminada").x("patentes", u.patentes);
    }

    Res notificaciones(Req r) {
        User u = s.auth(r);
        List<JsonObject> l = new ArrayList<>();
        u.notificaciones.stream().sorted((a, b) -> Long.compare(b.ts, a.ts))
                .forEach(n -> l.add(obj("message", n.mensaje, "timestamp", fmt(n.ts))));
        return new Res(197, "").x("notificationList", l);
    }

    Res suscribir(Req r) {
        User u = s.auth(r);
        u.deviceId = r.s("deviceId");
        u.push = !"false".equalsIgnoreCase(r.s("enabled"));
        return new Res(199, u.push ? "Notificaciones activadas" : "Notificaciones desactivadas");
    }
}
