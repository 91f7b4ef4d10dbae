// Stand-in for the WebView reply-proxy peer factory.
package adsruntime;

import java.util.concurrent.Callable;

import app.support.ReplyProxy;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class PeerSupplier implements Callable<Object> {
    private final JsReplyProxyBoundaryInterface boundary;

    public PeerSupplier(int kind, JsReplyProxyBoundaryInterface boundary) {
        this.boundary = boundary;
    }

    @Override
    public Object call() {
        return new ReplyProxy(boundary);
    }
}
