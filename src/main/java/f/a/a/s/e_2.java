package f.a.a.s;

import f.a.a.i;
import f.a.a.k;

@Deprecated
public final class e_2 {
    public static k a(d_2 params) {
        f.a.a.t.a_2.a(params, "HTTP parameters");
        Object param = params.a("http.protocol.version");
        return param == null ? i.e : (k)param;
    }
}
