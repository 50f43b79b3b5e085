package f.a.a.s;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

@Deprecated
public class BasicHttpParams extends AbstractHttpParams implements Serializable, Cloneable {
    private Map<String, Object> parameters = new ConcurrentHashMap<>();

    public BasicHttpParams() {
    }

    @Override
    public HttpParams setParameter(String key, Object value) {
        if(key == null) {
            return this;
        } else {
            if(value != null) {
                this.parameters.put(key, value);
            } else {
                this.parameters.remove(key);
            }

            return this;
        }
    }

    @Override
    public Object getParameter(String key) {
        return this.parameters.get(key);
    }

    public void copyParams(HttpParams params) {
        Iterator<Entry<String, Object>> iterator = this.parameters.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry<String, Object> entry = iterator.next();
            params.setParameter(entry.getKey(), entry.getValue());
        }

    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        BasicHttpParams clone = (BasicHttpParams)super.clone();
        clone.parameters = new ConcurrentHashMap<>();
        this.copyParams(clone);
        return clone;
    }
}
