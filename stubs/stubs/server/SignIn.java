// Stands in for the app's sign-in backend: the /oauth2, /user, /email and /check endpoints that
// de/br/mediathek/auth/login/LoginGateway calls, served by the content server replacement (ContentServer).
package stubs.server;

import static stubs.server.ContentWiring.map;

import com.sun.net.httpserver.HttpExchange;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Checks the users of the data file (username, password, confirmed) and refuses anything else.
 * Tokens (valid for expires_in seconds) and refresh tokens are random. A "mail" (confirmation or
 * password code, with the link the app opens) is printed to standard output; its code is signed, so
 * its link also works with a later run on the same data, and a confirmation code carries its
 * registration (address and password digest). Errors answer the reason codes LoginGateway maps: calls that expect
 * a Login or PasswordQuality get {error, error_description}, the others {success, reason, msg}.
 */
final class SignIn {

    /** The links of the mails: the web pages the app's AuthActivity opens (see its intent filter). */
    static final String RESET_LINK = "https://media.example/mediathek/passwort-setzen";
    static final String CONFIRM_LINK = "https://media.example/mediathek/registrierung-bestaetigen";
    private static final int EXPIRES_IN = 3600;

    private final SecureRandom random = new SecureRandom();
    private final ContentData data;
    /** Token to user id, and when it expires. */
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, Instant> expiries = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private static final byte[] SIGNING_KEY = "sign-in stand-in".getBytes(StandardCharsets.UTF_8);
    private final Set<String> usedCodes = new HashSet<>();

    SignIn(ContentData data) {
        this.data = data;
        for (Map<String, Object> user : data.users) {
            user.put("passwordDigest", digest((String) user.remove("password")));
        }
    }

    String userId(String token) {
        return token == null || !Instant.now().isBefore(expiries.getOrDefault(token, Instant.MIN)) ? null : accessTokens.get(token);
    }

    void handle(HttpExchange exchange, String path) throws IOException {
        Map<String, String> form = form(exchange);
        String method = exchange.getRequestMethod();
        if (path.equals("/oauth2/login") && method.equals("POST")) {
            login(exchange, form);
        } else if (path.equals("/oauth2/create") && method.equals("POST")) {
            create(exchange, form);
        } else if (path.equals("/oauth2/me") && method.equals("DELETE")) {
            deleteAccount(exchange, form);
        } else if (path.equals("/user/password") && method.equals("POST")) {
            password(exchange, form);
        } else if (path.equals("/user/verify") && method.equals("POST")) {
            verify(exchange, form);
        } else if (path.startsWith("/email/confirm/") && method.equals("GET")) {
            confirm(exchange, path.substring("/email/confirm/".length()));
        } else if (path.equals("/check/password") && method.equals("POST")) {
            ContentServer.send(exchange, 200, map("value", quality(form.getOrDefault("password", ""))));
        } else {
            refuse(exchange, 404, "NOT_FOUND");
        }
    }

    private void login(HttpExchange exchange, Map<String, String> form) throws IOException {
        String userId;
        if ("password".equals(form.get("grant_type"))) {
            Map<String, Object> user = byName(form.get("username"));
            if (user == null || !passwordIs(user, form.get("password"))) {
                refuse(exchange, 401, "INCORRECT_LOGIN_OR_PASS");
                return;
            }
            userId = (String) user.get("id");
        } else if ("refresh_token".equals(form.get("grant_type"))) {
            userId = refreshTokens.remove(String.valueOf(form.get("refresh_token")));
            if (data.user(userId) == null) {
                refuse(exchange, 401, "INVALID_REFRESH_TOKEN");
                return;
            }
            System.out.println("[sign-in] tokens refreshed for " + data.user(userId).get("username"));
        } else {
            refuse(exchange, 400, "UNSUPPORTED_GRANT_TYPE");
            return;
        }
        ContentServer.send(exchange, 200, tokens(userId));
    }

