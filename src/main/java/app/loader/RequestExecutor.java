package app.loader;

import android.content.Context;

import app.config.DownloadStrings;
import task.HttpErrorException;
import provider.ServiceFactory;

import java.util.concurrent.CountDownLatch;

/**
 * Runs queries through a service and turns the callback result into a return value or an
 * HttpErrorException.
 */
public class RequestExecutor {
    
    private t1.b_2 requestService;
    /**
     * These defaults are used only when built from a service; the Context constructor replaces
     * them with resource strings.
     */
    private String errorMessage = "Ein Fehler ist aufgetreten";
    private String connectionErrorMessage = "Verbindungsprobleme";

    public RequestExecutor(Context context) {
        this(ServiceFactory.create(context));
        errorMessage = context.getString(DownloadStrings.errorMessage);
        connectionErrorMessage = context.getString(DownloadStrings.connectionErrorMessage);
    }

    /**
     * Blocks the calling thread until the callback fires. Both executeSync and executeAsync go
     * through here.
     */
    private <U> U execute(t1.a_2<U> request) {
        try {
            final ResultHolder<U> result = new ResultHolder<>();
            final CountDownLatch latch = new CountDownLatch(1);
            request.b(new t1.a_2.a_3<U>() {
                @Override
                public void b(b2.b_2 e) {
                    result.error = e;
                    latch.countDown();
                }

                @Override
                public void f(u1.q_2<U> response) {
                    result.result = response;
                    latch.countDown();
                }
            });
            // The latch also makes the callback's writes to result visible after the wait.
            latch.await();

            if (result.error != null) {
                // One error type passes its a() value along with the generic message; another gets
                // the connection message; any other gets the generic one.
                if (result.error instanceof b2.c_2) {
                    throw new HttpErrorException(((b2.c_2) result.error).a(), errorMessage);
                } else if (result.error instanceof b2.d_2) {
                    throw new HttpErrorException(connectionErrorMessage);
                } else {
                    throw new HttpErrorException(errorMessage);
                }
            } else if (result.result == null) {
                throw new HttpErrorException(errorMessage);
            } else if (result.result.g()) {
                StringBuilder builder = new StringBuilder();
                for (u1.g_2 error : result.result.c()) {
                    builder.append(error.b()).append(" ");
                }
                if (result.result.b() == null) {
                    throw new HttpErrorException(builder.toString());
                }
            }

            return result.result.b();
        } catch (InterruptedException e) {
            throw new HttpErrorException(connectionErrorMessage);
        }
    }

    public <D extends u1.n_2.b_2, U, V extends u1.n_2.c_2> U executeSync(u1.m_2<D, U, V> query) {
        // With no service, null is returned and no request is sent.
        return requestService != null ? execute(requestService.b(query)) : null;
    }

    public <D extends u1.n_2.b_2, U, V extends u1.n_2.c_2> U executeAsync(u1.p_2<D, U, V> query) {
        return requestService != null ? execute(requestService.d(query)) : null;
    }

    private static class ResultHolder<T> {
        u1.q_2<T> result;
        Exception error;
    }

    public RequestExecutor(t1.b_2 requestService) {
        this.requestService = requestService;
    }

}
