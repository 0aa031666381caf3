/*
 * Turns the points in controlPoints into a 256-entry tone lookup table. buildLookupTable first
 * solves a 1-4-1 tridiagonal system for spline control points and keeps them in curvePoints. It
 * then turns each span into a cubic Bézier, samples it at steps of stepSize, writes the samples
 * into the table and fills gaps with the previous value. applyCurvature replaces controlPoints
 * with a four-point preset bent by an angle, and it must be called before buildLookupTable for its
 * effect to show.
 */
package app.imaging.adjust;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * トーンカーブデータ
 */
public class CurveData
{
	/**
	 * カーブ描画に用いるポイント配列
	 */
	public Point[] controlPoints;

	/**
	 * 制御ポイント配列
	 */
	public Point[] curvePoints;

	/**
	 * 軸の識別子
	 */
	public boolean useXAxis = true;

	/**
	 * 補間ステップの幅
	 */
	public float stepSize = 1f / 256f;

	/**
	 * コンストラクタ
	 */
	public CurveData()
	{
		// The default is three points on the diagonal, so the built table comes out close to
		// identity.
		controlPoints = new Point[3];
		controlPoints[0] = new Point(0, 0);
		controlPoints[1] = new Point(0.5f, 0.5f);
		controlPoints[2] = new Point(1, 1);
	}

	/**
	 * 色置換テーブルを構築する
	 * @return 色置換テーブル
	 */
	public int[] buildLookupTable()
	{
		int[] table = new int[256];
		ArrayList<Point> points = new ArrayList<Point>();

		//指定された点から、curvePointsを構築
		if(controlPoints.length == 3)//3点の場合
		{
			curvePoints = new Point[3];
			curvePoints[0] = controlPoints[0].copy();
			// The single unknown comes from 4*B1 = 6*P1 - P0 - P2. For the default points that is
			// (6*0.5 - 0 - 1)/4 = 0.5, so B1 = (0.5, 0.5). copy() comes first because Point
			// methods change the point they are called on.
			curvePoints[1] = controlPoints[1].copy().scale(6).subtract(controlPoints[0]).subtract(controlPoints[2]).scale(0.25f);
			curvePoints[2] = controlPoints[2].copy();
		} 
		else if(controlPoints.length > 3)//複数点を通過するような制御点を構築
		{
			int length = controlPoints.length;
			curvePoints = new Point[length];

			float[] coefs = new float[length];
			float[] cdprime0 = new float[length];
			float[] cdprime1 = new float[length];

			for (int i = 0; i < length; i++)
			{
				curvePoints[i] = controlPoints[i].copy();
				coefs[i] = 4;
				cdprime0[i] = 1;
				cdprime1[i] = 1;
			}
			
			// The unknowns are curvePoints[1..length-2] with both ends fixed. The right side is
			// 6*P[i], with the known end point moved over for the first and last unknown.
			curvePoints[1].scale(6).subtract(curvePoints[0]);
			curvePoints[length - 2].scale(6).subtract(curvePoints[length - 1]);

			//calculate "diagonal" components
			for (int i = 2; i < length - 2; i++)
			{
				curvePoints[i].scale(6);
			}

			// Forward elimination: each row subtracts the previous row times 1/coefs[i-1], which
			// updates both the diagonal and the right side; cdprime1 stays 1 as the off-diagonal.
			for (int i = 2; i < length - 1; i++)
			{
				cdprime0[i] = cdprime0[i] / coefs[i - 1];
				coefs[i] -= cdprime0[i] * cdprime1[i - 1];
				curvePoints[i].addScaled(curvePoints[i - 1], -cdprime0[i]);
			}

			//calculate second control points
			curvePoints[length - 2].scale(1f / coefs[length - 2]);
			// Back substitution runs from the last unknown down to index 1, while indices 0 and
			// length-1 keep the copied end points.
			for (int i = length - 3; i > 0; i--)
			{
				curvePoints[i].addScaled(curvePoints[i + 1], -cdprime1[i]).scale(1f / coefs[i]);
			}
		}
		
		// 構築されたポイントからベジェ曲線に基づいて補間ポイントを作成
		for (int i = 0; i < curvePoints.length - 1; i++)
		{
			// The Bézier handles sit one third and two thirds of the way between neighbouring
			// spline points. The segment ends come from controlPoints, so the curve passes through
			// each of them.
			Point control1 = curvePoints[i].copy().scale(0.6666667f).addScaled(curvePoints[i + 1], 0.33333334f);
			Point control2 = curvePoints[i].copy().scale(0.33333334f).addScaled(curvePoints[i + 1], 0.6666667f);
			float range = 1.0f;
			if (useXAxis)
			{
				range = controlPoints[i + 1].x - controlPoints[i].x;
			} else
			{
				range = controlPoints[i + 1].y - controlPoints[i].y;
			}

			// The sample count follows the segment width on the chosen axis: a width of 0.5 with
			// stepSize 1/256 gives 128 samples. A zero count becomes 1, and a negative width is
			// made positive.
			int steps = (int) (range / stepSize);

			if (steps == 0) steps = 1;
			else if (steps < 0) steps = -steps;

			for (int j = 0; j < steps; j++)
			{
				// t runs over [0,1); the end of each segment is sampled as the start of the next
				// one, and the end of the last one after the loop.
				float t = 1.0f * j / steps;
				float omt = (1 - t);

				Point p = controlPoints[i].copy();
				p.scale(omt * omt * omt);
				p.addScaled(control1, omt * 3 * omt * t);
				p.addScaled(control2, 3 * omt * t * t);
				p.addScaled(controlPoints[i + 1], t * t * t);
				points.add(p);
			}
		}
		// The last segment's end (t = 1) is the last control point itself.
		points.add(controlPoints[controlPoints.length - 1].copy());
		
		//格納したポイントをLUTテーブルに追加
		Arrays.fill(table, -1);
		for(Point p : points)
		{
			// Both axes are truncated into 0..255, and a later sample with the same x overwrites
			// an earlier one.
			int x = (int) (p.x * 255.0f);
			if (x < 0)
			{
				x = 0;
			} else if (x > 255)
			{
				x = 255;
			}
			int val = (int)(p.y * 255.0f);
			if (val < 0)
			{
				val = 0;
			} else if (val > 255)
			{
				val = 255;
			}
			table[x] = val;
		}
		//未設定の要素を直前の値で埋める
		int currentValue = 0;
		// Unset entries take the last set value to their left, and entries before the first set
		// one get 0.
		for (int idx = 0; idx < 256; ++idx)
		{
			if (table[idx] < 0)
			{
				table[idx] = currentValue;
			} else
			{
				currentValue = table[idx];
			}
		}

		return table;
	}

