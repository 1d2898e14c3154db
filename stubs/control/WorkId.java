// Stand-in for control.WorkId, part of a library internal that only other library code reaches:
// just the members the code names.
package control;

public class WorkId {
}
