/*
 * Keeps a body-less form of an OkHttp response as an Apollo execution-context element, found under
 * the ResponseKey companion object. The constructor strips the body from the response and from its
 * cache and network responses before storing the result.
 */
package app.response

import com.apollographql.apollo.api.ExecutionContext
import okhttp3.Response

class ResponseStrippingElement(response: Response) : ExecutionContext.Element {
    companion object ResponseKey : ExecutionContext.Key<ResponseStrippingElement> {
        @JvmField
        val KEY: ResponseKey = this
    }

    override val key: ExecutionContext.Key<*>
        get() = ResponseKey

    private val response: Response

    init {
        this.response = stripResponse(response)
    }

    // Removes the body from the response and, recursively, from its cache and network responses.
    private fun stripResponse(response: Response): Response {
        val rb = response.newBuilder()
        if (response.body != null) {
            rb.body(null)
        }
        val cached = response.cacheResponse
        if (cached != null) {
            // The nested response is stripped first because the OkHttp builder rejects a cache or
            // network response that still has a body.
            rb.cacheResponse(stripResponse(cached))
        }
        val network = response.networkResponse
        if (network != null) {
            rb.networkResponse(stripResponse(network))
        }
        return rb.build()
    }
}
