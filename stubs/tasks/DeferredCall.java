// Stand-in for tasks.DeferredCall, part of gRPC's deferred call (grpc): just the members the code
// names.
package tasks;

public class DeferredCall {
    public Object target;
}
