package provider;

import android.content.Context;

import com.apollographql.apollo.ApolloClient;

import app.config.AppConfig;
import util.HttpClientProvider;

/**
 * Builds the GraphQL client for the endpoint AppConfig gives at the time of the call.
 */
public final class ServiceFactory {

    private ServiceFactory() {
    }

    public static ApolloClient create(Context context) {
        AppConfig config = AppConfig.getInstance(context);
        return ApolloClient.builder()
                .serverUrl(config.getCustomEndpoint())
                .okHttpClient(HttpClientProvider.get(config))
                .build();
    }
}
