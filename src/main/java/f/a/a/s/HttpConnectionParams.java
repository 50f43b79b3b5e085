package f.a.a.s;

@Deprecated
public final class HttpConnectionParams {
    public static void setConnectionTimeout(HttpParams params, int timeout) {
        org.apache.http.util.Args.notNull(params, "HTTP parameters");
        params.setIntParameter("http.connection.timeout", timeout);
    }

    public static void setSoTimeout(HttpParams params, int timeout) {
        org.apache.http.util.Args.notNull(params, "HTTP parameters");
        params.setIntParameter("http.socket.timeout", timeout);
    }
}
