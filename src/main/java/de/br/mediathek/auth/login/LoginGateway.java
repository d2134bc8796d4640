/*
 * Blocking HTTP client for the account backend. It holds the current Login, read from Storage
 * under "login" at construction and replaced by storeLogin after a login or a refresh. Requests
 * are built by sendRequest (form POST), sendAuthorized (DELETE with a form body and a bearer
 * token) or executeGet, and each goes through execute. execute turns non-2xx replies into typed
 * FetchException subclasses through throwForResponse and throwForError, and parses successful
 * bodies with Gson. OkHttp's execute is synchronous, so callers run these methods on a worker
 * thread, as the controllers' tasks do.
 */
package de.br.mediathek.auth.login;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import api.ApiHelper;

import de.br.mediathek.auth.model.Login;
import de.br.mediathek.auth.model.PasswordQuality;
import de.br.mediathek.auth.model.Response;

import errors.EmailAlreadyRegisteredException;
import errors.AlreadyConfirmedException;
import errors.AlreadyUsedException;
import errors.FetchException;
import errors.IncorrectLoginException;
import errors.InvalidRefreshTokenException;
import errors.InvalidTokenException;
import errors.NoChangeException;
import errors.UserNotFoundException;
import errors.WrongPasswordException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import storage.Storage;

public class LoginGateway {

    private ApiHelper apiHelper;
    private OkHttpClient httpClient;
    private Storage storage;
    private Gson parser;
    /**
     * Null until a login is stored. Read by the token getters and isLoggedIn, replaced by
     * storeLogin and cleared by logout.
     */
    private Login login;

    public LoginGateway(OkHttpClient httpClient, Storage storage) {
        this(httpClient, storage, new ApiHelper());
    }

    public LoginGateway(OkHttpClient httpClient, Storage storage, ApiHelper apiHelper) {
        this.apiHelper = apiHelper;
        this.httpClient = httpClient;
        this.storage = storage;
        this.parser = new Gson();
        // Loading the persisted login here lets a session from an earlier run count as logged in
        // without another request.
        this.login = storage.get("login", Login.class);
    }

    /**
     * Needs a non-null login, because its token is read without a check. The form parameters are
     * sent as the body of a DELETE request.
     */
    private <T> T sendAuthorized(String url, FormBody params, Class<T> responseType)
            throws FetchException, IOException {

        Request request = new Request.Builder()
                .url(apiHelper.baseUrl() + url)
                .addHeader("user-agent", apiHelper.userAgent())
                .addHeader("Authorization", "Bearer " + login.getToken())
                .delete(params)
                .build();

        return execute(request, responseType);
    }

    /**
     * The body is read once as a string, which consumes the response. On failure that same string
     * is parsed for the error reason; otherwise it is parsed into responseType.
     */
    private <T> T execute(Request request, Class<T> responseType) throws FetchException, IOException {
        Call call = httpClient.newCall(request);
        okhttp3.Response response = call.execute();

        int code = response.code();
        String responseBody = response.body().string();

        if (response.isSuccessful() == false) {
            throwForResponse(code, responseBody, responseType);
        }

        return parser.fromJson(responseBody, responseType);
    }

    /**
     * Sends no Authorization header; the target URL must already contain every parameter.
     */
    private <T> T executeGet(HttpUrl uri, Class<T> responseType) throws FetchException, IOException {

        Request request = new Request.Builder()
                .url(uri)
                .addHeader("user-agent", apiHelper.userAgent())
                .build();

        return execute(request, responseType);
    }

    private <T> T sendRequest(String url, FormBody params, Class<T> responseType)
            throws FetchException, IOException {

        Request request = new Request.Builder()
                .url(apiHelper.baseUrl() + url)
                .addHeader("user-agent", apiHelper.userAgent())
                .post(params)
                .build();

        return execute(request, responseType);
    }

    /**
     * If the request throws, both the field and the stored copy keep their previous values.
     * prepare() runs before saving, so the persisted Login already includes whatever prepare sets.
     */
    private void storeLogin(String url, FormBody params) throws FetchException, IOException {
        login = sendRequest(url, params, Login.class);
        login.prepare();
        storage.put("login", login);
    }

    /**
     * Every branch throws; the method never returns normally. WRONG_PASSWORD is the only code also
     * checked against the message. A null or unknown reason ends in a plain FetchException
     * carrying the code.
     */
    private void throwForError(int code, String reason, String message) throws FetchException {
        if ("USER_UNAVAILABLE".equals(reason)) {
            throw new EmailAlreadyRegisteredException(code, reason);
        } else if ("USER_NOT_FOUND".equals(reason)) {
            throw new UserNotFoundException(code, reason);
        } else if ("ALREADY_CONFIRMED".equals(reason)) {
            throw new AlreadyConfirmedException(code, reason);
        } else if ("WRONG_PASSWORD".equals(reason) || "WRONG_PASSWORD".equals(message)) {
            throw new WrongPasswordException(code, reason);
        } else if ("INVALID_TOKEN".equals(reason)) {
            throw new InvalidTokenException(code, reason);
        } else if ("INVALID_REFRESH_TOKEN".equals(reason)) {
            throw new InvalidRefreshTokenException(code, reason);
        } else if ("ALREADY_USED".equals(reason)) {
            throw new AlreadyUsedException(code, reason);
        } else if ("NO_CHANGE".equals(reason)) {
            throw new NoChangeException(code, reason);
        } else if ("INCORRECT_LOGIN_OR_PASS".equals(reason)) {
            throw new IncorrectLoginException(code, reason);
        } else throw new FetchException(code, reason);
    }

