package f.a.a.s;

@Deprecated
public final class c_2 {
    public static void a(d_2 params, int timeout) {
        f.a.a.t.a_2.a(params, "HTTP parameters");
        params.a("http.connection.timeout", timeout);
    }

    public static void b(d_2 params, int timeout) {
        f.a.a.t.a_2.a(params, "HTTP parameters");
        params.a("http.socket.timeout", timeout);
    }
}
