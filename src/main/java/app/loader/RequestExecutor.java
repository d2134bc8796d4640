/*
 * Runs Apollo GraphQL queries and mutations and blocks the calling thread until the answer
 * arrives, turning failures into HttpErrorException. execute enqueues the call, waits on a
 * one-count latch that either callback releases, then checks the error, the response and the
 * GraphQL errors in that order. executeAsync blocks just like executeSync; both return null when
 * no client is set and otherwise the response data.
 */
package app.loader;

import android.content.Context;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.exception.ApolloHttpException;
import com.apollographql.apollo.exception.ApolloNetworkException;

import app.config.DownloadStrings;
import task.HttpErrorException;
import provider.ServiceFactory;

import java.util.concurrent.CountDownLatch;

public class RequestExecutor {
    
    /**
     * May be null, in which case both execute methods return null without a request.
     */
    private ApolloClient requestService;
    /**
     * Defaults kept when built from an ApolloClient; the Context constructor replaces both with
     * string resources.
     */
    private String errorMessage = "Ein Fehler ist aufgetreten";
    private String connectionErrorMessage = "Verbindungsprobleme";

    public RequestExecutor(Context context) {
        // The client comes from ServiceFactory, and the messages are set after the delegated
        // constructor returns.
        this(ServiceFactory.create(context));
        errorMessage = context.getString(DownloadStrings.errorMessage);
        connectionErrorMessage = context.getString(DownloadStrings.connectionErrorMessage);
    }

    private <U> U execute(ApolloCall<U> request) {
        try {
            // The callbacks may run on another thread; the holder and latch let this thread read
            // their outcome after await.
            final ResultHolder<U> result = new ResultHolder<>();
            final CountDownLatch latch = new CountDownLatch(1);
            request.enqueue(new ApolloCall.Callback<U>() {
                @Override
                public void onFailure(ApolloException e) {
                    result.error = e;
                    latch.countDown();
                }

                @Override
                public void onResponse(Response<U> response) {
                    result.result = response;
                    latch.countDown();
                }
            });
            latch.await();

            if (result.error != null) {
                // An HTTP error passes its status code along with the generic message; a network
                // error gets the connection message; any other gets the generic one.
                if (result.error instanceof ApolloHttpException) {
                    throw new HttpErrorException(((ApolloHttpException) result.error).code(), errorMessage);
                } else if (result.error instanceof ApolloNetworkException) {
                    throw new HttpErrorException(connectionErrorMessage);
                } else {
                    throw new HttpErrorException(errorMessage);
                }
            } else if (result.result == null) {
                throw new HttpErrorException(errorMessage);
            } else if (result.result.hasErrors()) {
                StringBuilder builder = new StringBuilder();
                for (Error error : result.result.getErrors()) {
                    builder.append(error.getMessage()).append(" ");
                }
                if (result.result.getData() == null) {
                    throw new HttpErrorException(builder.toString());
                }
            }

            return result.result.getData();
        } catch (InterruptedException e) {
            // An interrupted wait is reported as a connection problem.
            throw new HttpErrorException(connectionErrorMessage);
        }
    }

    public <D extends Operation.Data, U, V extends Operation.Variables> U executeSync(Mutation<D, U, V> query) {
        return requestService != null ? execute(requestService.mutate(query)) : null;
    }

    public <D extends Operation.Data, U, V extends Operation.Variables> U executeAsync(Query<D, U, V> query) {
        return requestService != null ? execute(requestService.query(query)) : null;
    }

    /**
     * Filled by whichever callback runs; the one error or response it holds decides the outcome.
     */
    private static class ResultHolder<T> {
        Response<T> result;
        Exception error;
    }

    public RequestExecutor(ApolloClient requestService) {
        this.requestService = requestService;
    }

}
