// Stand-in for com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason
// (datatransport): why events were dropped.
package app.model.groups;

public final class GroupItem {
}
