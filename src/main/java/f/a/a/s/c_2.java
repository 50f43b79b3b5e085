package f.a.a.s;

@Deprecated
public final class c_2 {
    public static void a(d_2 params, int timeout) {
        org.apache.http.util.Args.notNull(params, "HTTP parameters");
        params.a("http.connection.timeout", timeout);
    }

    public static void b(d_2 params, int timeout) {
        org.apache.http.util.Args.notNull(params, "HTTP parameters");
        params.a("http.socket.timeout", timeout);
    }
}
