// Stand-in for B4A's HttpUtils2 library: the worker that runs the jobs' requests.
package anywheresoftware.b4a.samples.httputils2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class httputils2service {
	static ExecutorService worker;

	public static String _process_globals() {
		if (worker == null)
			worker = Executors.newCachedThreadPool();
		return "";
	}
}
