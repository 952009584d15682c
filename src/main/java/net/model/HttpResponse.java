/*
 * Wraps a d_2 response, exposing its a() as body() and its d() as getException().
 */
package net.model;

import h.q.a.j.d_2;

public class HttpResponse<T> {
    private final d_2<T> response;

    public HttpResponse(d_2<T> response) {
        this.response = response;
    }

    public T body() {
        return response.a();
    }

    public Throwable getException() {
        return response.d();
    }
}
