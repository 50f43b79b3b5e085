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
        b_2 params = new b_2();
        assertSame(params, params.a("name", "value"));
        params.a("count", 3);
        assertEquals("value", params.a("name"));
        assertEquals(3, params.a("count"));

        params.a("name", null);
        assertNull(params.a("name"));
        assertSame(params, params.a(null, "ignored"));
    }

    @Test
    public void cloneCopiesTheValuesAndChangesStayApart() throws Exception {
        b_2 params = new b_2();
        params.a("name", "value");
        params.a("count", 3);
        b_2 copy = (b_2) params.clone();
        assertNotSame(params, copy);
        assertEquals("value", copy.a("name"));
        assertEquals(3, copy.a("count"));

        copy.a("name", "changed");
        params.a("count", null);
        assertEquals("value", params.a("name"));
        assertEquals(3, copy.a("count"));
    }

    @Test
    public void timeoutsGoUnderTheirOwnKeysAndNullParamsAreRefused() {
        b_2 params = new b_2();
        c_2.a(params, 5000);
        c_2.b(params, 7000);
        assertEquals(5000, params.a("http.connection.timeout"));
        assertEquals(7000, params.a("http.socket.timeout"));
        try {
            c_2.a(null, 5000);
            fail("null params accepted");
        } catch (IllegalArgumentException expected) {
            assertEquals("HTTP parameters may not be null", expected.getMessage());
        }
    }

    @Test
    public void protocolVersionDefaultsToHttp11UnlessSet() {
        b_2 params = new b_2();
        assertEquals(HttpVersion.HTTP_1_1, e_2.a(params));
        params.a("http.protocol.version", HttpVersion.HTTP_1_0);
        assertEquals(new ProtocolVersion("HTTP", 1, 0), e_2.a(params));
    }
}
