// Stand-in for schedulers.Schedulers, part of RxJava's schedulers (rxjava): just the members the
// code names.
package schedulers;

public class Schedulers {
    public static Object shared;
}