    /** Registration: a new, unconfirmed user, with a confirmation code mailed to it. */
    private void create(HttpExchange exchange, Map<String, String> form) throws IOException {
        if (byName(form.get("username")) != null) {
            refuse(exchange, 409, "USER_UNAVAILABLE");
            return;
        }
        Map<String, Object> user = newUser(form.get("username"), digest(form.get("password")));
        mail(user, "confirmation code", "confirm", CONFIRM_LINK);
        ContentServer.send(exchange, 200, tokens((String) user.get("id")));
    }

    private Map<String, Object> newUser(String username, String passwordDigest) {
        Map<String, Object> user = map("id", "user-" + code().substring(0, 12), "__type", "User",
                "username", username, "passwordDigest", passwordDigest, "confirmed", false);
        ContentData.initState(user);
        data.users.add(user);
        data.nodes.put((String) user.get("id"), user);
        return user;
    }

    private void deleteAccount(HttpExchange exchange, Map<String, String> form) throws IOException {
        Map<String, Object> user = data.user(userId(ContentServer.bearer(exchange)));
        if (user == null) {
            fail(exchange, 401, "INVALID_TOKEN");
        } else if (!passwordIs(user, form.get("password"))) {
            fail(exchange, 403, "WRONG_PASSWORD");
        } else {
            data.users.remove(user);
            data.nodes.remove(user.get("id"));
            accessTokens.values().removeIf(user.get("id")::equals);
            refreshTokens.values().removeIf(user.get("id")::equals);
            // The app's DateUtils2 reads exactly three fraction digits.
            String date = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now());
            ContentServer.send(exchange, 200, map("success", true, "msg", "ACCOUNT_DELETED", "t", date));
        }
    }

    private void password(HttpExchange exchange, Map<String, String> form) throws IOException {
        String type = String.valueOf(form.get("request_type"));
        if (type.equals("request-password-email")) {
            Map<String, Object> user = byName(form.get("username"));
            if (user == null) {
                fail(exchange, 404, "USER_NOT_FOUND");
                return;
            }
            mail(user, "password code", "reset", RESET_LINK);
            ok(exchange, "PASSWORD_EMAIL_SENT");
        } else if (type.equals("force-password")) {
            String token = String.valueOf(form.get("token"));
            String[] mailed = mailed(token, "reset");
            Map<String, Object> user = mailed == null ? null : byName(mailed[1]);
            // A code is good until the password it was mailed for changes.
            if (user == null || !mailed[2].equals(user.get("passwordDigest"))) {
                fail(exchange, usedCodes.contains(token) ? 409 : 400, usedCodes.contains(token) ? "ALREADY_USED" : "INVALID_TOKEN");
            } else if (passwordIs(user, form.get("new_password"))) {
                fail(exchange, 409, "NO_CHANGE");
            } else {
                usedCodes.add(token);
                user.put("passwordDigest", digest(form.get("new_password")));
                ok(exchange, "PASSWORD_CHANGED");
            }
        } else if (type.equals("set-password")) {
            Map<String, Object> user = byName(form.get("username"));
            if (user == null) {
                fail(exchange, 404, "USER_NOT_FOUND");
            } else if (!passwordIs(user, form.get("current_password"))) {
                fail(exchange, 403, "WRONG_PASSWORD");
            } else if (passwordIs(user, form.get("new_password"))) {
                fail(exchange, 409, "NO_CHANGE");
            } else {
                user.put("passwordDigest", digest(form.get("new_password")));
                ok(exchange, "PASSWORD_CHANGED");
            }
        } else {
            fail(exchange, 400, "INVALID_REQUEST");
        }
    }

    private void verify(HttpExchange exchange, Map<String, String> form) throws IOException {
        Map<String, Object> user = byName(form.get("username"));
        if (!"request-verify-email".equals(form.get("request_type"))) {
            fail(exchange, 400, "INVALID_REQUEST");
        } else if (user == null) {
            fail(exchange, 404, "USER_NOT_FOUND");
        } else if (Boolean.TRUE.equals(user.get("confirmed"))) {
            fail(exchange, 409, "ALREADY_CONFIRMED");
        } else {
            mail(user, "confirmation code", "confirm", CONFIRM_LINK);
            ok(exchange, "VERIFY_EMAIL_SENT");
        }
    }

    private void confirm(HttpExchange exchange, String code) throws IOException {
        String[] mailed = mailed(code, "confirm");
        Map<String, Object> user = mailed == null ? null : byName(mailed[1]);
        if (mailed == null) {
            fail(exchange, 400, "INVALID_TOKEN");
        } else if (user != null && Boolean.TRUE.equals(user.get("confirmed"))) {
            fail(exchange, 409, usedCodes.contains(code) ? "ALREADY_USED" : "ALREADY_CONFIRMED");
        } else {
            // A registration made with an earlier run comes with its code.
            user = user != null ? user : newUser(mailed[1], mailed[2]);
            usedCodes.add(code);
            user.put("confirmed", true);
            ok(exchange, "EMAIL_CONFIRMED");
        }
    }

    /**
     * The three levels the app tells apart: 0 (weak) below 8 characters or with one character class (lower,
     * upper, digit, other), 1 (strong) from 12 characters with three classes, else 0.5 (medium).
     */
    private static double quality(String password) {
        int classes = 0;
        for (String pattern : new String[] {".*[a-z].*", ".*[A-Z].*", ".*[0-9].*", ".*[^a-zA-Z0-9].*"}) {
            classes += password.matches(pattern) ? 1 : 0;
        }
        return password.length() < 8 || classes < 2 ? 0 : password.length() >= 12 && classes >= 3 ? 1 : 0.5;
    }

    private Map<String, Object> byName(String username) {
        for (Map<String, Object> user : data.users) {
            if (username != null && username.equalsIgnoreCase((String) user.get("username"))) {
                return user;
            }
        }
        return null;
    }

    private Map<String, Object> tokens(String userId) {
        String token = code();
        String refreshToken = code();
        accessTokens.put(token, userId);
        expiries.put(token, Instant.now().plusSeconds(EXPIRES_IN));
        refreshTokens.put(refreshToken, userId);
        return map("access_token", token, "token_type", "Bearer", "refresh_token", refreshToken, "expires_in", EXPIRES_IN);
    }

    private void mail(Map<String, Object> user, String what, String purpose, String link) {
        String payload = purpose + "\n" + user.get("username") + "\n" + user.get("passwordDigest");
        String code = Base64.getUrlEncoder().withoutPadding().encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + "." + sign(payload);
        System.out.println("[sign-in] mail to " + user.get("username") + ": " + what + " " + code + " (link " + link
                + "?token=" + code + "&email=" + URLEncoder.encode((String) user.get("username"), StandardCharsets.UTF_8) + ")");
    }

    /** [purpose, username, password digest] of a code this stand-in signed for the purpose, else null. */
    private static String[] mailed(String code, String purpose) {
        int dot = code.indexOf('.');
        try {
            String payload = new String(Base64.getUrlDecoder().decode(code.substring(0, Math.max(dot, 0))), StandardCharsets.UTF_8);
            String[] fields = payload.split("\n", 3);
            return dot > 0 && fields.length == 3 && fields[0].equals(purpose) && sign(payload).equals(code.substring(dot + 1)) ? fields : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String sign(String payload) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SIGNING_KEY, "HmacSHA256"));
            return HexFormat.of().formatHex(mac.doFinal(payload.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The data file's users have a password; the stand-in keeps digests of the passwords it is given. */
    static String digest(String password) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(String.valueOf(password).getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean passwordIs(Map<String, Object> user, String password) {
        return digest(password).equals(user.get("passwordDigest"));
    }

    private String code() {
        return new BigInteger(130, random).toString(32);
    }

    private static void ok(HttpExchange exchange, String message) throws IOException {
        ContentServer.send(exchange, 200, map("success", true, "msg", message));
    }

    private static void fail(HttpExchange exchange, int code, String reason) throws IOException {
        ContentServer.send(exchange, code, map("success", false, "reason", reason, "msg", reason));
    }

    private static void refuse(HttpExchange exchange, int code, String reason) throws IOException {
        ContentServer.send(exchange, code, map("error", reason.toLowerCase(Locale.ROOT), "error_description", reason));
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
