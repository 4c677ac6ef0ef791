/*
 * Receives each finished request on the main thread; an empty response means failure.
 */
package kr.co.selreren.net;

public interface MResponseListener {
    void onResponse(ApiRequest req);
}
