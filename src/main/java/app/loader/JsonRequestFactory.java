package app.loader;

import app.config.AppConfig;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import util.HttpClientProvider;

import java.io.IOException;

/**
 * A simple factory class to send Json requests.
 */
class JsonRequestFactory {

    /**
     * Posts the body parameter to the service url of the config parameter and returns the response.
     * @param body The body payload to include in the request
     * @param config the AppConfig to look up the service URL
     * @return the received response
     */
    static Response postJson(String body, AppConfig config) throws IOException {
        // The target is the custom endpoint from config.
        Request request = new Request.Builder().url(config.getCustomEndpoint())
                .addHeader("accept", "application/json")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        Response response = HttpClientProvider.get(config).newCall(request).execute();
        // The response is returned as received, and its status is not checked here.
        return response;
    }

}
