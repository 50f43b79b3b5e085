package f.a.a.s;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

@Deprecated
public class b_2 extends a_2 implements Serializable, Cloneable {
    private Map<String, Object> b = new ConcurrentHashMap();

    public b_2() {
    }

    @Override
    public d_2 a(String key, Object value) {
        if(key == null) {
            return this;
        } else {
            if(value != null) {
                this.b.put(key, value);
            } else {
                this.b.remove(key);
            }

            return this;
        }
    }

    @Override
    public Object a(String key) {
        return this.b.get(key);
    }

    public void a(d_2 params) {
        Iterator iterator = this.b.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            params.a((String)entry.getKey(), entry.getValue());
        }

    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        b_2 clone = (b_2)super.clone();
        clone.b = new ConcurrentHashMap();
        this.a(clone);
        return clone;
    }
}
