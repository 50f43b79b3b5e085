package f.a.a.s;

@Deprecated
public abstract class AbstractHttpParams implements HttpParams {
    protected AbstractHttpParams() {
    }

    @Override
    public HttpParams setIntParameter(String parameter, int value) {
        this.setParameter(parameter, Integer.valueOf(value));
        return this;
    }
}
