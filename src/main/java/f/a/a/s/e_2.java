package f.a.a.s;

import org.apache.http.HttpVersion;
import org.apache.http.ProtocolVersion;

@Deprecated
public final class e_2 {
    public static ProtocolVersion a(d_2 params) {
        org.apache.http.util.Args.notNull(params, "HTTP parameters");
        Object param = params.a("http.protocol.version");
        return param == null ? HttpVersion.HTTP_1_1 : (ProtocolVersion)param;
    }
}
