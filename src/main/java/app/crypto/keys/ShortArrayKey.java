/*
 * Holds three int dimensions, two three-dimensional short tables, a matrix and a vector. equals
 * compares them by value: the dimensions first, then each table slice through RainbowUtil, then
 * the matrix and vector. hashCode mixes the same fields in the same order.
 */
package app.crypto.keys;

import org.bouncycastle.pqc.legacy.crypto.rainbow.util.RainbowUtil;
import org.bouncycastle.util.Arrays;

public final class ShortArrayKey {

	public int depth, width, height;

	public short[][][] firstTable, secondTable;

	public short[][] matrix;

	public short[] vector;

	@Override
	public final boolean equals(final Object o) {

		if (o == null)
			return false;
		if (!(o instanceof ShortArrayKey))
			return false;

		final ShortArrayKey other = (ShortArrayKey) o;
		if (depth != other.depth ||
			width != other.width || height != other.height)
			return false;

		if (firstTable.length != other.firstTable.length)
			return false;

		// The &= accumulates the result over every slice without stopping early, and the check
		// follows the loop.
		boolean flag = true;
		for (int i = firstTable.length - 1; i >= 0; i--)
			flag &= RainbowUtil.equals(firstTable[i], other.firstTable[i]);

		if (!flag)
			return false;

		if (secondTable.length != other.secondTable.length)
			return false;

		flag = true;
		for (int i = secondTable.length - 1; i >= 0; i--)
			flag &= RainbowUtil.equals(secondTable[i], other.secondTable[i]);
		if (!flag)
			return false;

		return RainbowUtil.equals(matrix, other.matrix) && Arrays.areEqual(vector, other.vector);
	}

	@Override
	public final int hashCode() {

		// Seeds the hash from the dimensions. For example, depth 1, width 2 and height 3 give
		// ((1*37+2)*37+3)*37 = 53502.
		final int v = ((depth * 37 + width) * 37 + height) * 37;

		int i, j;

		i = j = 0;

		int n = firstTable.length;
		// Folds each slice's content hash in with multiplier 0x101, so reordering the slices
		// changes the result.
		while (i != n)
			j = j * 0x101 + Arrays.hashCode(firstTable[i++]);
		j = (j + v) * 37;

		int k = 0;

		i = 0;
		n = secondTable.length;
		while (i != n)
			k = k * 0x101 + Arrays.hashCode(secondTable[i++]);
		j = (Arrays.hashCode(matrix) + (k + j) * 37) * 37;
		return Arrays.hashCode(vector) + j;
	}
}
