package app.loader;

import app.config.AppConfig;
import util.HttpClientProvider;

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
    static og.b0_2 postJson(String body, AppConfig config) {
        // The target is the custom endpoint from config.
        og.z_2 request = new og.z_2.a_2().l(config.getCustomEndpoint())
                .a("accept", "application/json")
                .h(og.a0_2.e(og.u_2.d("application/json"), body)).b();
        og.b0_2 response = HttpClientProvider.get(config).b(request).d();
        // The response is returned as received, and its status is not checked here.
        return response;
    }

}
