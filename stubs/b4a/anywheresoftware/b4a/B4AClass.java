// Stand-in for B4A's runtime (anywheresoftware.b4a): the base of class modules.
package anywheresoftware.b4a;

public interface B4AClass {
	BA getBA();

	boolean IsInitialized();

	abstract class ImplB4AClass implements B4AClass {
		protected BA ba;

		@Override
		public BA getBA() {
			return ba;
		}

		@Override
		public boolean IsInitialized() {
			return ba != null;
		}

		/** The activity BA of the module that created this instance, or null while none is in front. */
		public BA getActivityBA() {
			return ba == null ? null : ba.getActivityBA();
		}
	}
}
