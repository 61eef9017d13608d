package galois;

import calendar.range.GroupBinding;

/**
 * Arithmetic over GF(size) using exp/log tables. The size must be a power of two and the
 * polynomial primitive of matching degree, or the powers of 2 repeat early and the log table is
 * wrong.
 */
public final class GaloisField {
	
	// 제너레이터 다항식 0x1069 = x^12 + x^6 + x^5 + x^3 + 1
	public static final GaloisField FIELD_4096 = new GaloisField(0x1069, 4096, 1);
	
	// 제너레이터 다항식 0x409 = x^10 + x^3 + 1
	public static final GaloisField FIELD_1024 = new GaloisField(0x409, 1024, 1);
	
	// 제너레이터 다항식 0x43 = x^6 + x + 1
	public static final GaloisField FIELD_64 = new GaloisField(0x43, 64, 1);
	
	// 제너레이터 다항식 0x13 = x^4 + x + 1
	public static final GaloisField FIELD_16 = new GaloisField(0x13, 16, 1);
	
	// 제너레이터 다항식 0x11D = x^8 + x^4 + x^3 + x^2 + 1
	public static final GaloisField FIELD_256_ALT = new GaloisField(0x11D, 256, 0);
	
	// 제너레이터 다항식 0x12D = x^8 + x^5 + x^3 + x^2 + 1
	public static final GaloisField FIELD_256 = new GaloisField(0x12D, 256, 1);
	
	// ========== 같은 필드를 가리키는 별칭 ==========
	public static final GaloisField FIELD_256_SHARED = GaloisField.FIELD_256;
	/**
	 * These aliases are the same instances, not separate fields.
	 */
	public static final GaloisField FIELD_64_SHARED = GaloisField.FIELD_64;
	
	public final int primitivePoly;
	public final int size;
	public final int generatorBase;
	public final int[] expTable;
	public final int[] logTable;
	public final GroupBinding zero;
	public final GroupBinding one;
	
	public GaloisField(final int primitive, final int size, final int start) {
		this.primitivePoly = primitive;
		this.size = size;
		this.generatorBase = start;
		expTable = new int[size];
		logTable = new int[size];
		int x = 1;
		for (int i = 0; i < size; ++i) {
			expTable[i] = x;
			// A carry past the top bit is reduced by XOR with the polynomial, keeping x below
			// size.
			x <<= 1; // multiply by 2
			if (x >= size) {
				x ^= primitive;
				x &= size - 1;
			}
		}
		// This stops at size-2 because expTable[size-1] wraps back to 1 and would overwrite
		// logTable[1] with size-1.
		for (int i = 0; i < size - 1; ++i)
			logTable[expTable[i]] = i;
		// logTable[0] == 0 but this should never be used
		zero = new GroupBinding(this, new int[] {0});
		one = new GroupBinding(this, new int[] {1});
	}
	
	public final int inverse(final int a) {
		if (a == 0)
			throw new ArithmeticException();
		// log(1/a) = (size-1) - log(a). In GF(16), log 2 = 1, so the inverse is expTable[14].
		int inverse_log = size - logTable[a] - 1;
		return expTable[inverse_log];
	}
	
	/**
	 * Both arguments must lie in [0, size), or the table lookup throws.
	 */
	public final int multiply(final int a, final int b) {
		if (a == 0 || b == 0)
			return 0;
		int logSum = logTable[a] + logTable[b];
		// The log sum can reach 2*(size-2). In GF(16), 10 + 9 = 19 and 19 % 15 = 4.
		return expTable[logSum % (size - 1)];
	}
	
	@Override
	public final String toString() {
		return "GF(0x" + Integer.toHexString(primitivePoly) + "," + size + ")";
	}
	
}
