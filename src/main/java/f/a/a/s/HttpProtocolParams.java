package f.a.a.s;

import org.apache.http.HttpVersion;
import org.apache.http.ProtocolVersion;

@Deprecated
public final class HttpProtocolParams {
    public static ProtocolVersion getVersion(HttpParams params) {
        org.apache.http.util.Args.notNull(params, "HTTP parameters");
        Object param = params.getParameter("http.protocol.version");
        return param == null ? HttpVersion.HTTP_1_1 : (ProtocolVersion)param;
    }
}
