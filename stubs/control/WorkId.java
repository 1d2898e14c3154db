// AUTO-STUB Stand-in for control.WorkId.
package control;

public class WorkId {
}
