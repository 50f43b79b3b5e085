package f.a.a.s;

@Deprecated
public abstract class a_2 implements d_2 {
    protected a_2() {
    }

    @Override
    public d_2 a(String parameter, int value) {
        this.a(parameter, Integer.valueOf(value));
        return this;
    }
}