    /**
     * Requests whose expected type is not Response are read as the private Error shape and use its
     * error_description. Response-typed requests use reason and msg, and a body that fails to
     * parse becomes a FetchException carrying the raw body. Example: a 401 with error_description
     * "INVALID_TOKEN" while fetching a Login throws InvalidTokenException(401, "INVALID_TOKEN").
     */
    private <T> void throwForResponse(int code, String responseBody, Class<T> responseType)
            throws FetchException {
        if (responseType != Response.class) { // use Error.class here
            Error mError = parser.fromJson(responseBody, Error.class);
            throwForError(code, mError.error_description, null);
        } else {
            Response mResponse;
            try {
                mResponse = parser.fromJson(responseBody, Response.class);
            } catch (Exception e) {
                throw new FetchException(code, responseBody);
            }
            throwForError(code, mResponse.getReason(), mResponse.getMsg());
        }
    }

    /**
     * Sends the password as a form field of the authorized DELETE to /oauth2/me and returns the
     * parsed Response.
     */
    public Response getAccount(String password) throws FetchException, IOException {
        return sendAuthorized("/oauth2/me",
                new FormBody.Builder().add("password", password).build(),
                Response.class);
    }

    public String getToken2() {
        return login != null ? login.getToken() : null;
    }

    public String getTokenType() {
        return login != null ? login.getTokenType() : null;
    }

    /**
     * An empty token string counts as logged out, just like a missing login.
     */
    public boolean isLoggedIn() {
        return login != null && login.getToken() != null
                && login.getToken().length() > 0;
    }

    /**
     * Password grant. The new Login is stored and persisted before its token is returned.
     */
    public String login(String username, String password) throws FetchException, IOException {
        storeLogin("/oauth2/login", new FormBody.Builder()
                .add("client_id", apiHelper.clientId())
                .add("grant_type", "password")
                .add("username", username)
                .add("password", password)
                .build());

        return login.getToken();
    }

    /**
     * Only local state is cleared, both in storage and in memory; no request is sent.
     */
    public void logout() {
        storage.remove("login");
        login = null;
    }

    public Response requestPasswordReset(String username) throws FetchException, IOException {
        return sendRequest("/user/password", new FormBody.Builder()
                .add("client_id", apiHelper.clientId())
                .add("request_type", "request-password-email")
                .add("username", username)
                .build(), Response.class);
    }

    /**
     * Needs a current login, whose refresh token is read without a check. It uses the same
     * endpoint as login with the refresh_token grant and replaces the stored Login on success.
     */
    public String refreshToken() throws FetchException, IOException {
        storeLogin("/oauth2/login", new FormBody.Builder()
                .add("client_id", apiHelper.clientId())
                .add("grant_type", "refresh_token")
                .add("refresh_token", login.getRefreshToken())
                .build());

        return login.getToken();
    }

    public String createUser(String username, String password) throws FetchException, IOException {
        // The local variable hides the field, so creating an account neither stores nor replaces
        // the current session; only the new token is returned.
        final Login login = sendRequest("/oauth2/create", new FormBody.Builder()
                .add("client_id", apiHelper.clientId())
                .add("grant_type", "create_user")
                .add("username", username)
                .add("password", password)
                .build(), Login.class);

        return login.getToken();
    }

    public Response confirmEmail(String code) throws FetchException, IOException {
        // The code becomes part of the path and client_id is added as a query parameter; the
        // request is a GET without authorization.
        final HttpUrl confirmUri = HttpUrl.parse(apiHelper.baseUrl() + "/email/confirm/" + code)
                .newBuilder()
                .addQueryParameter("client_id", apiHelper.clientId())
                .build();

        return executeGet(confirmUri, Response.class);
    }

    /**
     * Unlike the other form requests, this one sends no client_id.
     */
    public PasswordQuality checkPasswordQuality(String password) throws FetchException, IOException {
        return sendRequest("/check/password", new FormBody.Builder()
                .add("password", password)
                .build(), PasswordQuality.class);
    }

    public Response forcePassword(String token, String password) throws FetchException, IOException {
        // Sets a new password using a token instead of the current password; it shares the
        // /user/password endpoint, told apart by request_type.
        return sendRequest("/user/password", new FormBody.Builder()
                .add("client_id", apiHelper.clientId())
                .add("request_type", "force-password")
                .add("token", token)
                .add("new_password", password)
                .build(), Response.class);
    }

    public Response changePassword(String username, String currentPassword, String newPassword) throws FetchException, IOException {
        // Same endpoint as the reset and force requests, with request_type "set-password" and both
        // the current and the new password.
        return sendRequest("/user/password", new FormBody.Builder()
                .add("client_id", apiHelper.clientId())
                .add("request_type", "set-password")
                .add("username", username)
                .add("current_password", currentPassword)
                .add("new_password", newPassword)
                .build(), Response.class);
    }

    public Response requestVerifyEmail(String username) throws FetchException, IOException {
        // Asks the server to send a verification email for the given username.
        return sendRequest("/user/verify", new FormBody.Builder()
                .add("client_id", apiHelper.clientId())
                .add("request_type", "request-verify-email")
                .add("username", username)
                .build(), Response.class);
    }

    @Keep
    private static class Error {

        String error;
        String error_description;
    }
}
