package f.a.a.s;

@Deprecated
public interface HttpParams {
    HttpParams setIntParameter(String key, int value);

    HttpParams setParameter(String key, Object value);

    Object getParameter(String key);
}
