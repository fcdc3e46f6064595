package c.a.b;

public class p<T> {
	public final c.a.b.b_2.a_2 b;
	public final t c;
	public boolean d;
	public final T a;

	public interface b_2<T> {
	}

	public interface a_2 {
		void a(t error);
	}

	public p(T result, c.a.b.b_2.a_2 entry) {
		this.d = false;
		this.a = result;
		this.b = entry;
		this.c = null;
	}

	/**
	 * This is the error form: a and b stay null and c holds the error.
	 */
	public p(t error) {
		this.d = false;
		this.a = null;
		this.b = null;
		this.c = error;
	}
}
