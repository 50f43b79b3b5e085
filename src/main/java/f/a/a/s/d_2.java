package f.a.a.s;

@Deprecated
public interface d_2 {
    d_2 a(String key, int value);

    d_2 a(String key, Object value);

    Object a(String key);
}
