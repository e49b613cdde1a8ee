/*
 * Loads regression sample data: it checks the shapes, stores y as a vector, builds the design
 * matrix from x, and QR-factors that matrix into result. newSampleData must run before result is
 * read, because result stays null until then. When hasIntercept is false, a column of ones is
 * placed in front of every row. When it is true, x is used as given.
 */
package app.math.regression;

import org.apache.commons.math3.exception.DimensionMismatchException;
import org.apache.commons.math3.exception.MathIllegalArgumentException;
import org.apache.commons.math3.exception.NoDataException;
import org.apache.commons.math3.exception.util.LocalizedFormats;
import org.apache.commons.math3.linear.Array2DRowRealMatrix;
import org.apache.commons.math3.linear.ArrayRealVector;
import org.apache.commons.math3.linear.QRDecomposition;

public final class OlsRegressionModel {

	// region Parameters

	public Array2DRowRealMatrix xMatrix;

	public ArrayRealVector yVector;

	public boolean hasIntercept = false;

	public QRDecomposition result = null;

	// endregion

	public final void newSampleData(final double[][] x, final double[] y) {

		if (x.length != y.length)
			throw new DimensionMismatchException(y.length, x.length);

		if (x.length == 0)   // Must be no y data either.
			throw new NoDataException();

		// Requires at least one more observation than predictors. For example, 3 predictors need
		// at least 4 rows, so x of size 3×3 throws here.
		if (x[0].length + 1 > x.length)
			throw new MathIllegalArgumentException(LocalizedFormats.NOT_ENOUGH_DATA_FOR_NUMBER_OF_PREDICTORS, x.length, x[0].length);

		if (y.length == 0)    // Must be no x data either.
			throw new NoDataException();

		yVector = new ArrayRealVector(y);

		//noinspection ConstantConditions
		if (x.length == 0)    // Must be no y data either.
			throw new NoDataException();

		// The true argument makes the matrix copy x, so later changes to the caller's array do not
		// reach xMatrix.
		if (hasIntercept)
			xMatrix = new Array2DRowRealMatrix(x, true);
		else {

			final int nVars = x[0].length;

			// Copy the data behind a leading column of ones
			final double[][] xCopy = new double[x.length][nVars + 1];

			for (int i = 0; i < x.length; i++) {

				// Every row must have as many columns as the first row. This check runs only on
				// this branch.
				if (x[i].length != nVars)
					throw new DimensionMismatchException(x[i].length, nVars);

				xCopy[i][0] = 1.0D;
				System.arraycopy(x[i], 0, xCopy[i], 1, nVars);
			}

			// false wraps xCopy without copying it again, since it is already a private array.
			xMatrix = new Array2DRowRealMatrix(xCopy, false);
		}

		// QR decomposition with a singularity threshold of zero.
		result = new QRDecomposition(xMatrix, 0.0D);
	}
}
