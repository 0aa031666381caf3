/*
 * Named, serializable adjustment values: FloatParameter holds a float with fixed min and max
 * bounds, and IntParameter holds a plain int.
 */
package app.imaging.adjust;

import java.io.Serializable;

/**
 * T only records the boxed type that a subclass's getValue returns, because the base class never
 * uses it.
 */
public abstract class Parameter<T> implements Serializable
{
	/**
	 * 名前
	 */
	public final String name;
	
	public Parameter(String name)
	{
		this.name = name;
	}
	
	public static class FloatParameter extends Parameter<Float>
	{
		/**
		 * 調整値
		 */
		public float value;
		
		/**
		 * 下限値
		 */
		public final float min;
		
		/**
		 * 上限値
		 */
		public final float max;

		/**
		 * コンストラクタ
		 * @param name   	名前
		 * @param value 	調整値
		 * @param min 		下限値
		 * @param max 		上限値
		 */
		public FloatParameter(String name, float value, float min, float max)
		{
			super(name);
			this.value = value;
			this.min = min;
			this.max = max;
		}

		/**
		 * Returns value boxed, without any check against min or max.
		 */
		public Float getValue()
		{
			return value;
		}
	}
	
	public static class IntParameter extends Parameter<Integer>
	{
		/**
		 * 調整値
		 */
		public int value;

		public Integer getValue()
		{
			return value;
		}

		public void setValue(Integer value)
		{
			this.value = value;
		}

		/**
		 * Callable only from subclasses and this package, and it leaves name null.
		 */
		protected IntParameter()
		{
			super(null);
		}
	}
}
