package f.a.a.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.apache.http.HttpVersion;
import org.apache.http.ProtocolVersion;
import org.junit.Test;

public class HttpParamsTest {

    @Test
    public void valuesAreSetAndReadBackAndNullRemovesThem() {
        BasicHttpParams params = new BasicHttpParams();
        assertSame(params, params.setParameter("name", "value"));
        params.setIntParameter("count", 3);
        assertEquals("value", params.getParameter("name"));
        assertEquals(3, params.getParameter("count"));

        params.setParameter("name", null);
        assertNull(params.getParameter("name"));
        assertSame(params, params.setParameter(null, "ignored"));
    }

    @Test
    public void cloneCopiesTheValuesAndChangesStayApart() throws Exception {
        BasicHttpParams params = new BasicHttpParams();
        params.setParameter("name", "value");
        params.setIntParameter("count", 3);
        BasicHttpParams copy = (BasicHttpParams) params.clone();
        assertNotSame(params, copy);
        assertEquals("value", copy.getParameter("name"));
        assertEquals(3, copy.getParameter("count"));

        copy.setParameter("name", "changed");
        params.setParameter("count", null);
        assertEquals("value", params.getParameter("name"));
        assertEquals(3, copy.getParameter("count"));
    }

    @Test
    public void timeoutsGoUnderTheirOwnKeysAndNullParamsAreRefused() {
        BasicHttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, 5000);
        HttpConnectionParams.setSoTimeout(params, 7000);
        assertEquals(5000, params.getParameter("http.connection.timeout"));
        assertEquals(7000, params.getParameter("http.socket.timeout"));
        try {
            HttpConnectionParams.setConnectionTimeout(null, 5000);
            fail("null params accepted");
        } catch (IllegalArgumentException expected) {
            assertEquals("HTTP parameters may not be null", expected.getMessage());
        }
    }

    @Test
    public void protocolVersionDefaultsToHttp11UnlessSet() {
        BasicHttpParams params = new BasicHttpParams();
        assertEquals(HttpVersion.HTTP_1_1, HttpProtocolParams.getVersion(params));
        params.setParameter("http.protocol.version", HttpVersion.HTTP_1_0);
        assertEquals(new ProtocolVersion("HTTP", 1, 0), HttpProtocolParams.getVersion(params));
    }
}