	public void applyCurvature(float angle)
	{
		// Angle 0 gives (0.25, 0.25) and (0.75, 0.75), which is a straight diagonal. Otherwise
		// each inner point moves angle/10 across the diagonal, the two in opposite directions.
		controlPoints = new Point[4];
		controlPoints[0] = new Point(0, 0);
		controlPoints[1] = new Point().setRotated(0.25f, -angle / 10.0f);
		controlPoints[2] = new Point().setRotated(0.75f, angle / 10.0f);
		controlPoints[3] = new Point(1, 1);
	}

	/**
	 * Mutable point whose operations, apart from copy, change the point itself and return it for
	 * chaining, so copy first to keep the source intact.
	 */
	public final static class Point
	{
		public float x, y;

		public Point()
		{
			x = 0;
			y = 0;
		}
		public Point(float xx, float yy)
		{
			x = xx;
			y = yy;
		}
		public Point addScaled(Point point, float scale)
		{
			x += scale * point.x;
			y += scale * point.y;
			return this;
		}
		public Point copy()
		{
			return new Point(x, y);
		}
		public Point subtract(Point other)
		{
			x -= other.x;
			y -= other.y;
			return this;
		}
		/**
		 * Places the point |y| away from (x, x): the offset (-y, y)/√2 is perpendicular to the
		 * diagonal.
		 */
		public Point setRotated(float x, float y)
		{
			this.x = x - y / (float) (Math.sqrt(2.0));
			this.y = x + y / (float) (Math.sqrt(2.0));
			return this;
		}
		public Point scale(float scale)
		{
			x *= scale;
			y *= scale;
			return this;
		}
	}
}
